package fragment

/** The dialogs the editor builds by id (see ProActivity.createDialog). */
abstract class BaseDialog : BaseDialogFragment()
