package texteditor

/** The activity that hosts the text editor and loads the fonts of a picked folder for it. */
interface FontsHost {
	/** The fonts of the picked folder are loaded; the open text editor lists them again. */
	fun onFontsFolderSaved()
}
