package calnelix

import android.graphics.drawable.Drawable
import app.icons3.ChevronIcon
import app.icons3.ConcentricRingsIcon
import app.sheets.TriIconSheetFragment
import com.fenleza.pinstaphoto.R

/** First-run tip of the editor over the footer bar, shown once. */
class TipDFragment : TriIconSheetFragment() {
	override fun getTitleResId(): Int = R.string.tip_corner_radius
	override fun getStartIcon(): Drawable = ChevronIcon(0)
	override fun getMiddleIcon(): Drawable = ConcentricRingsIcon()
	override fun getEndIcon(): Drawable = ChevronIcon(2)
}
