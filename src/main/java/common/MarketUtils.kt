package common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens an app's page in the store, or in the browser when no store app is installed. */
object MarketUtils {
	@JvmStatic
	fun openAppPage(activity: Activity, packageName: String) {
		try {
			activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
		} catch (e: ActivityNotFoundException) {
			activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
		}
	}
}
