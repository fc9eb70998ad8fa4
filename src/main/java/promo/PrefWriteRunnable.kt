package promo

import android.content.SharedPreferences
import app.ui.actions.ActionsBase

/**
 * Writes one counter of the trial preferences off the UI thread. Kind 1 is the "TryTimes" save
 * counter.
 */
class PrefWriteRunnable(val value: Int, val kind: Int, val counter: ActionsBase) : Runnable {
	override fun run() {
		if (kind == 1) {
			synchronized(ActionsBase::class.java) {
				(counter.holder as SharedPreferences).edit().putInt("TryTimes", value).commit()
			}
		}
	}
}
