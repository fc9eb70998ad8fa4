package app.dialog

/** A screen that blocks with ConfirmYesNoDialog: yes opens the app's store listing, no leaves. */
interface ConfirmYesNoHost : SaveOptionsHost {

	fun openAppListing()

	fun finish()

	override fun onYesNoClick(which: Int) {
		if (which == 0) openAppListing() else finish()
	}
}
