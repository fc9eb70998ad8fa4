/*
 * Runs on the main looper and drives a camera fragment's preview through integer message codes:
 * opening the camera, building the preview view, auto focus, capture, zoom, flash and failure
 * reporting. A successful open (212) prepares the camera-switch image and sends 101 to the camera
 * manager's handler, and building the preview (213) may start accelerometer updates and a first
 * focus run (103). Focus state lives in two flags that every branch reads and writes through the
 * fragment's mUiHandler rather than through this instance. A capture request (250) that arrives
 * during focus is parked in pendingFocusCancel, and the focus result (207) turns it into a delayed
 * capture (108).
 */
package app.camera

import android.content.Context
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.view.ViewCompat
import app.color.ColorSpec
import app.paint.PaintUtils
import app.grid.CameraPreviewView
import app.icons3.AdsDrawable
import app.photo.CameraManager2
import app.shape.GlyphIcon
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt
import com.fenleza.pinstaphoto.R

class CameraPreviewHandler(
	private val previewFragment: CameraFragment
) : Handler(Looper.getMainLooper()) {
	/**
	 * True from the moment autoFocus is called until a focus result (207), a cancel (220), a
	 * capture (107) or a failed start clears it; while true, further 103 messages are ignored and
	 * 250 defers the capture.
	 */
	var isTryingFocus = false
	/**
	 * Set by 250 when a capture is requested during focus; 207 clears it and sends 108 after 500
	 * ms instead of showing the green or red focus result.
	 */
	var pendingFocusCancel = false
	/** Cleared when the fragment pauses; messages are dropped while it is false. */
	var isRunning = true

	override fun handleMessage(msg: Message) {
		// Stopped handlers drop every message, including the base Handler call at the end.
		if (!isRunning) return
		when (msg.what) {
			// start an auto focus run
			103 -> {
				val uiHandler = previewFragment.mUiHandler
				Logger.log("handleMessage(FOCUS)...mIsTryingFocus = ${uiHandler.isTryingFocus}")
				if (!uiHandler.isTryingFocus) {
					// Drops a pending dots-hide from the previous focus result, so it cannot erase
					// the white dots of this new run.
					uiHandler.removeMessages(208)
					previewFragment.flashDrawable.drawDots = true
					PaintUtils.setColor(previewFragment.flashDrawable.paint!!, 0xFFFFFFFFL)
					previewFragment.flashDrawable.invalidateSelf()
					previewFragment.mUiHandler.isTryingFocus = true
					val manager = previewFragment.mManager
					val callback = previewFragment.autoFocusCallback
					// Every access to the manager's camera in this handler takes the same
					// class-level lock.
					synchronized(CameraManager2::class.java) {
						val camera = manager.camera
						if (camera != null) {
							try {
								camera.autoFocus(callback)
							} catch (e: Exception) {
								Logger.log("e = $e")
								// Clearing the flag after a failed start lets a later 103 retry
								// and stops 250 from waiting for a focus result that will never
								// come.
								previewFragment.mUiHandler.isTryingFocus = false
							}
						} else {
							previewFragment.mUiHandler.isTryingFocus = false
						}
					}
				}
			}
			// take a picture, or wait until the running focus is done
			250 -> {
				val uiHandler = previewFragment.mUiHandler
				if (uiHandler.isTryingFocus) {
					uiHandler.pendingFocusCancel = true
				} else {
					previewFragment.takePicture()
				}
			}
			// take a picture without waiting for focus
			108 -> {
				previewFragment.takePicture()
			}
			// picture taken: stop focusing and close the camera
			107 -> {
				val previewImage_ = previewFragment.mTv2PreviewImage
				previewImage_?.visibility = View.GONE
				// Removes queued focus starts so none can run on a camera that is about to close.
				previewFragment.mUiHandler.removeMessages(103)
				previewFragment.mUiHandler.isTryingFocus = false
				previewFragment.flashDrawable.drawDots = false
				previewFragment.flashDrawable.invalidateSelf()
				previewFragment.binding!!.previewContainer.setOnClickListener(null)
				previewFragment.binding!!.switchCameraView.setOnClickListener(
					ControlClickListener(previewFragment, 3)
				)
				// Stops the accelerometer updates that 213 registered, when a listener exists.
				val sensorManager = previewFragment.sensorManager
				if (sensorManager != null) {
					val sensorListener = previewFragment.sensorListener
					if (sensorListener != null) {
						sensorManager.unregisterListener(sensorListener)
					}
				}
				val managerHandler = previewFragment.mManager.handler
				managerHandler.sendMessage(
					Message.obtain(
						managerHandler,
						102
					)
				)
			}
			// camera opened
			212 -> {
				// Throws if obj is not a Boolean; a false result leaves the UI unchanged and sends
				// nothing to the manager.
				val success = msg.obj as Boolean
				previewFragment.isFocusPending = false
				previewFragment.isPaused = true
				Logger.log("success = $success")
				if (success) {
					val manager = previewFragment.mManager
					var isOK = false
					synchronized(CameraManager2::class.java) {
						isOK =
							manager.frontCameraExists && manager.backCameraExists
					}
					// The switch-camera image is set up only when both a front and a back camera
					// exist.
					if (isOK) {
						if (previewFragment.combinedDrawable == null) {
							previewFragment.combinedDrawable = AdsDrawable(
								ColorSpec(1),
								ColorSpec(1),
								ColorSpec(1),
								0.80f, 0.68f, 0.80f
							)
						}

						// The view lookup, background and top margin are applied only once; the
						// click listener below is reset on every successful open.
						if (previewFragment.mTv2PreviewImage == null) {
							val previewImage = previewFragment.binding!!.previewImage
							previewFragment.mTv2PreviewImage = previewImage
							ViewCompat.setBackground(
								previewImage,
								GlyphIcon(0x77000000, 2)
							)
							previewFragment.mTv2PreviewImage!!.setImageDrawable(
								previewFragment.combinedDrawable
							)
							val mTv2PreviewImage_LP =
								previewFragment.mTv2PreviewImage!!.layoutParams as RelativeLayout.LayoutParams
							mTv2PreviewImage_LP.topMargin = previewFragment.controlsMarginTop
							previewFragment.mTv2PreviewImage!!
								.layoutParams = mTv2PreviewImage_LP
						}
						previewFragment.mTv2PreviewImage!!.setOnClickListener(
							ControlClickListener(
								previewFragment, 0
							)
						)
						previewFragment.mTv2PreviewImage!!.invalidate()
					}
					val managerHandler = previewFragment.mManager.handler
					managerHandler.sendMessage(
						Message.obtain(
							managerHandler,
							101
						)
					)
				}
			}
			// auto focus finished
			207 -> {
				val success = msg.obj as Boolean
				val flashDrawable = previewFragment.flashDrawable
				val uiHandler = previewFragment.mUiHandler
				uiHandler.isTryingFocus = false
				if (uiHandler.pendingFocusCancel) {
					uiHandler.pendingFocusCancel = false
					flashDrawable.drawDots = false
					flashDrawable.invalidateSelf()
					// A capture was requested during focus, so it is taken 500 ms later with 108,
					// which skips the focus check.
					previewFragment.mUiHandler.sendMessageDelayed(
						Message.obtain(
							previewFragment.mUiHandler,
							108
						), 500L
					)
				} else {
					// Dots turn green (0xFF00FF00) on success or red (0xFFFF0000) on failure, and
					// 208 hides them after 500 ms.
					flashDrawable.drawDots = true
					if (success) {
						PaintUtils.setColor(
							flashDrawable.paint!!,
							0xFF00FF00L
						)
					} else {
						PaintUtils.setColor(
							flashDrawable.paint!!,
							0xFFFF0000L
						)
					}
					flashDrawable.invalidateSelf()
					previewFragment.mUiHandler.sendMessageDelayed(
						Message.obtain(
							previewFragment.mUiHandler,
							208
						), 500L
					)
				}
			}
			// hide the focus dots
			208 -> {
				previewFragment.flashDrawable.drawDots = false
				previewFragment.flashDrawable.invalidateSelf()
			}
			// cancel any pending focus
			220 -> {
				// Resets both flags, so a later 250 takes the picture straight away.
				previewFragment.mUiHandler.removeMessages(103)
				val uiHandler = previewFragment.mUiHandler
				uiHandler.isTryingFocus = false
				uiHandler.pendingFocusCancel = false
			}
			// set zoom index
			211 -> {
				// Throws if obj is not an Int; nothing happens when the camera is null.
				val realZoomIndex = msg.obj as Int
				val manager = previewFragment.mManager
				synchronized(CameraManager2::class.java) {
					val camera = manager.camera
					if (camera != null) {
						manager.zoom = realZoomIndex
						val params = camera.parameters
						params.zoom = manager.zoom
						try {
							// Setting the parameters can fail; the exception is only logged, and
							// manager.zoom keeps the new index anyway.
							manager.camera!!.parameters = params
						} catch (e: Exception) {
							Logger.log(
								"updateZoomIndex fail...exception e = $e"
							)
						}
					}
				}
			}
			204 -> {
				// Flash is turned off before 301 is sent to the fragment's non-UI handler.
				previewFragment.mManager.turnOffFlash()
				previewFragment.mNonUiHandler.sendMessage(
					Message.obtain(
						previewFragment.mNonUiHandler, 301
					)
				)
			}
			// restore the preview and report a failure
			205 -> {
				previewFragment.mManager.turnOffFlash()
				previewFragment.binding!!.previewContainer.setOnClickListener(
					previewFragment.backClickListener
				)
				previewFragment.mManager.startPreview()
				previewFragment.setupFlashClick()
				// Throws ClassCastException if the listener is not that activity.
				val activity = previewFragment.mListener as CameraPreviewActivityKt
				activity.hideWaitingDialog()
				activity.showToast(R.string.msg_picture_failed, Toast.LENGTH_SHORT)
			}
			// queried image info, or null to go back to the preview
			221 -> {
				// The safe cast turns any obj that is not ImageInfoQueried into null; the editor
				// is still called, and null also restores the preview.
				val infoQueried = msg.obj as? ImageInfoQueried
				(previewFragment.mListener as CameraPreviewActivityKt).sendImageToEditor(infoQueried)
				if (infoQueried == null) {
					previewFragment.binding!!.previewContainer.setOnClickListener(
						previewFragment.backClickListener
					)
					previewFragment.mManager.startPreview()
					previewFragment.setupFlashClick()
				}
			}
			// build the camera preview
			213 -> {
				val manager = previewFragment.mManager
				var isOK = false
				synchronized(CameraManager2::class.java) {
					isOK = manager.flashSupported
				}
				if (isOK) {
					var flashMode = 0
					synchronized(CameraManager2::class.java) {
						flashMode = manager.flashMode
					}
					// The drawable level reflects the manager's flash mode; flash is then switched
					// off until it is used.
					previewFragment.switchCameraDrawable.level = flashMode
					previewFragment.switchCameraDrawable.invalidateSelf()
					manager.turnOffFlash()
					previewFragment.binding!!.flashButton.visibility = View.VISIBLE
				} else {
					previewFragment.binding!!.flashButton.visibility = View.GONE
				}
				var isOK2 = false
				synchronized(CameraManager2::class.java) {
					isOK2 =
						manager.frontCameraExists && manager.backCameraExists
				}
				if (isOK2) {
					// Relies on 212 having created mTv2PreviewImage under the same both-cameras
					// condition, so 213 must follow a successful 212 or this throws.
					previewFragment.mTv2PreviewImage!!.visibility =
						View.VISIBLE
				}
				// Removes the previous preview view, so rebuilding never stacks two surfaces in
				// the container.
				if (previewFragment.cameraView != null) {
					previewFragment.binding!!.previewContainer.removeView(
						previewFragment.cameraView
					)
					previewFragment.cameraView = null
				}
				val previewSize = synchronized(CameraManager2::class.java) {
					if (manager.currentFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
						manager.frontPreviewSize
					} else {
						manager.backPreviewSize
					}
				}
				val context = previewFragment.mContext
				val cameraView = CameraPreviewView(context)
				val resources = context.resources
				val displayMetrics = resources.displayMetrics
				// R.dimen value added above the preview
				val warningTextHeight = resources.getDimensionPixelSize(R.dimen.camera_top_offset)
				val cameraViewWidth = displayMetrics.widthPixels
				cameraView.viewWidth = cameraViewWidth
				// Height is scaled from the screen width by the preview's width-to-height ratio.
				// For example, width 1080 with a 1920x1080 preview gives 1080*1920/1080 = 1920,
				// and the top margin becomes offset + (1080-1920)/2 = offset - 420.
				val cameraViewHeight = cameraViewWidth * previewSize.width / previewSize.height
				cameraView.viewHeight = cameraViewHeight
				val topOriginal = warningTextHeight + (cameraViewWidth - cameraViewHeight) / 2
				val cameraView_LayoutParams = RelativeLayout.LayoutParams(
					cameraViewWidth,
					cameraViewHeight
				)
				cameraView_LayoutParams.setMargins(0, topOriginal, 0, 0)
				val previewSurface =
					SurfaceView(context)
				cameraView.addView(
					previewSurface,
					cameraView_LayoutParams
				)
				val holder = previewSurface.holder
				holder.addCallback(cameraView)
				holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
				previewFragment.cameraView = cameraView
				// The camera is attached to the view only when displayRotation is within 0..3.
				if (previewFragment.displayRotation >= 0 && previewFragment.displayRotation <= 3) {
					val camera = synchronized(CameraManager2::class.java) {
						manager.camera
					}
					cameraView.setCamera(camera)
				}
				val layoutParams_PreviewContainer = RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT
				)
				previewFragment.binding!!.previewContainer.addView(
					previewFragment.cameraView, layoutParams_PreviewContainer
				)
				val facing = synchronized(CameraManager2::class.java) {
					manager.currentFacing
				}
				// Accelerometer updates and an immediate focus start happen only for the back
				// camera, and only when it supports auto focus.
				if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					var isAutoFocusSupported = false
					synchronized(CameraManager2::class.java) {
						isAutoFocusSupported = manager.autoFocusSupported
					}
					if (isAutoFocusSupported) {
						// The SensorManager and StabilityDetector are created on first use and
						// then reused, so they can be unregistered in 107.
						val sensorManager = previewFragment.sensorManager
							?: previewFragment.mContext.getSystemService(
								Context.SENSOR_SERVICE
							) as SensorManager
						previewFragment.sensorManager = sensorManager
						val sensorListener = previewFragment.sensorListener
							?: StabilityDetector(previewFragment)
						previewFragment.sensorListener = sensorListener
						sensorManager.registerListener(
							sensorListener,
							sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST
						)
						previewFragment.mUiHandler.sendMessage(
							Message.obtain(
								previewFragment.mUiHandler,
								103
							)
						)
					}
				}
				previewFragment.binding!!.previewContainer.setOnClickListener(
					previewFragment.backClickListener
				)
				previewFragment.setupFlashClick()
			}
			// camera failures: show the message and close
			214 -> {
				// Both failure codes show a short toast and then finish the hosting activity.
				Toast.makeText(
					previewFragment.mContext, R.string.msg_camera_open_failed, Toast.LENGTH_SHORT
				).show()
				previewFragment.requireActivity().finish()
			}
			215 -> {
				Toast.makeText(
					previewFragment.mContext, R.string.msg_camera_not_found, Toast.LENGTH_SHORT
				).show()
				previewFragment.requireActivity().finish()
			}
		}
		super.handleMessage(msg)
	}
}
