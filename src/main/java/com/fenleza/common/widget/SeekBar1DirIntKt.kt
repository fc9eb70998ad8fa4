package com.fenleza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import app.filter.ui.SeekBar1DirIntListener

/** A seek bar of whole numbers from 0 up to its max, reporting to a SeekBar1DirIntListener. */
class SeekBar1DirIntKt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {
	var listener: SeekBar1DirIntListener? = null

	fun setOnSeekBarChangeListener(l: SeekBar1DirIntListener?) {
		listener = l
		super.setOnSeekBarChangeListener(if (l == null) null else object : OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				if (fromUser) l.onProgressChanged(this@SeekBar1DirIntKt, progress)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) = l.onStartTracking(this@SeekBar1DirIntKt)

			override fun onStopTrackingTouch(seekBar: SeekBar) = l.onStopTracking(this@SeekBar1DirIntKt)
		})
	}

	/** Sets the range 0..max and the current value. */
	fun setRange(max: Int, value: Int) {
		this.max = max
		progress = value
	}

	fun getValue(): Int = progress

	fun setValue(value: Int) {
		progress = value
	}

	/** A step by the user (the icons beside the bar): moves the value by delta and reports it. */
	fun stepBy(delta: Int) {
		progress += delta
		listener?.onProgressChanged(this, progress)
	}
}
