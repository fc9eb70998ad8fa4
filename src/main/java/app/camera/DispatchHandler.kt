/*
 * Routes messages to one of several behaviours, chosen by `kind` when the object is built; each
 * behaviour casts `target` to its own type. The typed constructors bind the editor, pro and
 * photo-activity behaviours to the main looper. The decoder constructor and the general
 * constructor take a caller-supplied looper, and only the general one can produce kinds 0 and 1.
 * Within a behaviour, `msg.what` selects the step, and `msg.obj` must hold the payload type that
 * step casts to, or a ClassCastException follows.
 */
package app.camera

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.android.gms.internal.ads.oG
import com.google.android.gms.internal.ads.pG
import com.google.android.gms.internal.ads.vt
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt
import app.dialog.SimpleDialog
import app.editor.EditorScreen
import app.loader.ProActivity
import app.photo.CameraManager2
import sheets.ImageFragment
import tasks.ActivityTask
import app.util.AppUtils
import java.lang.ref.WeakReference
import com.fenleza.pinstaphoto.R

class DispatchHandler : Handler {

	// The object the selected behaviour works on; kind 3 expects a WeakReference to a dialog set from outside.
	var target: Any? = null

	// Selects which behaviour handleMessage runs.
	val kind: Int

	constructor(f: EditorScreen) : super(Looper.getMainLooper()) {
		kind = 6
		target = f
	}

	constructor(activity: ProActivity) : super(Looper.getMainLooper()) {
		kind = 5
		target = activity
	}

	constructor(a: CalnelixPhotoActivityKt) : super(Looper.getMainLooper()) {
		kind = 4
		target = a
	}

	/**
	 * Leaves `target` null, so the caller must store a WeakReference to the dialog before any
	 * button message arrives.
	 */
	constructor() : super() {
		kind = 3
	}

	/**
	 * Any `kind` outside 0–5 falls to the last branch, so `target` must then be an EditorScreen.
	 */
	constructor(target: Any?, looper: Looper, kind: Int) : super(looper) {
		this.kind = kind
		this.target = target
	}

	constructor(decoder: pG, looper: Looper) : super(looper) {
		kind = 2
		target = decoder
	}

