package app.calnelix.clip

/** The host of the crop screen that holds the editor's main fragment. */
interface CategoryAdapter
