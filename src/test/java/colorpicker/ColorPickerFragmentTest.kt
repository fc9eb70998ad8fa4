/*
 * Robolectric tests of the colour picker fragment and the label list adapter. The picker is added
 * to a bare FragmentActivity, and its content layout is checked before and after a click on the
 * map panel's title bar. The adapter's rows are inflated directly, and the level of each row's
 * indicator drawable is read.
 */
package colorpicker

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.color.LabelAdapter
import app.loader.HostActivity
import databinding.ColorMapBinding
import databinding.HexInputBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorPickerFragmentTest {

	class Host : HostActivity()

	private fun openPicker(color: Int): ColorPickerFragment {
		val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
		val picker = ColorPickerFragment()
		/**
		 * 0xFFFFFFFF.toInt() is opaque white as a signed Int, that is -1.
		 */
		picker.requireArguments().putInt("inputColor", color)
		/**
		 * commitNow() adds the fragment at once, so its views and bindings exist when the test
		 * reads them.
		 */
		activity.supportFragmentManager.beginTransaction().add(android.R.id.content, picker, "SubFragment").commitNow()
		return picker
	}

	@Test
	fun titleOfTheMapPanelSwitchesToTheHexKeypad() {
		val picker = openPicker(0xFFFFFFFF.toInt())
		val content = picker.binding!!.content as LinearLayout
		val map = picker.colorView!!.binding as ColorMapBinding
		assertSame(map.root, content.getChildAt(0))

		val mapBar = map.root.getChildAt(0) as android.view.ViewGroup
		mapBar.getChildAt(1).performClick()

		assertEquals(1, picker.tabIndex)
		assertSame((picker.colorModel!!.first as HexInputBinding).root, content.getChildAt(0))
	}

	@Test
	fun labelsOnlyListMarksTheSelectedRow() {
		val host = Robolectric.buildActivity(Host::class.java).setup().get()
		val adapter = LabelAdapter(arrayOf("Map", "Hex"), host)
		adapter.selectedPosition = 1
		val parent = FrameLayout(host)

		val levels = (0..1).map { position ->
			val row = adapter.getView(position, null, parent)
			(row.findViewById<ImageView>(com.fenleza.pinstaphoto.R.id.label_row_indicator)!!.drawable as Drawable).level
		}
		// With selectedPosition 1, row 0 reports level 1 and row 1 reports level 0.
		assertEquals(listOf(1, 0), levels)
	}
}
