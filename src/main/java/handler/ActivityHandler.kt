package handler

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.DocumentsContract
import android.view.View
import ads.remote.AndroidUtils
import app.loader.InitTask
import app.ui.actions.FontManager
import docfile.SafDocumentFile
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt
import java.io.OutputStream
import java.util.concurrent.FutureTask

/**
 * The editor's handlers. Kind 1 runs on the main thread and walks the start-up steps: 100 the
 * photo is loaded, 101 the editor is set up, 102 the photo is placed in the frame. Kind 0 runs on
 * the "saveInstaPhoto" thread: 2 loads fonts from a folder, 4 renders and writes the picture, 7
 * keeps the prompt counter, 101 to 107 keep which first-run tips were shown.
 */
class ActivityHandler : Handler {
	val activity: CalnelixPhotoActivityKt
	val kind: Int

	constructor(activity: CalnelixPhotoActivityKt, kind: Int) : super(Looper.getMainLooper()) {
		this.activity = activity
		this.kind = kind
	}

	constructor(activity: CalnelixPhotoActivityKt, looper: Looper) : super(looper) {
		this.activity = activity
		this.kind = 0
	}

	override fun handleMessage(msg: Message) {
		val a = activity
		if (a.isFinishing) return
		if (kind == 1) {
			when (msg.what) {
				// no photo could be read: tell and leave
				100 -> if (a.imgManager.bitmap == null) {
					a.hideProgressView()
					a.showMessage(com.fenleza.pinstaphoto.R.string.photo_load_failed, 1)
					a.finish()
				} else {
					Thread(InitTask(a, 2)).start()
				}
				101 -> {
					if (a.isMainReady) a.mainFragment.onPhotoReady()
					Thread(InitTask(a, 1)).start()
				}
				102 -> {
					a.hideProgressView()
					if (a.isMainReady) {
						a.mainFragment.updateViewSizes()
						a.mainFragment.isReady = true
						a.mainFragment.mCalnelixGridView.invalidate()
						a.onFragmentResult(207)
					}
				}
			}
			return
		}
		when (msg.what) {
			2 -> {
				val path = msg.obj as String
				val fm = FontManager.instance
				if (fm != null) {
					synchronized(FontManager::class.java) {
						val prefs = fm.dataSource as android.content.SharedPreferences
						prefs.edit().putString("FontsDirPath", path).commit()
						fm.loadFolderFonts()
					}
				}
				a.mainHandler.post {
					a.hideProgressView()
					a.onFontsFolderSaved()
				}
			}
			4 -> savePicture(msg.obj as Int)
			7 -> a.mCalnelixPrefs.prefs.edit().putInt("imgSize", a.unusedCounter).commit()
			in 101..107 -> {
				val key = TIP_KEYS[msg.what - 101]
				a.mCalnelixPrefs.prefs.edit().putBoolean(key, true).commit()
			}
		}
	}

	/**
	 * Draws the frame's layers, on the main thread, into one bitmap of the picked output size and
	 * writes it as a picture in the save folder. The outcome goes to the editor's save handler: 101
	 * saved, 102 saved to share (outputType 1), 200 failed.
	 */
	fun savePicture(outputType: Int) {
		val a = activity
		val result = a.mUpdateBottomBarHandler
		var bitmap: Bitmap? = null
		try {
			val controller = a.mainFragment.mCalnelixController
			val layers = arrayOf<View>(controller.backgroundView, controller.shadowView, controller.gridBkgView,
				controller.photoView, controller.tagShadow, controller.tagView, a.mainFragment.mSbItemsContainerView)
			val w = controller.photoView.width
			val h = controller.photoView.height
			// The longer side of the picture gets the output size picked in the save options.
			val scale = a.selectedOutputSizeId.toFloat() / Math.max(w, h)
			val outW = Math.max(1, (w * scale).toInt())
			val outH = Math.max(1, (h * scale).toInt())
			bitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888)
			val canvas = Canvas(bitmap)
			canvas.scale(outW.toFloat() / w, outH.toFloat() / h)
			// The live views are drawn on the main thread, where they change; this thread waits.
			val draw = FutureTask<Unit> {
				for (layer in layers) {
					if (layer.visibility == View.VISIBLE) layer.draw(canvas)
				}
			}
			a.mainHandler.post(draw)
			draw.get()
			a.cachedBitmap = bitmap
			val png = a.saveType == 1
			val name = "IMG_" + System.currentTimeMillis() + if (png) ".png" else ".jpg"
			val uri = writePicture(a, bitmap, png, name)
			result.sendMessage(Message.obtain(result, if (uri == null) 200 else if (outputType == 1) 102 else 101, uri))
		} catch (e: Exception) {
			bitmap?.recycle()
			a.cachedBitmap = null
			result.sendMessage(Message.obtain(result, 200))
		}
	}

	companion object {
		@JvmField
		val TIP_KEYS = arrayOf("hasCalnelixStylePickerPromptShown", "hasAspectRatioPromptShown", "hasImageAreaPromptShown",
			"hasBorderWidthPromptShown", "hasCornerRadiusPromptShown", "hasScrollToShowMoreOptionsShown", "hasAddNewPromptShown")

		/** Writes into the picked folder tree when there is one, else through the media store into the default folder. */
		@JvmStatic
		fun writePicture(a: CalnelixPhotoActivityKt, bitmap: Bitmap, png: Boolean, name: String): Uri? {
			val mime = if (png) "image/png" else "image/jpeg"
			val format = if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
			val context: Context = a.applicationContext
			val dir = a.mSaveDirManager.dirDocument as SafDocumentFile?
			val uri: Uri
			val out: OutputStream
			if (dir != null) {
				val tree = dir.uri
				val parent = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
				uri = DocumentsContract.createDocument(context.contentResolver, parent, mime, name) ?: return null
				out = context.contentResolver.openOutputStream(uri) ?: return null
			} else {
				uri = AndroidUtils.insertImageToMediaStore(context, format, a.mSaveDirManager.relativePath, name) ?: return null
				out = context.contentResolver.openOutputStream(uri) ?: return null
			}
			out.use {
				if (!bitmap.compress(format, 95, it)) return null
			}
			return uri
		}
	}
}
