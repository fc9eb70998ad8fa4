package dialog

import android.app.Activity
import common.MarketUtils

/** Opens store pages and web links from the camera home's drawer. */
object PickerListener {
	/** Opens the store page of the package, in the store app if there is one, else in a browser. */
	@JvmStatic
	fun openLink(activity: Activity, packageName: String) = MarketUtils.openAppPage(activity, packageName)
}