	override fun handleMessage(msg: Message) {
		when (kind) {
			0 -> {
				val f = target as CameraFragment
				if (f.requireActivity().isFinishing)
					return
				super.handleMessage(msg)
				if (msg.what == 301) {
					val pictureData = f.pictureData
					val manager = f.mManager
					// Reads the facing while holding the lock on the CameraManager2 class object.
					val facing = synchronized(CameraManager2::class.java) { manager.currentFacing }
					// Facing 0 is the back camera.
					val usingBackCamera = facing == 0
					// Example: `flashModeState` 0 gives 90, which becomes 90 on the back camera
					// and 270 on the front; 180 gives 270, which becomes 270 on the back and 90 on
					// the front. An angle that is not a multiple of 90 leaves `finalRotation` at
					// 0.
					val currentAngle = (f.flashModeState + 90) % 360
					var finalRotation = 0
					when (currentAngle) {
						0 -> finalRotation = 0
						90 -> finalRotation = if (usingBackCamera) 90 else 270
						180 -> finalRotation = 180
						270 -> finalRotation = if (usingBackCamera) 270 else 90
					}
					// `pictureData` must be non-null here. It is cleared after saving, and the
					// result goes back to the fragment's UI handler as what 221.
					val result = AppUtils.saveRawImage(f.mContext, pictureData!!, finalRotation)
					f.pictureData = null
					f.mUiHandler.sendMessage(Message.obtain(f.mUiHandler, 221, result))
				}
			}
			1 -> {
				super.handleMessage(msg)
				if (msg.what == 101) {
					val consent = target as CameraPreviewActivityKt
					val consentInfo = consent.getConsentInfo()
					val editor = consentInfo.prefs!!.edit()
					editor.putInt("GDPRConsentStatus", consentInfo.status)
					// `commit` writes the stored status synchronously on this handler's thread.
					editor.commit()
				}
			}
			2 -> {
				val decoder = target as pG
				// Stays null for codes 3, 4 and unknown codes, so only the request objects taken
				// from codes 1 and 2 return to the pool.
				var msg_: oG? = null
				when (msg.what) {
					1 -> {
						msg_ = msg.obj as oG
						try {
							decoder.a.queueInputBuffer(msg_.a, 0, msg_.b, msg_.d, msg_.e)
						} catch (rex: RuntimeException) {
							// Runtime failures are not rethrown; they are passed to `vt.f`
							// together with `decoder.d`.
							vt.f(decoder.d, rex)
						}
					}
					2 -> {
						msg_ = msg.obj as oG
						try {
							synchronized(pG.h) {
								// This call is serialized on the `pG.h` lock, unlike the plain
								// queue call in code 1.
								decoder.a.queueSecureInputBuffer(msg_.a, 0, msg_.c, msg_.d, msg_.e)
							}
						} catch (rex: RuntimeException) {
							vt.f(decoder.d, rex)
						}
					}
					3 -> {
						decoder.e.c()
					}
					4 -> {
						val params = msg.obj as Bundle
						try {
							decoder.a.setParameters(params)
						} catch (rex: RuntimeException) {
							vt.f(decoder.d, rex)
						}
					}
					else -> {
						// An unknown code is reported as an IllegalStateException whose message is
						// the code.
						vt.f(decoder.d, IllegalStateException(msg.what.toString()))
					}
				}
				// Hand the used request back to the shared pool.
				if (msg_ != null) {
					synchronized(pG.g) {
						pG.g.add(msg_)
					}
				}
			}
			3 -> {
				when (msg.what) {
					DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL -> {
						val listener = msg.obj as DialogInterface.OnClickListener
						// The dialog comes from the weak reference, so the listener receives null
						// once that dialog has been collected.
						listener.onClick((target as WeakReference<*>).get() as DialogInterface?, msg.what)
						return
					}
					1 -> {
						(msg.obj as DialogInterface).dismiss()
						return
					}
					else -> return
				}
			}
			4 -> {
				val a = target as CalnelixPhotoActivityKt
				super.handleMessage(msg)
				when (msg.what) {
					101 -> {
						a.hideProgressView()
						a.showMainBottomBar()
						a.releaseBitmap()
						if (a.isFailed())
							a.showNotice(R.string.save_done_info, 0)
						else
							a.checkTrialNumberToAction2()
					}
					200 -> {
						a.hideProgressView()
						a.showMainBottomBar()
						a.showNotice(R.string.msg_save_failed, 0)
					}
					100 -> {
						a.showDialog(SimpleDialog())
						a.showMainBottomBar()
					}
					102 -> {
						val uri = msg.obj as Uri
						a.hideProgressView()
						val fragment = ImageFragment()
						val sArgs = Bundle()
						sArgs.putParcelable("imgUri", uri)
						fragment.setArguments(sArgs)
						a.showSubFragment(fragment)
					}
					103 -> {
						a.hideProgressView()
					}
					else -> {
					}
				}
			}
			5 -> {
				val a = target as ProActivity
				super.handleMessage(msg)
				when (msg.what) {
					103 -> {
						// `obj` must be a boxed Int. A value other than 0, 1 or 2 leaves the
						// progress view showing.
						val resultCode = msg.obj as Int
						a.dismissLoading()
						a.updateViews()
						if (a.isFailed()) {
							a.hideProgressView()
							a.showNotice(R.string.msg_store_error, 0)
						} else {
							when (resultCode) {
								0 -> {
									a.runTask(ActivityTask(2, a))
								}
								1 -> {
									a.hideProgressView()
									a.showNotice(R.string.msg_purchase_not_completed, 0)
								}
								2 -> {
									a.hideProgressView()
									a.showNotice(R.string.msg_purchase_failed, 1)
								}
							}
						}
					}
					101 -> {
						a.dismissLoading()
						a.hideProgressView()
						if (a.hasError)
							a.showNotice(R.string.msg_store_error, 0)
						else
							a.showNotice(R.string.msg_purchases_checked, 0)
						a.updateViews()
					}
					100 -> {
						a.dismissLoading()
						// Starts the pending work only once the ready flag is set as well.
						synchronized(ProActivity::class.java) {
							// Setting the flag and checking the pending start inside one lock
							// keeps this pair from interleaving with other code that locks the
							// same class object.
							a.isReady = true
							if (a.isStartPending)
								a.startPending()
						}
					}
				}
			}
			else -> {
				val f = target as EditorScreen
				// Drops messages that arrive after the screen is destroyed.
				if (f.destroyed)
					return
				super.handleMessage(msg)
				val what = msg.what
				when (what) {
					// Codes 100, 101 and 102 each store an Int colour into their own setting, then
					// call `update()` before refreshing the views.
					100 -> {
						val color = msg.obj as Int
						f.settings.color.setValue(color)
						f.settings.update()
						EditorScreen.refreshViews(f)
					}
					101 -> {
						val gridColor = msg.obj as Int
						f.settings.gridColor.setValue(gridColor)
						f.settings.update()
						EditorScreen.refreshViews(f)
					}
					102 -> {
						val textColor = msg.obj as Int
						f.settings.textColor.setValue(textColor)
						f.settings.update()
						EditorScreen.refreshViews(f)
					}
				}
			}
		}
	}
}
