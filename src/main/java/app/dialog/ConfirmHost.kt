package app.dialog

/** Host of ConfirmDialog: the user confirmed saving. */
interface ConfirmHost {

	fun onSaveConfirmed()
}
