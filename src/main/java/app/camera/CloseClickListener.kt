package app.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CaptureRequest
import android.view.View
import android.widget.Toast
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt

/**
 * The camera2 preview's flash and shutter buttons. Action 0 cycles the flash mode (0 off, 1 on,
 * 2 auto), 1 takes a picture, 2 is the shutter while the camera is not open yet.
 */
class CloseClickListener(val fragment: CameraPreviewFragment, val action: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		when (action) {
			0 -> {
				val button = fragment.binding!!.flashButton
				val level = (fragment.flashIconDrawable.level + 1) % 3
				button.setImageLevel(level)
				fragment.aeMode = when (level) {
					1 -> CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH
					2 -> CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
					else -> CaptureRequest.CONTROL_AE_MODE_ON
				}
				button.invalidate()
			}
			1 -> {
				// Further taps are dropped until the picture is handled; the handler restores them.
				fragment.binding!!.shutterButton.setOnClickListener(null)
				fragment.setTakePhotoListener(null)
				(fragment.mListener as CameraPreviewActivityKt).onTakingPicture()
				try {
					val builder = fragment.previewRequestBuilder!!
					builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
					// State 1 makes CaptureStateCallback wait for focus, then take the still.
					fragment.mFocusState = 1
					fragment.captureSession!!.capture(builder.build(), fragment.captureCallback, fragment.mNonUiHandler)
				} catch (e: CameraAccessException) {
					e.printStackTrace()
					fragment.mUiHandler.sendEmptyMessage(109)
				}
			}
			else -> Toast.makeText(fragment.mContext, "Camera is not opened, please wait a minute", Toast.LENGTH_SHORT).show()
		}
	}
}
