package app.texticons;

import android.graphics.Canvas;

import app.icons3.BaseIcon;

/**
 * Placeholder art for this icon: one solid set of lines in the icon's colour (white unless the caller gives
 * a colour); the variant number is kept for the caller.
 */
public final class TextLayoutIcon extends BaseIcon {
	public final int variant;

	public final int layout;

	public TextLayoutIcon(int variant, int layout, byte unused) {
		super(-1);
		this.variant = variant;
		this.layout = layout;
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawRect(size * 0.2f, size * 0.25f, size * 0.8f, size * 0.35f, paint);
		canvas.drawRect(size * 0.2f, size * 0.45f, size * 0.8f, size * 0.55f, paint);
		canvas.drawRect(size * 0.2f, size * 0.65f, size * 0.6f, size * 0.75f, paint);
	}
}
