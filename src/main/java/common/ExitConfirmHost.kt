package common

/** Marker for the activity that hosts this part of the editor. */
interface ExitConfirmHost
