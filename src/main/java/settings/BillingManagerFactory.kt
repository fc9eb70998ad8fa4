package settings

import android.content.Context
import app.photo.BillingManager
import app.photo.BillingProducts

object BillingManagerFactory {
	/** The shared billing manager, set up on its first use. */
	@JvmStatic
	fun create(context: Context): BillingManager = BillingProducts.addRefCount(context)
}
