package app.sheets

/** The host of ConfirmDialogFragment, told when the user accepts dialog dialogId. */
interface ConfirmListener {
	fun onConfirm(dialogId: Int)
}
