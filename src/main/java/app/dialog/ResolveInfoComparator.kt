package app.dialog

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

/** Orders the apps offered for sharing or mail by their shown name. */
class ResolveInfoComparator(val packageManager: PackageManager) : Comparator<ResolveInfo> {
	override fun compare(a: ResolveInfo, b: ResolveInfo): Int =
		a.loadLabel(packageManager).toString().compareTo(b.loadLabel(packageManager).toString(), ignoreCase = true)
}
