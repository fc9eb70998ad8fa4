package app.dialog

/** The activity that answers RetryDialog: its Yes runs the item Copy that opened it again. */
interface RetryHost {
	fun onRetryConfirmed()
}
