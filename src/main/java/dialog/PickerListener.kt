package dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import common.MarketUtils

/** Opens store pages and web links from the camera home's drawer. */
object PickerListener {
	/** Opens the store page of the package, in the store app if there is one, else in a browser. */
	@JvmStatic
	fun openLink(activity: Activity, packageName: String) = MarketUtils.openAppPage(activity, packageName)

	/** Views the URL; false when no installed app can open it. */
	@JvmStatic
	fun openUrl(activity: Activity, url: String): Boolean {
		return try {
			activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
			true
		} catch (e: ActivityNotFoundException) {
			false
		}
	}
}
