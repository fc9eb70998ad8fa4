/*
 * One listener is made per button, with that button's kind. On a click it reaches the editor
 * activity and saves, switches this fragment away, or changes the activity's output size or format
 * and relabels the done control.
 */
package app.sheets

import android.content.Intent
import android.view.View
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt

/**
 * The save options' buttons: 0 save, 1 save and share, 2 close, 3 next output size id, 4 switch JPEG / PNG,
 * 5 pick the save folder (request 106).
 */
class OptionClickListener(val fragment: SaveOptionsFragment, val kind: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		val activity = fragment.requireActivity() as CalnelixPhotoActivityKt
		when (kind) {
			0, 1 -> activity.savePhoto(kind)
			2 -> activity.onFragmentSwitch(fragment, 0)
			3 -> {
				val picker = activity.outputImageSizePicker
				// Steps to the next size and wraps around: with three sizes and the current one at
				// index 2, (2 + 1) % 3 gives 0. An id not in the list gives indexOf -1, so the
				// first size is chosen.
				val next = (picker.sizes.indexOf(activity.selectedOutputSizeId) + 1) % picker.sizes.size
				activity.selectedOutputSizeId = picker.sizes[next]
				fragment.mDone.setLabelText(picker.sizeLabels[activity.selectedOutputSizeId], 0)
			}
			4 -> {
				// Toggles between 0 and 1; 1 is shown as PNG and 0 as JPEG.
				activity.saveType = 1 - activity.saveType
				fragment.mDone.setLabelText(if (activity.saveType == 1) "PNG" else "JPEG", 1)
			}
			5 -> {
				val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
				activity.startActivityForResult(106, intent)
			}
		}
	}
}
