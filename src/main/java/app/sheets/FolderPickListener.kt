package app.sheets

import app.filter.ui.OnItemPickListener

/**
 * Host of the picker's folder list (FolderListFragment.mListener): told when the list is done
 * with.
 */
interface FolderPickListener : OnItemPickListener

typealias PickerListener = FolderPickListener
