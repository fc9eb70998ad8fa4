/*
 * Hosts CategoryPickerFragment alone in a bare FragmentActivity that implements
 * CategoryPickerListener, passes category codes 1, 2, 3 and 5 under "newSbItemCategories", and
 * checks that the grid shows one labelled cell per code in the given order and that the back
 * button reaches the host's onCategoryPickerDone.
 */
package app.categories

import android.os.Bundle
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenleza.pinstaphoto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryPickerFragmentTest {

	/**
	 * The host activity itself is the listener, since it is given to the fragment no other way;
	 * done records that the call arrived.
	 */
	class Host : FragmentActivity(), CategoryPickerListener {
		var done = false
		override fun onCategoryPickerDone() {
			done = true
		}
	}

	@Test
	fun pickerListsTheGivenCategoriesAndBackClosesIt() {
		val host = Robolectric.buildActivity(Host::class.java).setup().get()
		val picker = CategoryPickerFragment()
		picker.arguments = Bundle().apply { putIntArray("newSbItemCategories", intArrayOf(1, 2, 3, 5)) }
		host.supportFragmentManager.beginTransaction().add(android.R.id.content, picker).commitNow()

		val grid = picker.requireView().findViewById<GridView>(R.id.category_grid_view)!!
		assertEquals(4, grid.adapter.count)
		val labels = (0 until 4).map { (grid.adapter.getView(it, null, grid) as TextView).text.toString() }
		assertEquals(listOf("Text", "Sticker", "Pen", "Shape"), labels)

		picker.requireView().findViewById<TextView>(R.id.category_back_btn)!!.performClick()
		assertTrue(host.done)
	}
}
