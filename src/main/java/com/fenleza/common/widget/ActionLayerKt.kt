package com.fenleza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import app.filter.ui.ImageAdapter

/**
 * A row of action views made by an adapter: a BaseAdapter gives each view, an ImageAdapter the
 * image of each position. A click on one reports the view, whose tag is its
 * position, to the action click listener.
 */
class ActionLayerKt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
	private var adapter: Any? = null
	private var actionListener: OnClickListener? = null

	init {
		orientation = HORIZONTAL
	}

	fun getAdapter(): Any? = adapter

	fun setAdapter(adapter: Any?) {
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
		val count = if (a is BaseAdapter) a.count else (a as ImageAdapter).count
		for (i in 0 until count) {
			val v: View = if (a is BaseAdapter) a.getView(i, null, this) else ImageView(context).also { (a as ImageAdapter).bindImage(it, i) }
			v.tag = i
			v.setOnClickListener(actionListener)
			addView(v, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
		}
	}
}
