/*
 * Builds a confirmation dialog chosen by the "DialogId" argument, and keeps the host context as
 * its listener when that context implements ConfirmListener. Only id 100 builds a custom alert;
 * every other id uses the default DialogFragment dialog.
 */
package app.sheets

import com.fenleza.pinstaphoto.R
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.camera.NoOpListener
import app.filter.ui.AlertDialogBuilder
import app.imageviewer.DialogButtonListener

class ConfirmDialogFragment : DialogFragment() {
    var listener: ConfirmListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ConfirmListener leaves listener null instead of throwing.
        listener = context as? ConfirmListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val activity = requireActivity()

        // A missing DialogId reads as -1, so it takes the default branch.
        when (args.getInt("DialogId", -1)) {
            100 -> {
                val customView = AlertDialogBuilder(activity, 3)
                customView.setTitle(R.string.req_storage)

                val builder = AlertDialog.Builder(activity)
                builder.setView(customView)

                // The positive button's listener receives this fragment and the custom view.
                builder.setPositiveButton(
                    R.string.accept,
                    DialogButtonListener(this, 1, customView)
                )

                builder.setNegativeButton(
                    R.string.cancel,
                    NoOpListener(5)
                )

                return builder.create()
            }

            else -> {
                return super.onCreateDialog(savedInstanceState)
            }
        }
    }
}
