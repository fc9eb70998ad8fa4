package app.icons3;

import android.graphics.Canvas;

import app.icons3.BaseIcon;

/**
 * Placeholder art for this icon: one solid square in the icon's colour (white unless the caller gives
 * a colour); the variant number is kept for the caller.
 */
public final class SolidIconSpec extends BaseIcon {
	public final int variant;

	public SolidIconSpec(int variant) {
		super(-1);
		this.variant = variant;
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawRect(size * 0.2f, size * 0.2f, size * 0.8f, size * 0.8f, paint);
	}
}
