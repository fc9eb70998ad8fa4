package colorpicker

import android.view.View
import android.widget.LinearLayout
import app.photo.ResourceHolder
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt
import databinding.ColorMapBinding
import databinding.HexInputBinding

/**
 * Buttons of ColorPickerFragment, by kind: 0 switches between the map panel and the hex keypad,
 * 1 applies the typed hex colour, 3 the colour of the map, and 2 and 4 close the picker unchanged.
 */
class PickerActionListener(val fragment: ColorPickerFragment, val kind: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		if (kind != 0 && fragment.listener == null) return
		val host = fragment.listener as CalnelixPhotoActivityKt?
		when (kind) {
			0 -> {
				val content = fragment.binding!!.content as LinearLayout
				content.removeViewAt(0)
				if (fragment.tabIndex == 0) {
					fragment.tabIndex = 1
					content.addView((fragment.colorModel!!.first as HexInputBinding).root, fragment.mHexInputLayoutParams)
				} else {
					fragment.tabIndex = 0
					content.addView((fragment.colorView!!.binding as ColorMapBinding).root, fragment.sliderLayoutParams)
				}
			}
			1 -> {
				val hex = (fragment.colorModel as ResourceHolder).second as String
				// Only a full six-digit value is a colour; a shorter one leaves the picker open.
				if (hex.length != 6) return
				host!!.applyActionItemValue(0xFF000000.toInt() or hex.toInt(16))
				host.removeSubFragment()
			}
			3 -> {
				host!!.applyActionItemValue(fragment.colorView!!.color)
				host.removeSubFragment()
			}
			else -> host!!.removeSubFragment()
		}
	}
}
