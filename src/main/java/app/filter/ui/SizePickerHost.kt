package app.filter.ui

/** Marker for the activity that hosts this part of the editor. */
interface SizePickerHost
