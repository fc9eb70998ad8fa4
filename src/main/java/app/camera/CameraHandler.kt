/*
 * Runs a camera preview screen as a message loop split across two instances that share one
 * fragment. The instance built with a looper looks up cameras, opens them and saves captured
 * images off the main thread, while the instance built without one updates views, listeners and
 * capture sessions on the main thread. Work moves between them by message code: a camera lookup
 * (200) answers the UI instance with 100, and a saved image (202) answers with 104. Codes outside
 * an instance's own group fall through its when and are ignored. Camera ids, lens facing, the
 * request builder, focus state and both handlers live on the fragment, and both instances read and
 * write them.
 */
package app.camera

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.Image
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Surface
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import app.color.ColorSpec
import app.dialog.PromptDialog
import app.icons3.AdsDrawable
import app.paint.PaintUtils
import app.photo.ResourceHolder
import app.remote.tasks.CameraInfo
import app.shape.GlyphIcon
import app.util.AppUtils
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.pinstaphoto.R
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt

/**
 * Dispatches integer message codes to fragment operations. Which group of codes is served depends
 * on the constructor used, so each instance acts only on its own group and drops codes from the
 * other.
 */
class CameraHandler : Handler {
    /* 0 : handles camera work on the given (non-UI) looper
       1 : handles UI work on the main looper (the main thread) */
    val mode: Int
    /**
     * Both instances read and write their shared state through this object, and replies go to
     * fragment.mUiHandler, so both should be built for the same fragment.
     */
    val fragment: CameraPreviewFragment

    /**
     * Main-looper instance: its messages run on the UI thread, so it may touch views.
     */
    constructor(fragment: CameraPreviewFragment) : super(Looper.getMainLooper()) {
        mode = 1
        this.fragment = fragment
    }

    /**
     * Background instance: the given looper sets the thread for camera calls, and openCamera
     * delivers its callbacks through fragment.mNonUiHandler.
     */
    constructor(fragment: CameraPreviewFragment, looper: Looper): super(looper) {
        mode = 0
        this.fragment = fragment
    }

