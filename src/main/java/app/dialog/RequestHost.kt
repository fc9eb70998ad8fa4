package app.dialog

/** Host of RequestDialog: told which request the user closed. */
interface RequestHost {

	fun onFinishRequested(requestCode: Int) {
	}
}
