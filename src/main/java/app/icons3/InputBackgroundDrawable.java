/*
 * Draws a dark rounded box with a 2-pixel light frame over the whole bounds. The fill is drawn
 * before the frame so the frame lies on top, and alpha and colour filter go to both paints.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background of the colour picker's hex input field: a dark rounded box with a light frame, so the
 * typed digits stay readable.
 */
public final class InputBackgroundDrawable extends Drawable {
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public InputBackgroundDrawable() {
		fillPaint.setColor(0xFF222222);
		framePaint.setColor(0xFFAAAAAA);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2f);
	}

	@Override
	public void draw(Canvas canvas) {
		rect.set(getBounds());
		// Insetting by half the 2-pixel stroke width keeps the frame inside the bounds rather than
		// cut off at the edges.
		rect.inset(1f, 1f);
		// The corner radius follows the height: bounds 40 high are inset to 38, giving a radius of
		// 7.6.
		float radius = rect.height() * 0.2f;
		canvas.drawRoundRect(rect, radius, radius, fillPaint);
		canvas.drawRoundRect(rect, radius, radius, framePaint);
	}

	@Override
	public void setAlpha(int alpha) {
		fillPaint.setAlpha(alpha);
		framePaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		fillPaint.setColorFilter(colorFilter);
		framePaint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
