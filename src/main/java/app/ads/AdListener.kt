package app.ads

/** Host of YesNoDialog: the user accepted the offer it shows. */
interface AdListener {

	fun onAdAccepted()
}
