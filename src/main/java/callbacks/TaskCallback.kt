package callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Kinds 3, 5 and 10 (image viewer, sticker picker, image picker): keeps the screen's root clear
 * of the system bars by padding it with their insets. As a Runnable (kind 9) it runs its target.
 */
class TaskCallback(val kind: Int, val target: Any?) : OnApplyWindowInsetsListener, Runnable {

	override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		v.setPadding(insets.systemWindowInsetLeft, insets.systemWindowInsetTop,
			insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
		return insets
	}

	override fun run() {
		(target as? Runnable)?.run()
	}
}
