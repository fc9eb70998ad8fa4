package colors

/** A list of colours of which one can be marked chosen. */
interface ColorItemsAdapter {
	fun selectItem(index: Int)
}
