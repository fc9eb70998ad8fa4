package calnelix

/** The editor activity as seen by its main fragment. */
interface CalnelixListener {
	fun getAppName(): String
}
