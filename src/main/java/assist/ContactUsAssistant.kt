package assist

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.AdapterView
import app.filter.ui.IndexedItemClickListener
import app.loader.HostActivity
import com.fenleza.pinstaphoto.R
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt
import app.lazy.LazyValue

/**
 * The mail apps offered by the drawer's "contact us" row. The picked one gets a mail whose subject
 * names the app and whether it is the pro version.
 */
class ContactUsAssistant(activity: CameraPreviewActivityKt, val isPro: Boolean) : IndexedItemClickListener(activity) {
	val listener = LazyValue {
		AdapterView.OnItemClickListener { _, _, position, _ ->
			val host = host as HostActivity
			val info = (activities as ArrayList<*>)[position] as ResolveInfo
			val subject = host.getString(R.string.app_name) + (if (isPro) " Pro" else "")
			val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
			intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
			intent.putExtra(Intent.EXTRA_SUBJECT, subject)
			host.startActivity(intent)
		}
	}
}
