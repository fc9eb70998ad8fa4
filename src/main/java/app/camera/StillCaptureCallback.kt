package app.camera

import android.hardware.camera2.CameraCaptureSession

/** Callback of the single still capture; the picture itself arrives through the ImageReader. */
class StillCaptureCallback : CameraCaptureSession.CaptureCallback()
