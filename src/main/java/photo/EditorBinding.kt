package photo

import android.content.Context

/** The editor's shared font-picker state; one instance for the app. */
class EditorBinding(context: Context) {
	val appContext: Context = context.applicationContext

	companion object {
		@JvmField
		@Volatile
		var instance: EditorBinding? = null
	}
}
