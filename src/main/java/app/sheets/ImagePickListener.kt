package app.sheets

import app.filter.ui.OnItemPickListener

/**
 * Host of the picker's image grid (ImageGridFragment.mListener): told when the grid is done with.
 */
interface ImagePickListener : OnItemPickListener

typealias ItemPickHost = ImagePickListener
