package colorbar

/** Told of a colour picked in the colour picker. */
interface ColorPickListener {
	fun onColorPicked(color: Int)
}
