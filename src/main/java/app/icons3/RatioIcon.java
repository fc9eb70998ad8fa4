/*
 * Sizes the rectangle so its longer side spans 0.76 of the icon and the shorter side keeps the w:h
 * ratio. Selected icons fill it in the highlight colour; others outline it in white.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.RectF;

/** An aspect-ratio option: a w:h rectangle centred in the icon, filled when selected. */
public final class RatioIcon extends BaseIcon {
	public final float ratioWidth;
	public final float ratioHeight;
	public final boolean selected;

	public RatioIcon(float ratioWidth, float ratioHeight, boolean selected) {
		super(selected ? 0xFF00C8FF : -1);
		this.ratioWidth = ratioWidth;
		this.ratioHeight = ratioHeight;
		this.selected = selected;
	}

	@Override
	public void onDraw(Canvas canvas) {
		float span = size * 0.76f;
		// For example, 3:4 at size 100 gives h 76 and w 57.
		float w = ratioWidth >= ratioHeight ? span : span * ratioWidth / ratioHeight;
		float h = ratioHeight >= ratioWidth ? span : span * ratioHeight / ratioWidth;
		RectF rect = new RectF(centerX - w * 0.5f, centerY - h * 0.5f, centerX + w * 0.5f, centerY + h * 0.5f);
		strokePaint.setStrokeWidth(size * 0.05f);
		canvas.drawRect(rect, selected ? fillPaint : strokePaint);
	}
}
