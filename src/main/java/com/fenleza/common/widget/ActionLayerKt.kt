package com.fenleza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.BaseAdapter
import android.widget.LinearLayout

/**
 * A row of action views made by an adapter. A click on one reports the view, whose tag is its
 * position, to the action click listener.
 */
class ActionLayerKt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
	private var adapter: BaseAdapter? = null
	private var actionListener: OnClickListener? = null

	init {
		orientation = HORIZONTAL
	}

	fun getAdapter(): BaseAdapter? = adapter

	fun setAdapter(adapter: BaseAdapter?) {
		this.adapter = adapter
		refresh()
	}

	fun setOnActionClickListener(listener: OnClickListener?) {
		actionListener = listener
		refresh()
	}

	fun refresh() {
		removeAllViews()
		val a = adapter ?: return
		for (i in 0 until a.count) {
			val v: View = a.getView(i, null, this)
			v.tag = i
			v.setOnClickListener(actionListener)
			addView(v, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
		}
	}
}
