package app.filter.ui

/** A view whose photo can be flipped: 0 horizontally, 1 vertically. */
interface SaveOptionsHost {
	fun onFlipClicked(direction: Int)
}
