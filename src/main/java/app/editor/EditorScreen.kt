package app.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.sheets.BaseFragment

/**
 * The photo's filter screen (footer action 6), opened with the grid's "filterIndex" and
 * "vignetteAlpha". Its colour settings are changed through DispatchHandler kind 6.
 */
class EditorScreen : BaseFragment() {
	var destroyed = false
	val settings = Settings()
	private var summary: TextView? = null

	/** One colour value of the screen. */
	class Value {
		var value = 0
			private set

		fun setValue(v: Int) {
			value = v
		}
	}

	class Settings {
		val color = Value()
		val gridColor = Value()
		val textColor = Value()
		var version = 0

		fun update() {
			version++
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val root = LinearLayout(inflater.context)
		root.setBackgroundColor(-1)
		val text = TextView(inflater.context)
		summary = text
		root.addView(text)
		refreshViews(this)
		return root
	}

	override fun onDestroy() {
		destroyed = true
		super.onDestroy()
	}

	companion object {
		@JvmStatic
		fun refreshViews(f: EditorScreen) {
			val args = f.arguments
			f.summary?.text = "filter " + (args?.getInt("filterIndex", -1) ?: -1) + ", vignette " + (args?.getInt("vignetteAlpha", 0) ?: 0)
			f.summary?.setTextColor(0xFF000000.toInt() or f.settings.textColor.value)
		}
	}
}
