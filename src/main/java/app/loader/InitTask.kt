/*
 * Runs one of three setup steps for the photo editing activity, chosen by the flag given at
 * construction. Flag 0 derives output size limits from the app's memory class, resolves the
 * incoming image from the intent and starts a TaskRunnable thread to load it. Flag 1 fits the
 * loaded bitmap to the grid with a centered crop, installs the vignette overlay and posts message
 * 102. Any other flag checks that the main fragment has a view, sets up shared singletons, pickers
 * and saved prompt flags, and posts message 101. Flag 1 depends on isMainReady, which only that
 * last step sets, so that step has to run first.
 */
package app.loader

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Message
import android.os.Parcelable
import app.colorpicker.ColorPickerStylePicker
import app.photo.RetryCounter
import app.crop.AspectCrop
import app.filter.ui.ContainerSize
import app.filter.ui.OutputImageSizePicker
import gridmodel.GridState
import app.grid.LocalStore
import app.grid.OverlayBitmaps
import app.tasks.TaskRunnable
import app.ui.actions.FontManager
import com.google.android.gms.internal.ads.CellData
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt
import kotlin.math.roundToInt

class InitTask: Runnable {

	/**
	 * constructor
	 */
	constructor(activity: CalnelixPhotoActivityKt, flag: Int) {
		mActivity = activity
		mFlag = flag
	}
	//----
	val mActivity: CalnelixPhotoActivityKt
	val mFlag: Int

