package callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt

/** Kind 4: keeps the editor's root clear of the system bars by padding it with their insets. */
class ActivityCallback(val kind: Int, val activity: CalnelixPhotoActivityKt) : OnApplyWindowInsetsListener {
	override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		v.setPadding(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
		return insets
	}
}
