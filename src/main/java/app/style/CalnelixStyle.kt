package app.style

import android.content.res.Resources
import android.view.animation.AlphaAnimation
import android.widget.ViewFlipper
import kotlin.math.roundToInt

/** Look of the editor: bar flips fade in and out, and the banner takes 50 dp. */
object CalnelixStyle {
	@JvmStatic
	fun setFlipAnimation(flipper: ViewFlipper, inDuration: Long, outDuration: Long) {
		flipper.inAnimation = AlphaAnimation(0f, 1f).also { it.duration = inDuration }
		flipper.outAnimation = AlphaAnimation(1f, 0f).also { it.duration = outDuration }
	}

	@JvmStatic
	fun setFlipAnimation(flipper: ViewFlipper, inDuration: Int, outDuration: Int) =
		setFlipAnimation(flipper, inDuration.toLong(), outDuration.toLong())

	@JvmStatic
	fun getAdBannerHeight(res: Resources): Int = (50 * res.displayMetrics.density).roundToInt()
}
