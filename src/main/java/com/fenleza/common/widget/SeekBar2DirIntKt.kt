package com.fenleza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import app.filter.ui.SeekBar2DirIntListener

/** A seek bar of whole numbers from a negative min to a max, reporting the signed value. */
class SeekBar2DirIntKt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {
	var minValue = 0
	var listener: SeekBar2DirIntListener? = null

	fun setOnSeekBarChangeListener(l: SeekBar2DirIntListener?) {
		listener = l
		super.setOnSeekBarChangeListener(if (l == null) null else object : OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				if (fromUser) l.onProgressChanged(this@SeekBar2DirIntKt, progress + minValue)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {}

			override fun onStopTrackingTouch(seekBar: SeekBar) {}
		})
	}

	/** Sets the range min..max and the current value. */
	fun setRange(max: Int, min: Int, value: Int) {
		minValue = min
		this.max = max - min
		progress = value - min
	}

	fun getValue(): Int = progress + minValue

	fun setValue(value: Int) {
		progress = value - minValue
	}

	/** A step by the user (the icons beside the bar): moves the value by delta and reports it. */
	fun stepBy(delta: Int) {
		progress += delta
		listener?.onProgressChanged(this, getValue())
	}
}
