package app.sheets

/**
 * The activity that holds the picker's folder list (the single-image picker).
 */
interface PickerHost
