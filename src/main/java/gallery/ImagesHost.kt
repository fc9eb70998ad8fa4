package gallery

/** Marker for the activity that hosts this part of the editor. */
interface ImagesHost
