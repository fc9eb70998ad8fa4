package app.grid

/** A camera preview fragment, told by its activity when the window gains focus. */
interface CameraFragmentListener {
	fun onWindowFocusChanged()
}
