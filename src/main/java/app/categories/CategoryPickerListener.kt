package app.categories

/**
 * Host of CategoryPickerFragment (the editor). The back button closes the picker; a chosen
 * category is handled by SwitchItemClickListener kind 1, which casts this listener to the editor.
 */
interface CategoryPickerListener {
	fun onCategoryPickerDone()
}
