package sizepicker

/** How many footer buttons fit across a bar of the given width in dp (one per 90 dp, 4 to 8). */
object ButtonBarUtils {
	@JvmStatic
	fun getColumnCount(dpWidth: Float): Int {
		val count = (dpWidth / 90f).toInt()
		return if (count < 4) 4 else if (count > 8) 8 else count
	}
}
