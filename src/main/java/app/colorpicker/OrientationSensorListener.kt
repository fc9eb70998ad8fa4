package app.colorpicker

/**
 * Marks the host of ColorPickerStyleDialog (the editor); the dialog and the style list's item
 * listener cast it to the editor.
 */
interface OrientationSensorListener
