package calnelix

/** Told when the pro state may have changed. */
interface CalnelixHost {
	fun onChangeFocus()
	fun onCalnelixStart()
}
