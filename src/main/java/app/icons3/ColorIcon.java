package app.icons3;

import android.graphics.Canvas;

/**
 * A colour chip: a disc in the colour; with a ring colour, a ring in that colour round it, so a
 * chip of a light colour still shows on a light bar.
 */
public class ColorIcon extends BaseIcon {
	public final int ringColor;
	public final boolean ringed;

	public ColorIcon(int color, int ringColor) {
		super(color);
		this.ringColor = ringColor;
		this.ringed = true;
	}

	public ColorIcon(int color) {
		super(color);
		this.ringColor = 0;
		this.ringed = false;
	}

	@Override
	public void onDraw(Canvas canvas) {
		float ring = ringed ? size * 0.08f : 0f;
		canvas.drawCircle(centerX, centerY, size * 0.5f - ring * 1.5f, fillPaint);
		if (ringed) {
			strokePaint.setStrokeWidth(ring);
			int alpha = strokePaint.getAlpha();
			strokePaint.setColor(ringColor);
			strokePaint.setAlpha(alpha);
			canvas.drawCircle(centerX, centerY, size * 0.5f - ring * 0.5f, strokePaint);
		}
	}
}
