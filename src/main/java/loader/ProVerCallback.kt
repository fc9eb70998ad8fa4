package loader

import android.os.Message
import app.loader.ProActivity
import billing.FontRequest

/**
 * Hands billing results to the activity's mBaseUiHandler: 101 after the purchases were read
 * (hasError set when that failed), 103 with the purchase result.
 */
class ProVerCallback(val activity: ProActivity, val kind: Int) : FontRequest.PurchaseListener {

	override fun onPurchasesUpdated(success: Boolean) {
		activity.hasError = !success
		val handler = activity.mBaseUiHandler
		handler.sendMessage(Message.obtain(handler, 101))
	}

	override fun onPurchaseFinished(result: Int) {
		val handler = activity.mBaseUiHandler
		handler.sendMessage(Message.obtain(handler, 103, result))
	}
}
