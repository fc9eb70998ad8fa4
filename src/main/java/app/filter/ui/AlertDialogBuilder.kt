/*
 * Builds a vertical dialog body in code: a bold title on top, then either a message or, for kind
 * 4, a list whose item clicks dismiss the owning dialog before reaching the caller's listener. The
 * setters fill whichever view exists, and the list calls do nothing when no list was made.
 */
package app.filter.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView

/**
 * Content view of the app's alert dialogs: a title, then a message, or a list when kind is 4.
 */
class AlertDialogBuilder(context: Context, val kind: Int) : LinearLayout(context) {

	val titleView = TextView(context)
	val messageView = TextView(context)
	val listView: ListView? = if (kind == 4) ListView(context) else null

	init {
		orientation = VERTICAL
		// 20 dp turned into whole pixels for the screen density, for example 60 px at density 3;
		// the title keeps only half of it below.
		val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()
		titleView.setTypeface(titleView.typeface, Typeface.BOLD)
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
		titleView.setPadding(padding, padding, padding, padding / 2)
		addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
		if (listView != null) {
			addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
		} else {
			messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
			messageView.setPadding(padding, 0, padding, padding)
			addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
		}
	}

	fun setTitle(resId: Int) {
		titleView.setText(resId)
	}

	fun setTitle(title: CharSequence) {
		titleView.text = title
	}

	fun setMessage(resId: Int) {
		messageView.setText(resId)
	}

	fun setMessage(message: CharSequence) {
		messageView.text = message
	}

	fun setAdapter(adapter: ListAdapter?) {
		// This does nothing unless kind is 4, because listView is null otherwise.
		listView?.adapter = adapter
	}

	/** A click on a list item dismisses the dialog, then goes to the listener. */
	fun attachTo(dialog: Dialog, listener: AdapterView.OnItemClickListener?) {
		listView?.onItemClickListener = DismissingItemClickListener(dialog, listener)
	}
}
