package app.sheets

import java.io.File

/** Orders files by name, ignoring case. */
object IconBase : Comparator<File> {
	override fun compare(a: File, b: File): Int = a.name.compareTo(b.name, ignoreCase = true)
}
