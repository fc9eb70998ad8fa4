package com.fenleza.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import app.filter.ui.ContainerSize

/**
 * A footer bar: an optional back button, then a scrolling row of icon-and-label buttons. Each
 * button's tag is its index, which the bar's ActionClickListener maps to an action.
 */
class ImgLabelBtnBarKt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
	private val btnBack = TextView(context)
	val scrollView = HorizontalScrollView(context)
	val btnsContainer = LinearLayout(context)
	private var buttonSize = ContainerSize(0, 0)

	init {
		orientation = HORIZONTAL
		btnBack.text = "<"
		btnBack.textSize = 18f
		btnBack.gravity = android.view.Gravity.CENTER
		btnBack.visibility = View.GONE
		addView(btnBack, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
		scrollView.isHorizontalScrollBarEnabled = false
		scrollView.addView(btnsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
		addView(scrollView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
	}

	/** The bar spans barSize.width; buttons are a fifth of it wide and the bar's height high. */
	fun init(barSize: ContainerSize, color: Int) {
		setBackgroundColor(color)
		buttonSize = ContainerSize(barSize.width / 5, barSize.height)
	}

	fun getBtnBack(): View {
		btnBack.visibility = View.VISIBLE
		return btnBack
	}

	fun initItems(count: Int, selectable: Boolean) {
		btnsContainer.removeAllViews()
		for (i in 0 until count) {
			val button = ImgLabelBtnKt(context)
			button.tag = i
			btnsContainer.addView(button, LayoutParams(buttonSize.width, if (buttonSize.height > 0) buttonSize.height else LayoutParams.MATCH_PARENT))
		}
	}

	fun getButton(index: Int): ImgLabelBtnKt = btnsContainer.getChildAt(index) as ImgLabelBtnKt

	fun setItem(index: Int, icon: Drawable?, labelRes: Int) {
		val button = getButton(index)
		button.imageView.setImageDrawable(icon)
		button.textView.setText(labelRes)
	}

	fun setItemListener(index: Int, listener: OnClickListener?) {
		getButton(index).setOnClickListener(listener)
	}

	fun clearSelection() {
		for (i in 0 until btnsContainer.childCount) btnsContainer.getChildAt(i).isSelected = false
	}

	fun resetScroll() {
		scrollView.scrollTo(0, 0)
	}

	/** The footer button bar's names for the calls above (SbSelectionController, SwitchItemClickListener, the filter screen). */
	fun initButtons(count: Int, selectable: Boolean) = initItems(count, selectable)

	fun setButtonCount(count: Int, selectable: Boolean) = initItems(count, selectable)

	fun setButton(index: Int, icon: Drawable?, labelRes: Int) = setItem(index, icon, labelRes)

	fun setButtonListener(index: Int, listener: OnClickListener?) = setItemListener(index, listener)

	/** Shows the buttons just set, scrolled back to the first. */
	fun applyButtons() {
		resetScroll()
		requestLayout()
	}
}
