package app.camera

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One row of the About drawer: an optional icon, a label, an optional description and a trailing
 * arrow that marks rows opening something further. The label may come from android:text.
 */
class AboutItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
	val icon = ImageView(context)
	val label = TextView(context)
	val description = TextView(context)
	val popupMark = TextView(context)

	init {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER_VERTICAL
		isClickable = true
		val density = resources.displayMetrics.density
		val padding = (12 * density).toInt()
		setPadding(padding, padding, padding, padding)
		icon.visibility = View.GONE
		addView(icon, LayoutParams((32 * density).toInt(), (32 * density).toInt()).apply { marginEnd = padding })
		val texts = LinearLayout(context)
		texts.orientation = VERTICAL
		label.setTextColor(0xFFFFFFFF.toInt())
		label.textSize = 16f
		description.setTextColor(0xFFB0B0B0.toInt())
		description.textSize = 13f
		description.visibility = View.GONE
		texts.addView(label)
		texts.addView(description)
		addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
		popupMark.text = "›"
		popupMark.setTextColor(0xFFB0B0B0.toInt())
		popupMark.textSize = 20f
		addView(popupMark)
		val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
		label.text = a.getText(0)
		a.recycle()
	}

	fun setLabel(resId: Int) = label.setText(resId)

	fun setDescription(text: String) {
		description.text = text
		description.visibility = View.VISIBLE
	}

	fun setDescription(resId: Int) = setDescription(resources.getString(resId))

	fun setImg(drawable: Drawable) {
		icon.setImageDrawable(drawable)
		icon.visibility = View.VISIBLE
	}

	/** Hides the trailing arrow, for rows that only show information or act at once. */
	fun disablePopup() {
		popupMark.visibility = View.GONE
	}
}
