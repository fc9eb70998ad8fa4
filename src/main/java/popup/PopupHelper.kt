package popup

import android.widget.PopupWindow

/** The title bar's drop-down popup. */
class PopupHelper(val window: PopupWindow) {
	fun dismiss() {
		window.dismiss()
	}
}
