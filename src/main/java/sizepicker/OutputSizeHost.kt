package sizepicker

/** Marker for the activity that hosts this part of the editor. */
interface OutputSizeHost
