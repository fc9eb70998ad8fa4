package tasks

import app.loader.ProActivity
import loader.ProVerCallback

/**
 * Background work of a pro screen, run by ProActivity.runTask. Kind 2 queries the purchases again
 * after a purchase went through; the result comes back to the screen's mBaseUiHandler.
 */
class ActivityTask(val kind: Int, val activity: ProActivity) : Runnable {
	override fun run() {
		if (kind == 2) {
			activity.initProVerManager()
			activity.mProVerManager.queryPurchases(ProVerCallback(activity, kind))
		}
	}
}
