/*
 * Builds a card in code: a message above a right-aligned row with one button per label, centred in
 * a padded outer layout. The listener receives the index of the clicked button's label in labels.
 */
package dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The plain card of the editor's info fragments: a message and a row of buttons. */
object InfoSheet {
	@JvmStatic
	fun build(context: Context, message: String, labels: IntArray, listener: (Int) -> Unit): View {
		val density = context.resources.displayMetrics.density
		// This is 16 dp in pixels: at density 2.0 it is 32 px, and toInt truncates any fraction.
		val pad = (16 * density).toInt()
		val card = LinearLayout(context)
		card.orientation = LinearLayout.VERTICAL
		card.setBackgroundColor(-1)
		card.setPadding(pad, pad, pad, pad)
		val text = TextView(context)
		text.text = message
		text.setTextColor(-16777216)
		card.addView(text)
		val row = LinearLayout(context)
		row.gravity = Gravity.END
		for (i in labels.indices) {
			val button = Button(context)
			button.setText(labels[i])
			// Each loop pass captures its own i, so the first label's button reports 0, the second
			// reports 1.
			button.setOnClickListener { listener(i) }
			row.addView(button)
		}
		card.addView(row)
		val root = LinearLayout(context)
		root.gravity = Gravity.CENTER
		root.setPadding(pad, pad, pad, pad)
		root.addView(card, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
		return root
	}
}
