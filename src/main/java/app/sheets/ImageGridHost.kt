package app.sheets

/**
 * The activity that holds the picker's image grid and its image list.
 */
interface ImageGridHost
