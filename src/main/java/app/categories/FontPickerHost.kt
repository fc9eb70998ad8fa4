package app.categories

import photo.EditorBinding

/** A host that keeps the fonts for the text editor. */
interface FontPickerHost {
	fun getFontPickerHost(): EditorBinding
}
