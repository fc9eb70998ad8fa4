package colorpicker

/**
 * Marks the host of ColorPickerFragment (the editor); PickerActionListener casts it to the editor
 * to apply the picked colour or to close the picker.
 */
interface IndexedItemClickListener
