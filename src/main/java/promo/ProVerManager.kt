package promo

import J0.ProductDetails
import app.loader.ProActivity
import app.photo.BillingManager
import loader.ProVerCallback

/**
 * The pro-version state of a screen, read from its billing manager: whether the store's billing
 * service answers, the owned product and the product on sale. Callers read these under the
 * ProVerManager class lock, which the billing manager also holds while it changes them.
 */
class ProVerManager(val billingManager: BillingManager) {

	val isBillingServiceAvailable: Boolean
		get() = billingManager.billingSupported

	/** The store id of the owned product, or "" when none is owned. */
	val sku: String
		get() = billingManager.ownedSku()

	var isAnyAdBlocked = false

	val productDetails: ProductDetails?
		get() = billingManager.productDetails

	fun requestCheck(callback: ProVerCallback) {
		billingManager.queryPurchases(callback)
	}

	fun queryPurchases(callback: ProVerCallback) {
		billingManager.queryPurchases(callback)
	}

	/** The result reaches the activity's mBaseUiHandler as message 103. */
	fun purchase(activity: ProActivity, titleResId: Int, productIndex: Int) {
		billingManager.purchase(activity, productIndex, ProVerCallback(activity, 1))
	}
}
