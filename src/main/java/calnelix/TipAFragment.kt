package calnelix

import android.graphics.drawable.Drawable
import app.icons3.ChevronIcon
import app.sheets.TopTriIconSheetFragment

/** First-run tip of the editor under the title bar: the frame's aspect ratio. */
class TipAFragment : TopTriIconSheetFragment() {
	override fun getStartIcon(): Drawable = ChevronIcon(0)
	override fun getMiddleIcon(): Drawable = ChevronIcon(1)
	override fun getEndIcon(): Drawable = ChevronIcon(2)
}
