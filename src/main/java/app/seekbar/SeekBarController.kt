package app.seekbar

/** A seek bar of the action layer with its listener and host; release() lets both go. */
open class SeekBarController {
	var listener: Any? = null
	var host: Any? = null

	open fun release() {
		listener = null
		host = null
	}
}
