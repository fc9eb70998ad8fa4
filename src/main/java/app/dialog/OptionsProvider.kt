package app.dialog

import android.widget.AdapterView
import app.imageviewer.ItemListAdapter

/**
 * Host of ListPickerDialog: the list adapter (getAdapter) and item listener (getItemListener) for
 * each request code. Screens override one of the other names of each.
 */
interface OptionsProvider {

	fun getAdapter(reqCode: Int): ItemListAdapter? = createAssistantFragment(reqCode)

	fun getItemListener(reqCode: Int): AdapterView.OnItemClickListener? = getItemClickListener(reqCode)

	fun createAssistantFragment(reqCode: Int): ItemListAdapter? = createDrawerItemBinder(reqCode)

	fun createDrawerItemBinder(itemIndex: Int): ItemListAdapter? = null

	fun getItemClickListener(reqCode: Int): AdapterView.OnItemClickListener? = getDrawerItemClickListener(reqCode)

	fun getDrawerItemClickListener(itemIndex: Int): AdapterView.OnItemClickListener? = null
}
