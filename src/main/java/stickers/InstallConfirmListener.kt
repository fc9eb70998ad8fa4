package stickers

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.fenleza.pinstaphoto.ui.StickerSelectionActivityKt

/**
 * Positive button of the install dialog: opens the store's page for the named app (kind 0),
 * in the store app or else in the browser.
 */
class InstallConfirmListener(val activity: StickerSelectionActivityKt, val kind: Int, val appName: String) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface?, which: Int) {
		dialog?.dismiss()
		val query = Uri.encode(appName)
		try {
			activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=$query&c=apps")))
		} catch (e: ActivityNotFoundException) {
			activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=$query&c=apps")))
		}
	}
}
