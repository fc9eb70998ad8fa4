package app.categories

/**
 * Host of TextEditorFragment (the editor): receives the edited text with its alignment, typeface
 * indices and request code, or the cancel.
 */
interface HostListener {
	fun onTextEditorDone(text: String, alignment: Int, insideTypefaceIndex: Int, extTypefaceIndex: Int, requestCode: Int)

	fun onTextEditorCancel()
}
