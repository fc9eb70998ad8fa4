package stickers

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import app.util.AppUtils
import com.fenleza.pinstaphoto.ui.StickerSelectionActivityKt

/**
 * Taps in the sticker picker. Type 1: a set was chosen, its stickers are shown on the next page.
 * Type 0: a sticker was chosen; the activity ends with its set ("Category") and its position in
 * the set ("Index").
 */
class StickerItemClickListener(val activity: StickerSelectionActivityKt, val type: Int) : AdapterView.OnItemClickListener {

	override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		if (type == 1) {
			activity.pendingPosition = position
			activity.stickerAdapter.notifyDataSetChanged()
			val flipper = activity.viewBinding.viewFlipper
			if (flipper.displayedChild == 0) {
				AppUtils.setFlipAnimations(flipper, 100, 100)
				flipper.showNext()
			}
		} else {
			val intent = Intent()
			intent.putExtra("Category", activity.pendingPosition)
			intent.putExtra("Index", position)
			activity.setResult(Activity.RESULT_OK, intent)
			activity.finish()
		}
	}
}
