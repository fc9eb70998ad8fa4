package app.camera

import android.util.Log

/** Debug log of the camera screens. */
object Logger {
	@JvmStatic
	fun log(message: String) {
		Log.d("Camera", message)
	}
}
