package calnelix

import android.graphics.drawable.Drawable
import android.os.Bundle
import app.icons3.ChevronIcon
import app.icons3.ConcentricRingsIcon
import app.sheets.TriIconSheetFragment
import com.fenleza.pinstaphoto.R

/** First-run tip of the editor over the footer bar, shown once. */
class FooterTipFragment : TriIconSheetFragment() {
	override fun getTitleResId(): Int = R.string.tip_add_new
	override fun getStartIcon(): Drawable = ChevronIcon(0)
	override fun getMiddleIcon(): Drawable = ConcentricRingsIcon()
	override fun getEndIcon(): Drawable = ChevronIcon(2)

	/** Its caller hands the margin as "bottomMargin"; the sheet reads "marginBottom". */
	override fun setArguments(args: Bundle?) {
		args?.putInt("marginBottom", args.getInt("bottomMargin"))
		super.setArguments(args)
	}
}