    override fun handleMessage(msg: Message) {
        when (mode) {
            0 -> {
                // Background work stops once the activity is finishing, so no camera is opened and
                // no image is saved for a screen that is going away; the message is dropped, not
                // retried.
                if (fragment.requireActivity().isFinishing) {
                    return
                }
                super.handleMessage(msg)
                when (msg.what) {
                    /* find the back and front cameras at the non-ui thread,
                     * then report the result to the UI handler */
                    200 -> fragment.mManager.run {
                        // Both slots are cleared first so that a repeated lookup starts fresh, and
                        // the null checks below keep the first camera of each facing in
                        // cameraIdList order.
                        second = null
                        third = null
                        val context = first as Context
                        // The literal service name is the value of Context.CAMERA_SERVICE, which
                        // message 201 uses.
                        val manager = context.getSystemService("camera") as CameraManager
                        var setupSuccessfully = false
                        try {
                            for (cameraId in manager.cameraIdList) {
                                val cameraCharacteristics = manager.getCameraCharacteristics(cameraId)
                                val integer = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                                // Cameras without a LENS_FACING value, and any facing other than
                                // back or front, are skipped. Only the first match of each facing
                                // is kept: for example, ids 0 (back), 1 (front) and 2 (back) keep
                                // 0 and 1.
                                if (integer != null) {
                                    when (integer) {
                                        CameraMetadata.LENS_FACING_BACK -> if (second == null) {
                                            second = ResourceHolder.buildPreviewSizes(cameraId, cameraCharacteristics)
                                        }
                                        CameraMetadata.LENS_FACING_FRONT -> if (third == null) {
                                            third = ResourceHolder.buildPreviewSizes(cameraId, cameraCharacteristics)
                                        }
                                    }
                                }
                            }
                            // Reached only if the whole scan finished. A device with no back or
                            // front camera still counts as a success here, and both slots stay
                            // null for message 100 to handle.
                            setupSuccessfully = true
                        } catch (e: CameraAccessException) {
                            e.printStackTrace()
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                        // The result is posted whether or not the scan threw. It is boxed as a
                        // Boolean, which message 100 unboxes with a cast.
                        fragment.mUiHandler.sendMessage(Message.obtain(fragment.mUiHandler, 100, java.lang.Boolean.valueOf(setupSuccessfully)))
                    }
                    201 -> {
                        val context = fragment.mContext
                        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                        // Takes the id from the slot that matches the current facing.
                        // Precondition: that slot is filled, because a null slot fails the cast,
                        // and the cast sits outside the try.
                        val frontCameraId = if (fragment.lensFacing == CameraCharacteristics.LENS_FACING_BACK)
                            (fragment.mManager.second as CameraInfo).cameraId
                        else
                            (fragment.mManager.third as CameraInfo).cameraId
                        try {
                            // The open result arrives on fragment.stateCallback, which runs on
                            // fragment.mNonUiHandler's thread.
                            manager.openCamera(frontCameraId, fragment.stateCallback, fragment.mNonUiHandler)
                        } catch (e: CameraAccessException) {
                            e.printStackTrace()
                        }
                    }
                    /* when an image is available, process it and pass the result to the UI handler */
                    202 -> {
                        // msg.obj must be an Image. Only plane 0 is copied.
                        val image = msg.obj as Image
                        val buffer = image.planes[0].buffer
                        // remaining() sizes the array from the buffer's current position, so a
                        // single get reads the rest of the plane.
                        val bytes = ByteArray(buffer.remaining())
                        buffer.get(bytes)
                        // Closed once copied, so the reader, which holds two, has room for the next.
                        image.close()
                        val context = fragment.mContext
                        val frontCamera = fragment.lensFacing != CameraCharacteristics.LENS_FACING_BACK
                        // Adds a fixed 90 degrees to the last recorded rotation and wraps the
                        // result to 0..359. For example, 180 gives 270 and 300 gives 30.
                        val cameraCaptureRotation = (fragment.lastCaptureRotation + 90) % 360
                        // Front and back differ only at 90 and 270, which swap for the front
                        // camera: a computed 270 is saved as 90 on the front camera and as 270 on
                        // the back. Values off the 90-degree grid, such as 30, fall back to 0.
                        val orientationForExif = when (cameraCaptureRotation) {
                            0   -> 0
                            90  -> if (frontCamera) 270
                                        else 90
                            180 -> 180
                            270 -> if (frontCamera) 90
                                        else 270
                            else -> 0
                        }
                        // The returned info is posted as it is, even when null; message 104 treats
                        // null or a wrong type as a failed capture.
                        val imageInfoQueried = AppUtils.saveRawImage(context, bytes, orientationForExif)
                        fragment.mUiHandler.sendMessage(Message.obtain(fragment.mUiHandler, 104, imageInfoQueried))
                    }
                }
            }
            else -> {
                super.handleMessage(msg)
                when (msg.what) {
                    /* says whether user can continue using camera */
                    100 -> if(msg.obj as Boolean) {
                        // The switch overlay is set up only when both a back and a front camera
                        // exist, so that there is always another facing to switch to.
                        fragment.mManager.run { if(second!=null && third!=null) {
                            fragment.overlayView = fragment.binding!!.overlayView
                            fragment.overlayView!!.run {
                                background = GlyphIcon(0x77000000, 2)
                                setImageDrawable(
                                        AdsDrawable(
                                                ColorSpec(1),
                                                ColorSpec(1),
                                                ColorSpec(1),
                                                0.8f,
                                                0.68f,
                                                0.8f
                                        )
                                )
                                // The layout params are assigned back after the margin changes so
                                // that the view picks up the new top margin.
                                val lp = layoutParams as RelativeLayout.LayoutParams
                                lp.topMargin = fragment.guideTopMargin
                                layoutParams = lp
                                setOnClickListener(ToolbarClickListener(fragment, 5))
                            }
                        } }
                        fragment.mManager.run {
                            // Back is preferred: it is chosen when only back exists or when both
                            // exist, and front is chosen only when it is the sole camera. With
                            // neither camera, lensFacing keeps its previous value.
                            when {
                                second != null -> {
                                    fragment.lensFacing = CameraCharacteristics.LENS_FACING_BACK
                                }
                                third != null -> {
                                    fragment.lensFacing = CameraCharacteristics.LENS_FACING_FRONT
                                }
                            }
                        }
                        fragment.setupCameraViewByFacing()
                        // These flags change only on success. On failure the dialog is shown and
                        // isDataInitializing keeps its value.
                        fragment.isDataInitializing = false
                        fragment.hasDataInit        = true
                    } else {
                        // mListener must be a CameraPreviewActivityKt or the cast throws. The
                        // dialog's arguments include request code 301.
                        val activity = fragment.mListener as CameraPreviewActivityKt
                        PromptDialog().run {
                            arguments = Bundle().apply {
                                putString("PromptTitle", activity.hostContext.getString(R.string.permission_dialog_title    ))
                                putString("PromptMsg",   activity.hostContext.getString(R.string.permission_dialog_description))
                                putString("BtnCloseLabel", "OK")
                                putInt("RequestCode", 301)
                            }
                            activity.showDialog(this)
                        }
                    }
                    /* switch camera to the other facing type (front camera or rear camera) */
                    101 -> {
                        // Before the switch, the overlay, any pending focus trigger (106) and the
                        // focus dots are cleared and the shutter listener is removed, so no
                        // capture or focus work runs against the camera being closed.
                        fragment.overlayView!!.visibility = View.GONE
                        fragment.mUiHandler.removeMessages(106)
                        fragment.logoDrawable.drawDots  = false
                        fragment.logoDrawable.invalidateSelf()
                        fragment.setTakePhotoListener(null)
                        fragment.binding!!.closeButton.setOnClickListener(
                                CloseClickListener(fragment, 2)
                        )
                        // The camera closes before lensFacing flips, and setupCameraViewByFacing
                        // then runs with the flipped value.
                        fragment.closeCamera()
                        // Any value other than BACK becomes BACK, so both FRONT and an unset value
                        // switch to the back camera.
                        fragment.lensFacing = if (fragment.lensFacing == CameraCharacteristics.LENS_FACING_BACK) CameraCharacteristics.LENS_FACING_FRONT
                        else CameraCharacteristics.LENS_FACING_BACK
                        fragment.setupCameraViewByFacing()
                    }
                    /* when is at the previewing state, let user be able to take a picture or switch camera */
                    102 -> {
                        // The shutter is re-enabled as soon as the session is requested, before
                        // the session is confirmed.
                        fragment.setTakePhotoListener(fragment.buttonListener)
                        // API 28 and later use SessionConfiguration, and older versions use the
                        // surface-list overload. Both register the same two outputs in the same
                        // order: the preview surface, then the image reader surface.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val previewSize = fragment.previewSize!!
                            try {
                                val surfaces = ArrayList<OutputConfiguration>()
                                val surfaceTexture = fragment.textureView!!.surfaceTexture!!
                                // The texture buffer is sized to previewSize before it is wrapped
                                // in a Surface, so the preview frames have that size.
                                surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height)
                                val surface = Surface(surfaceTexture)
                                // Only the preview surface is added as a target of this request.
                                // The reader surface is only registered with the session, so
                                // preview frames do not reach the reader.
                                fragment.previewRequestBuilder = fragment.cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                                run {
                                    fragment.previewRequestBuilder!!.addTarget(surface)
                                }
                                val surface1 = fragment.imageReader!!.surface
                                run {
                                    surfaces.add(OutputConfiguration(surface))
                                    surfaces.add(OutputConfiguration(surface1))
                                }
                                // The third argument fills the Executor slot, so
                                // SessionCallback(0) decides where
                                // PreviewSessionCallback(fragment, 1) runs.
                                val config = SessionConfiguration(SessionConfiguration.SESSION_REGULAR, surfaces,
                                        SessionCallback(0), PreviewSessionCallback(fragment, 1))
                                fragment.cameraDevice!!.createCaptureSession(config)
                            } catch (e: CameraAccessException) {
                                e.printStackTrace()
                                fragment.mUiHandler.sendMessage(Message.obtain(fragment.mUiHandler, 109))
                            } catch (e: NullPointerException) {
                                fragment.mUiHandler.sendMessage(Message.obtain(fragment.mUiHandler, 109))
                            } catch (e: IllegalStateException) {
                                fragment.mUiHandler.sendMessage(Message.obtain(fragment.mUiHandler, 109))
                            }

                        } else {
                            val previewSize = fragment.previewSize!!
                            try {
                                val surfaces = ArrayList<Surface>()
                                val surfaceTexture = fragment.textureView!!.surfaceTexture!!
                                surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height)
                                val surface = Surface(surfaceTexture)
                                surfaces.add(surface)
                                fragment.previewRequestBuilder = fragment.cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                                run {
                                    fragment.previewRequestBuilder!!.addTarget(surface)
                                }
                                surfaces.add(fragment.imageReader!!.surface)
                                run {
                                    // A null handler makes the session callbacks run on the
                                    // calling thread's looper, which for this instance is the main
                                    // looper.
                                    fragment.cameraDevice!!.createCaptureSession(surfaces, PreviewSessionCallback(fragment, 0), null)
                                }
                            } catch (e: CameraAccessException) {
                                e.printStackTrace()
                                fragment.mUiHandler.sendMessage(Message.obtain(fragment.mUiHandler, 109))
                            } catch (e: NullPointerException) {
                                fragment.mUiHandler.sendMessage(Message.obtain(fragment.mUiHandler, 109))
                            } catch (e: IllegalStateException) {
                                fragment.mUiHandler.sendMessage(Message.obtain(fragment.mUiHandler, 109))
                            }

                        }
                        // The overlay reappears only where message 100 set it up, that is, when
                        // both cameras exist; message 101 hides it.
                        fragment.mManager.run { if(second!=null && third!=null) {
                            fragment.overlayView!!.visibility = View.VISIBLE
                        } }
                        fragment.setupShutterListener()
                    }
                    /* finish the activity */
                    103 -> {
                        // activity is null once the fragment is detached, and finish is then
                        // skipped.
                        val activity = fragment.activity
                        activity?.finish()
                    }
                    /* when image data has been copied, send it to Activity for displaying and editing */
                    104 -> {
                        var r: ImageInfoQueried? = null
                        val obj = msg.obj
                        // Anything that is not an ImageInfoQueried, including null, is passed to
                        // the editor as null.
                        if (obj is ImageInfoQueried) {
                            r = obj
                        }
                        (fragment.mListener as CameraPreviewActivityKt).sendImageToEditor(r)
                        // A missing or wrongly typed result means no image reached the editor.
                        // Focus is unlocked, the preview resumes and the shutter is restored so the user can retry.
                        if (r == null) {
                            fragment.unlockFocus()
                            fragment.setTakePhotoListener(fragment.buttonListener)
                            fragment.setupShutterListener()
                        }
                    }
                    /* trigger auto-focus and show the focus indicator */
                    106 -> {
                        val logoDrawable = fragment.logoDrawable
                        // mFocusState is 5 while a trigger is in flight, so repeated triggers are
                        // ignored until other code changes the state.
                        if (fragment.mFocusState == 5) {
                            return
                        }
                        run {
                            // Cancels a pending hide (108) from an earlier focus result, so the
                            // white dots shown now are not cleared early.
                            fragment.mUiHandler.removeMessages(108)
                            logoDrawable.drawDots = true
                            PaintUtils.setColor(logoDrawable.paint!!, 0xFFFFFFFF)
                            logoDrawable.invalidateSelf()
                        }
                        // Start the auto-focus trigger
                        fragment.previewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
                        // The old state is saved so it can be restored if the capture call throws.
                        val previousFocusState = fragment.mFocusState
                        fragment.mFocusState = 5
                        try {
                            // On success the handler returns at once, leaving mFocusState at 5 and
                            // the dots white. The outcome goes to fragment.captureCallback, which
                            // runs on mNonUiHandler.
                            fragment.captureSession!!.capture(fragment.previewRequestBuilder!!.build(), fragment.captureCallback,
                                    fragment.mNonUiHandler)
                            return
                        } catch (e: CameraAccessException) {
                            e.printStackTrace()
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                        // Reached only when the capture threw: the focus state and the indicator
                        // are rolled back.
                        run {
                            fragment.mFocusState = previousFocusState
                            logoDrawable.drawDots = false
                            logoDrawable.invalidateSelf()
                        }
                    }
                    /* to notice user whether camera has focused */
                    107 -> {
                        // msg.obj must be a Boolean. The dots turn green when it is true and red
                        // when it is false.
                        val focused = msg.obj as Boolean
                        fragment.logoDrawable.drawDots = true
                        if (focused) {
                            PaintUtils.setColor(fragment.logoDrawable.paint!!, 0xFF00FF00)
                        } else {
                            PaintUtils.setColor(fragment.logoDrawable.paint!!, 0xFFFF0000)
                        }
                        fragment.logoDrawable.invalidateSelf()
                        // The dots are hidden 500 ms later by message 108, unless a new trigger
                        // (106) removes that pending message first.
                        fragment.mUiHandler.sendMessageDelayed(Message.obtain(fragment.mUiHandler, 108), 500)
                    }
                    /* hide the focus indicator */
                    108 -> {
                        fragment.logoDrawable.drawDots = false
                        fragment.logoDrawable.invalidateSelf()
                    }
                    /* when an operation fails, restore the shutter and tell the user */
                    109 -> {
                        // The shutter is restored and the activity's state cleared before the
                        // toast, so the user can try again.
                        fragment.setTakePhotoListener(fragment.buttonListener)
                        (fragment.mListener as CameraPreviewActivityKt).run {
                            clearState()
                            showToast(R.string.msg_operation_failed, Toast.LENGTH_SHORT)
                        }
                        fragment.setupShutterListener()
                    }
                }
            }
        }
    }
}
