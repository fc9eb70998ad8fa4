package grid

import android.content.Context
import android.widget.BaseAdapter
import android.widget.GridView
import app.thumbnail.FolderIconUtils

/**
 * Thumbnail loader of a grid with the given number of columns: each thumbnail is as wide as one
 * column of the screen.
 */
class ImageGridLoader(context: Context, gridView: GridView, adapter: BaseAdapter, columns: Int) :
	FolderIconUtils(context, gridView, adapter, context.resources.displayMetrics.widthPixels / columns)
