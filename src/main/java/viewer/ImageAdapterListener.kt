package viewer

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.content.FileProvider
import app.dialog.ListPickerDialog
import app.filter.ui.ViewImageClickListener
import com.fenleza.pinstaphoto.ui.ImageViewerActivityKt
import java.io.File

/**
 * Item clicks of the image viewer. Kind 0: a row of the options dialog of the selected image
 * (0 delete, 1 share); kind 1: a grid tap opens the image; kind 2: a grid tap in select mode
 * checks or unchecks the image.
 */
class ImageAdapterListener(val activity: ImageViewerActivityKt, val kind: Int) : AdapterView.OnItemClickListener {

	override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		when (kind) {
			0 -> when (position) {
				0 -> activity.showAppDialog(101, null)
				1 -> {
					val assistant = activity.shareImageAssistant
					val packageManager = assistant.packageManager as PackageManager
					val intent = Intent(Intent.ACTION_SEND).setType("image/*")
					assistant.activities = ArrayList(packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY))
					(assistant.items.get() as ViewImageClickListener).uri = activity.imageInfos[activity.selectedPosition].uri
					val dialog = ListPickerDialog()
					dialog.arguments = Bundle().apply { putInt("infoFor", 1) }
					activity.showDialogFragment(dialog)
				}
			}
			1 -> {
				var uri = activity.imageInfos[position].uri
				// file uris go out through the file provider from Android 7 on
				if (uri.scheme == "file" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(uri.path!!))
				}
				val intent = Intent(Intent.ACTION_VIEW)
				intent.setDataAndType(uri, "image/*")
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
				activity.startActivity(intent)
			}
			else -> {
				val checked = activity.checkedPositions
				checked.put(position, !checked.get(position))
				activity.imageAdapter?.notifyDataSetChanged()
			}
		}
	}
}
