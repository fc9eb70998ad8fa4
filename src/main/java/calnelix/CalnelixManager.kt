package calnelix

import app.photo.BillingManager

/** The editor activity as the owner of the purchase state. */
interface CalnelixManager {
	fun getBillingManager(): BillingManager
}
