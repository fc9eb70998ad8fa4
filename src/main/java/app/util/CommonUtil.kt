/*
 * Returns the full display height in pixels, taken from the maximum window metrics on API 30 and
 * later and from the display's real metrics before that.
 */
package app.util

import android.content.Context
import android.os.Build
import android.view.WindowManager

object CommonUtil {
	/** The full height of the screen in pixels, system bars included. */
	@JvmStatic
	fun getScreenHeight(context: Context): Int {
		val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			windowManager.maximumWindowMetrics.bounds.height()
		} else {
			val metrics = android.util.DisplayMetrics()
			// getRealMetrics is deprecated from API 30, so the warning is suppressed only on this
			// older branch.
			@Suppress("DEPRECATION")
			windowManager.defaultDisplay.getRealMetrics(metrics)
			metrics.heightPixels
		}
	}
}
