package app.sheets

import android.view.View

/**
 * The file browser's buttons: 0 the storage root, 1 the first folder of the path, 2 reload,
 * 3 up one folder, 4 pick the folder shown.
 */
class FileBrowserClickListener(val fragment: FileBrowserFragment, val kind: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		val stack = fragment.pathStack
		when (kind) {
			0, 1 -> while (stack.size > 1) stack.removeAt(stack.size - 1)
			3 -> if (stack.size > 1) stack.removeAt(stack.size - 1)
			4 -> {
				fragment.listener?.onPathPicked(stack[stack.size - 1].path)
				return
			}
		}
		fragment.loadItems()
		fragment.updateTitleBar()
		fragment.dirAdapter?.notifyDataSetChanged()
		fragment.fileAdapter?.notifyDataSetChanged()
	}
}
