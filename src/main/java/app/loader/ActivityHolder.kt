package app.loader

import android.view.View
import app.tabs.TabStyleBarsContainer
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt

/**
 * A holder shared by reference: the editor a loader reports to (host), a view or binding
 * (item, binding), or a colour picker's tool bar (bar).
 */
class ActivityHolder() {

	@JvmField var item: Any? = null
	@JvmField var host: Any? = null
	var binding: Any? = null
	var bar: Any? = null

	constructor(activity: CalnelixPhotoActivityKt) : this() {
		host = activity
	}

	constructor(toolBar: TabStyleBarsContainer) : this() {
		bar = toolBar
	}

	companion object {
		private val WORK_TABLES = arrayOf("Dependency", "WorkSpec", "WorkTag", "SystemIdInfo", "WorkName", "WorkProgress", "Preference")

		/** Database role (MultiTypeHolder.migrate): every work table exists after a migration. */
		@JvmStatic
		fun validate(database: app.sqlite.SqlDatabase): app.validation.ValidationResult {
			val found = HashSet<String>()
			database.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { cursor ->
				while (cursor.moveToNext()) found.add(cursor.getString(0))
			}
			val missing = WORK_TABLES.filter { it !in found }
			return app.validation.ValidationResult(missing.isEmpty(), if (missing.isEmpty()) null else "missing tables " + missing)
		}

		/** Database role: creates the work tables (ids and the SystemIdInfo columns that are read). */
		@JvmStatic
		fun createTables(database: app.sqlite.SqlDatabase) {
			for (table in WORK_TABLES) {
				if (table == "SystemIdInfo") {
					database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`))")
				} else {
					database.execSQL("CREATE TABLE IF NOT EXISTS `$table` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
				}
			}
		}
	}

	/** A tap on the tool bar's title goes to this listener. */
	fun setListener(listener: View.OnClickListener) {
		((bar as TabStyleBarsContainer).titleView as View).setOnClickListener(listener)
	}
}
