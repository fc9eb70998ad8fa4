package app.categories

/**
 * Marks the host of StylePickerFragment (the editor); SwitchItemClickListener kind 0 casts it to
 * the editor to build the chosen pen or shape item.
 */
interface StyleListener
