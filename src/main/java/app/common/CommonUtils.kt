package app.common

import kotlin.math.roundToInt

/** Shared helpers of the item overlay. */
object CommonUtils {
	/** Action ids of the simple item bar, built once by SbSelectionController. */
	@JvmStatic
	var simpleItemActions: ArrayList<Int>? = null

	/** Rounds a size in pixels to the nearest whole pixel. */
	@JvmStatic
	fun roundSize(size: Float): Float = size.roundToInt().toFloat()
}
