package app.sheets

import android.view.View
import android.widget.AdapterView

/** Kind 0: a folder row opens that folder. Kind 1: a file row picks the folder it is in. */
class FileItemClickListener(val fragment: FileBrowserFragment, val kind: Int) : AdapterView.OnItemClickListener {
	override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
		val adapter = parent.adapter as FileAdapter
		val file = adapter.getItem(position)
		if (kind == 0) {
			fragment.pathStack.add(file)
			fragment.loadItems()
		fragment.updateTitleBar()
		fragment.dirAdapter?.notifyDataSetChanged()
		fragment.fileAdapter?.notifyDataSetChanged()
		} else {
			fragment.listener?.onPathPicked(file.parentFile?.path ?: file.path)
		}
	}
}
