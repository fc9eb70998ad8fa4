package common

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.loader.ProActivity
import com.fenleza.pinstaphoto.R

/**
 * Asks the user to pick the save folder again; the picked tree comes back to the host under the
 * "requestCode" argument.
 */
class SaveDirRequestFragment : DialogFragment() {
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().let { activity ->
		val requestCode = arguments?.getInt("requestCode", 0) ?: 0
		AlertDialog.Builder(activity)
			.setTitle(R.string.save_dir_request_title)
			.setMessage(R.string.save_dir_request_msg)
			.setPositiveButton(R.string.save_dir_request_pick) { _, _ ->
				val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
				(activity as ProActivity).startActivityForResult(requestCode, intent)
			}
			.setNegativeButton(R.string.exit_confirm_no, null)
			.create()
	}
}
