package dialog

import android.os.Bundle
import fragment.BaseDialog

/** Builds the dialog for a dialog id. */
interface DialogHost {
	fun createDialog(dialogId: Int, args: Bundle?): BaseDialog
}
