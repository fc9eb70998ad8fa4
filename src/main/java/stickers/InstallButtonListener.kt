package stickers

import android.os.Bundle
import android.view.View
import com.fenleza.pinstaphoto.R
import com.fenleza.pinstaphoto.ui.StickerSelectionActivityKt

/**
 * A companion-app notice of the sticker picker was tapped (index 0 first, 1 second): the install
 * dialog (id 100) asks about that app.
 */
class InstallButtonListener(val activity: StickerSelectionActivityKt, val index: Int) : View.OnClickListener {

	override fun onClick(v: View?) {
		val appName = activity.getString(if (index == 0) R.string.sticker_app_square else R.string.sticker_app_collage)
		val args = Bundle()
		args.putString("AppName", appName)
		activity.isInstallDialogShown = true
		activity.showDialogById(100, args)
	}
}
