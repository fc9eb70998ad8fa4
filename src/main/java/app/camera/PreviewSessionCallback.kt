package app.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest

/**
 * Starts the repeating preview request once the capture session is configured. kind tells which
 * session API built it: 1 SessionConfiguration, 0 the surface list.
 */
class PreviewSessionCallback(val fragment: CameraPreviewFragment, val kind: Int) : CameraCaptureSession.StateCallback() {
	override fun onConfigured(session: CameraCaptureSession) {
		// The camera may have been closed while the session was being built.
		if (fragment.cameraDevice == null) return
		fragment.captureSession = session
		try {
			val builder = fragment.previewRequestBuilder!!
			builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
			builder.set(CaptureRequest.CONTROL_AE_MODE, fragment.aeMode)
			fragment.previewRequest = builder.build()
			session.setRepeatingRequest(fragment.previewRequest!!, fragment.captureCallback, fragment.mNonUiHandler)
		} catch (e: CameraAccessException) {
			e.printStackTrace()
			fragment.mUiHandler.sendEmptyMessage(109)
		}
	}

	override fun onConfigureFailed(session: CameraCaptureSession) {
		fragment.mUiHandler.sendEmptyMessage(109)
	}
}
