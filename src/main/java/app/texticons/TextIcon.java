package app.texticons;

import android.graphics.Canvas;

import app.icons3.BaseIcon;

/**
 * Placeholder art for this icon: one solid letter T in the icon's colour (white unless the caller gives
 * a colour); the variant number is kept for the caller.
 */
public final class TextIcon extends BaseIcon {
	public final int variant;

	public TextIcon(int variant, byte unused) {
		super(-1);
		this.variant = variant;
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawRect(size * 0.2f, size * 0.2f, size * 0.8f, size * 0.32f, paint);
		canvas.drawRect(size * 0.44f, size * 0.2f, size * 0.56f, size * 0.8f, paint);
	}
}
