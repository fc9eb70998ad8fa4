package app.symbols;

import android.graphics.Canvas;

import app.icons3.BaseIcon;

/**
 * Placeholder art for this icon: one solid circle in the icon's colour (white unless the caller gives
 * a colour); the variant number is kept for the caller.
 */
public final class ThanksIcon extends BaseIcon {
	public final int variant;

	public ThanksIcon(int variant) {
		super(-1);
		this.variant = variant;
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawCircle(centerX, centerY, size * 0.35f, paint);
	}
}