	/**
	 * overriding
	 */
	override fun run() {
		when (mFlag) {
			0 -> {

				val activityManager = mActivity.context().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
				val memoryMaxSizeAvailable = activityManager.memoryClass// in MB

				//
				mActivity.defaultSpacing = memoryMaxSizeAvailable

				// The first limit is 7 percent of the memory class turned into bytes, divided by 4
				// and capped at 4,000,000. For example, 128 gives about 2,348,810, while 256 gives
				// about 4,697,620, which the cap brings down to 4,000,000.
				var outputMaxSizeAtMost = (memoryMaxSizeAvailable * 0.07f * 1024f * 1024f / 4f).roundToInt()
				if (outputMaxSizeAtMost > 4000000) { outputMaxSizeAtMost = 4000000 }

				// The second limit is 1.25 times the first; for example, 2,348,810 gives
				// 2,936,013.
				val outputMaxSizeIdealMax = (1.25f * outputMaxSizeAtMost).roundToInt()

				// the stream extra may hold an ImageInfoQueried or a plain Uri
				val extraStream = mActivity.intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)
				// Checked in order: an ImageInfoQueried extra is used as it is, a Uri extra gets
				// orientation -1, then the intent's data Uri, and otherwise a fallback with
				// orientation 0.
				val imageInfoQueried = when (extraStream) {
					is ImageInfoQueried -> extraStream
					is Uri -> ImageInfoQueried(extraStream, -1)
					else -> {
						val data = mActivity.intent.data
						if (data != null) ImageInfoQueried(data, -1) else ImageInfoQueried(Uri.parse(""), 0)
					}
				}

				val imgManager = mActivity.imgManager
				val loadCallback = ActivityHolder(mActivity)
				imgManager.imageInfo = imageInfoQueried
				imgManager.targetWidth = outputMaxSizeAtMost
				imgManager.targetHeight = outputMaxSizeIdealMax
				imgManager.holder = loadCallback

				//
				val sTask = TaskRunnable(8, imgManager)
				// Every loader field is set before start(), so the new thread sees all of them.
				val sTaskThread = Thread(sTask)
				sTaskThread.start()
			}
			1 -> {

				//0. prepare for showing bitmaps on screen
				if (mActivity.isMainReady) {
					// Without isMainReady this branch only posts the message below.
					val mainFragment = mActivity.mainFragment

					val imgManager = mActivity.imgManager
					mainFragment.mCalnelixGridView.imgManager = imgManager

					val gridView = mainFragment.mCalnelixGridView
					// The bitmap must already be loaded here, because bitmap!! throws while it is
					// still null.
					gridView.imgManager?.let { bmpInfo ->
						val bitmap = bmpInfo.bitmap!!
						val imgSize = ContainerSize(
								bitmap.width,
								bitmap.height
						)

						val grid = gridView.grid
						val rectRatio = grid.rect.width().toFloat() / grid.rect.height().toFloat()
						val rect = Rect()
						with(imgSize) {
							// Center crop to the grid's aspect ratio. For example, a 4000x3000
							// image in a square grid has 1.33 > 1, so newW is 3000 and the rect is
							// (500, 0, 3500, 3000).
							if (1f*width/height > rectRatio) {
								// image is wider than the grid: full height, shrink width
								val newW = (rectRatio * height).toInt()
								rect.set(
										(width - newW)/2,
										0,
										(width - newW)/2 + newW,
										height
								)
							} else {
								// full width, shrink height
								val newH = (width / rectRatio).toInt()
								// For example, a 3000x4000 image in a square grid gives newH 3000
								// and the rect (0, 500, 3000, 3500).
								rect.set(
										0,
										(height - newH)/2,
										width,
										(height - newH)/2 + newH
								)
							}
						}

						//
						val crop = AspectCrop(
								rect
						)
						val imageInfo = gridView.imgManager!!.imageInfo
						// A new GridState replaces the grid's state and holds the image's uri
						// string, its full size, the crop and vignette alpha 128.
						val calnelixHandler = GridState()
						// A null uri becomes the string "null" through toString on a nullable
						// value.
						calnelixHandler.data = CellData((imageInfo?.uri).toString(), imgSize)
						calnelixHandler.setClip(crop)
						(calnelixHandler.data as CellData).vignetteAlpha = 128
						gridView.grid.state = calnelixHandler

						//reset scroll position of grid
						val scrollPosition = gridView.grid.scrollPosition
						// The scroll offset is reset to zero so the new image starts at the
						// origin.
						scrollPosition.width = 0
						scrollPosition.height = 0

						val j0Grid = gridView.grid
						if (j0Grid.isSlidingGrid) j0Grid.prepareForSlidingInto()

					}

					val overlayView = mainFragment.mCalnelixGridView
					val overlayBitmap = OverlayBitmaps.create()
					overlayView.vignetteBitmap = overlayBitmap
					// The source rect covers the whole overlay bitmap.
					overlayView.vignetteSrcRect.set(0, 0, overlayBitmap.width, overlayView.vignetteBitmap!!.height)
				}

				val uiHandler = mActivity.mCallbackHandler
				// Message 102 is posted whether or not the main fragment was ready.
				uiHandler.sendMessage(Message.obtain(uiHandler, 102))
			}
			else -> {
				// Ready only once the main fragment is attached and has created its view; flag 1
				// reads this before it touches the fragment's grid view.
				mActivity.isMainReady =
						(mActivity.mainFragment.isAdded
								&& mActivity.mainFragment.view != null)

				if (mActivity.isMainReady) {

					val tryOutContext = mActivity.context()
					// The outer check skips the lock once the instance exists; inside the lock,
					// the ?: keeps an instance another thread may already have made.
					if (RetryCounter.instance == null) {
						synchronized(RetryCounter::class.java) {
							RetryCounter.instance = RetryCounter.instance ?: RetryCounter(tryOutContext)
						}
					}
					val tryOutManager = RetryCounter.instance!!
					mActivity.tryOutManager = tryOutManager
					mActivity.isInProbation = tryOutManager.shouldRetry()

					//1.1
					mActivity.mColorPickerStylePicker = ColorPickerStylePicker(28)


					// current output image size options
					mActivity.outputImageSizePicker = OutputImageSizePicker(mActivity.resources())

					//1.2
					mActivity.isFlagSet = mActivity.intent.getBooleanExtra("isFromCamera", false)

					//1.3 font manager, initialized by its first user only
					val fontContext = mActivity.context()
					// The same double check as above, so only one FontManager is ever created.
					if (FontManager.instance == null) {
						synchronized(FontManager::class.java) {
							if (FontManager.instance == null) {
								FontManager.instance = FontManager()
							}
						}
					}
					val fontManager = FontManager.instance!!
					synchronized(FontManager::class.java) {
						// Fonts load only while refCount is 0, and every run increments it, so
						// later runs reuse the fonts already loaded.
						if (fontManager.refCount == 0) {
							val appContext: Context? = try {
								// If the package context cannot be created, the application
								// context is used instead.
								fontContext.createPackageContext(fontContext.applicationInfo.packageName, 1)
							} catch (e: Exception) {
								fontContext.applicationContext
							}
							fontManager.appContext = appContext
							fontManager.dataSource = appContext!!.getSharedPreferences("FontsPrefs", 0)
							fontManager.loadAssetFonts(fontManager.appContext as Context)
							fontManager.loadFolderFonts()
						}
						fontManager.refCount++
					}
					mActivity.fontManager = FontManager.instance!!

					// 1.4
					val prefsContext = mActivity.context()
					// The same double check gives one shared LocalStore backed by
					// "CalnelixPhotoPref".
					if (LocalStore.instance == null) {
						synchronized(LocalStore::class.java) {
							if (LocalStore.instance == null) {
								LocalStore.instance = LocalStore(prefsContext, "CalnelixPhotoPref")
							}
						}
					}
					val calnelixPrefs = LocalStore.instance!!
					mActivity.mCalnelixPrefs = calnelixPrefs

					// Each prompt flag defaults to false when its key was never written, so on a
					// first run every prompt counts as not yet shown.
					mActivity.isPointerTipShown = calnelixPrefs.prefs
							.getBoolean("hasCalnelixStylePickerPromptShown", false)
					mActivity.isPendingFlag = mActivity.mCalnelixPrefs.prefs
							.getBoolean("hasTryOutPromptShown", false)
					mActivity.isTipAShown = mActivity.mCalnelixPrefs.prefs
							.getBoolean("hasAspectRatioPromptShown", false)
					mActivity.isTipBShown = mActivity.mCalnelixPrefs.prefs
							.getBoolean("hasImageAreaPromptShown", false)
					mActivity.isTipCShown = mActivity.mCalnelixPrefs.prefs
							.getBoolean("hasBorderWidthPromptShown", false)
					mActivity.isTipDShown = mActivity.mCalnelixPrefs.prefs
							.getBoolean("hasCornerRadiusPromptShown", false)
					mActivity.isFooterTipShown = mActivity.mCalnelixPrefs.prefs
							.getBoolean("hasAddNewPromptShown", false)
					mActivity.isTipFShown = mActivity.mCalnelixPrefs.prefs
							.getBoolean("hasScrollToShowMoreOptionsShown", false)

					// Defaults to 0 when imgSize has never been saved.
					mActivity.unusedCounter = mActivity.mCalnelixPrefs.prefs.getInt("imgSize", 0)

					// 1.7
					mActivity.isFontManagerActive = true

				}

				// Message 101 is posted in both cases, whether or not the fragment was ready.
				val uiHandler = mActivity.mCallbackHandler
				uiHandler.sendMessage(
						Message.obtain(uiHandler,
								101))
			}
		}
	}
}
