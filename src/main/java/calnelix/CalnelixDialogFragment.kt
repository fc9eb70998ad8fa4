package calnelix

import fragment.BaseDialog

/** The editor's dialog; its "DialogId" argument tells which one it is. */
class CalnelixDialogFragment : BaseDialog()
