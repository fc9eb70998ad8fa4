/*
 * Feeds the picker's folder list from the shared FolderLoadState singleton. The count is read
 * while holding the FolderLoadState class lock. Each row shows the folder name with the size of
 * its image list in imagesMap and hands the cover to the fragment's thumbnail loader. Recycled
 * rows keep their icon and label views in the fragment's iconCache, keyed by the row view.
 */
package app.sheets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.ui.actions.FolderLoadState
import com.fenleza.pinstaphoto.R

/**
 * Rows of the picker's folder list: the cover thumbnail, the folder name and its image count,
 * read from the shared FolderLoadState.
 */
class FolderAdapter(val fragment: FolderListFragment, context: Context) : BaseAdapter() {

	private val inflater = LayoutInflater.from(context)

	/**
	 * Gives 0 until the state and its folder list exist, so the list can be shown before loading
	 * ends.
	 */
	override fun getCount(): Int = synchronized(FolderLoadState::class.java) {
		FolderLoadState.instance?.folderList?.size ?: 0
	}

	override fun getItem(position: Int): Any = FolderLoadState.instance!!.getFolderAt(position)

	override fun getItemId(position: Int): Long = position.toLong()

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val view = convertView ?: inflater.inflate(R.layout.folder_list_item, parent, false)
		// Index 0 is the icon and 1 the name; the cache spares findViewById calls on recycled
		// rows.
		val holder = fragment.iconCache.get(view) as? Array<*>
			?: arrayOf(view.findViewById<ImageView>(R.id.folder_item_icon), view.findViewById<TextView>(R.id.folder_item_name)).also { fragment.iconCache.put(view, it) }
		val state = FolderLoadState.instance!!
		val folder = state.getFolderAt(position)
		// A folder with no entry in imagesMap shows "(0)" after its name.
		val count = state.imagesMap?.get(folder.key)?.size ?: 0
		(holder[1] as TextView).text = folder.name + " (" + count + ")"
		fragment.mFolderIconUtils?.loadThumbnail(holder[0] as ImageView, folder.coverImage, position)
		return view
	}
}
