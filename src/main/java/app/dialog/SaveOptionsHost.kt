package app.dialog

/** Host of ConfirmYesNoDialog: which = 0 for the positive button, 1 for the negative one. */
interface SaveOptionsHost {

	fun onYesNoClick(which: Int)
}
