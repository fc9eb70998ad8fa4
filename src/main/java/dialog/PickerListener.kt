package dialog

import android.app.Activity
import com.google.android.gms.internal.play_billing.m0_2

/** Opens store pages and web links from the camera home's drawer. */
object PickerListener {
	/** Opens the store page of the package, in the store app if there is one, else in a browser. */
	@JvmStatic
	fun openLink(activity: Activity, packageName: String) {
		if (!m0_2.u(activity, "market://details?id=$packageName")) {
			m0_2.u(activity, "https://play.google.com/store/apps/details?id=$packageName")
		}
	}
}
