package app.calnelix.clip

import android.view.View

/** The crop screen's ratio bar: kind 0 picks the ratio in the button's tag, kind 1 rotates it. */
class ModeClickListener(val fragment: ArClipFragment, val kind: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		if (kind == 0) fragment.selectRatio(v.tag as Int) else fragment.rotateRatio()
	}
}
