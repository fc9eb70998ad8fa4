package app.sheets

import java.io.File
import java.io.FileFilter

/** Lets through the folders that are not hidden. */
object FillMode : FileFilter {
	override fun accept(file: File): Boolean = file.isDirectory && !file.name.startsWith(".")
}
