/*
 * One positive-button listener serves three dialogs. code decides which dialog type the fragment
 * is cast to and which host method runs. A null listener or any other code does nothing.
 */
package app.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/** Positive button of ConfirmDialog (0), YesNoDialog (1) and RetryDialog (2). */
class ConfirmClickListener(val fragment: DialogFragment, val code: Int) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface, which: Int) {
		when (code) {
			0 -> (fragment as ConfirmDialog).listener?.onSaveConfirmed()
			1 -> (fragment as YesNoDialog).listener?.onAdAccepted()
			2 -> (fragment as RetryDialog).listener?.onRetryConfirmed()
		}
	}
}
