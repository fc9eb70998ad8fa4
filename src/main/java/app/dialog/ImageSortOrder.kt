package app.dialog

import android.provider.DocumentsContract
import app.filter.ui.CameraSize
import docfile.SafDocumentFile
import java.io.File

/** Orders used to sort files, saved documents and camera sizes. */
object ImageSortOrder {

	/** Files by name, so font indexes stay the same between runs. */
	@JvmField
	val COMPARATOR: Comparator<File> = Comparator { a, b -> a.name.compareTo(b.name, ignoreCase = true) }

	/** Saved documents, the most recently modified first. */
	@JvmField
	val DOC_FILE_ORDER: Comparator<SafDocumentFile> = Comparator { a, b -> lastModified(b).compareTo(lastModified(a)) }

	/** Camera sizes, the largest area first. */
	@JvmField
	val AREA_ORDER: Comparator<CameraSize> = Comparator { a, b ->
		(b.width.toLong() * b.height).compareTo(a.width.toLong() * a.height)
	}

	private fun lastModified(file: SafDocumentFile): Long {
		return try {
			file.context.contentResolver.query(file.uri, arrayOf(DocumentsContract.Document.COLUMN_LAST_MODIFIED), null, null, null)?.use {
				if (it.moveToFirst()) it.getLong(0) else 0L
			} ?: 0L
		} catch (e: Exception) {
			0L
		}
	}
}
