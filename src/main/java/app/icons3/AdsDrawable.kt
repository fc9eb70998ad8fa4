package app.icons3

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A button icon with three states, each its own icon drawn at its own scale of the bounds: first
 * (normal) at aX, second (pressed) at bX, third (selected, checked or activated) at cX. Callers pass
 * s, 0.85 s, s, so a pressed button shrinks. A disabled button draws its icon faded.
 */
open class AdsDrawable(
	@JvmField val first: Drawable,
	@JvmField val second: Drawable,
	@JvmField val third: Drawable,
	@JvmField val aX: Float,
	@JvmField val bX: Float,
	@JvmField val cX: Float,
) : Drawable() {
	private var drawAlpha = 255

	private fun hasState(state: Int): Boolean = getState().contains(state)

	private fun isPressed(): Boolean = hasState(android.R.attr.state_pressed)

	private fun isSelected(): Boolean = hasState(android.R.attr.state_selected) ||
		hasState(android.R.attr.state_checked) || hasState(android.R.attr.state_activated)

	/** Disabled when the view has given a state that lacks state_enabled. */
	private fun isDisabled(): Boolean = getState().isNotEmpty() && !hasState(android.R.attr.state_enabled)

	/** The icon for the current state. */
	override fun getCurrent(): Drawable = if (isPressed()) second else if (isSelected()) third else first

	private fun currentScale(): Float = if (isPressed()) bX else if (isSelected()) cX else aX

	override fun isStateful(): Boolean = true

	override fun onStateChange(state: IntArray): Boolean {
		invalidateSelf()
		return true
	}

	override fun draw(canvas: Canvas) {
		val icon = current
		val bounds = bounds
		val side = (min(bounds.width(), bounds.height()) * currentScale()).roundToInt()
		icon.setBounds(0, 0, side, side)
		icon.alpha = if (isDisabled()) drawAlpha * 2 / 5 else drawAlpha
		val saved = canvas.save()
		canvas.translate((bounds.left + (bounds.width() - side) / 2).toFloat(), (bounds.top + (bounds.height() - side) / 2).toFloat())
		icon.draw(canvas)
		canvas.restoreToCount(saved)
	}

	override fun setAlpha(alpha: Int) {
		drawAlpha = alpha
		invalidateSelf()
	}

	override fun setColorFilter(colorFilter: ColorFilter?) {
		first.colorFilter = colorFilter
		second.colorFilter = colorFilter
		third.colorFilter = colorFilter
	}

	@Deprecated("Deprecated in Java")
	override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
