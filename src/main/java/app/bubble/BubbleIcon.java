package app.bubble;

import android.graphics.Canvas;

import app.icons3.BaseIcon;

/**
 * Placeholder art for this icon: one solid rounded box in the icon's colour (white unless the caller gives
 * a colour); the variant number is kept for the caller.
 */
public final class BubbleIcon extends BaseIcon {
	public final int variant;

	public BubbleIcon(int variant, byte unused) {
		super(-1);
		this.variant = variant;
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawRoundRect(size * 0.15f, size * 0.25f, size * 0.85f, size * 0.65f, size * 0.1f, size * 0.1f, paint);
	}
}
