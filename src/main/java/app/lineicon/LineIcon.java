package app.lineicon;

import android.graphics.Canvas;

import app.icons3.BaseIcon;

/**
 * Placeholder art for this icon: one solid bar in the icon's colour (white unless the caller gives
 * a colour); the variant number is kept for the caller.
 */
public final class LineIcon extends BaseIcon {
	public final int variant;

	public LineIcon(int variant) {
		super(-1);
		this.variant = variant;
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawRect(size * 0.15f, size * 0.45f, size * 0.85f, size * 0.55f, paint);
	}
}
