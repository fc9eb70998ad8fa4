package app.sheets

/** The host of FileBrowserFragment, told of the folder the user picked. */
interface ParamPathFactory {
	fun onPathPicked(path: String)
}
