/*
 * Base for drawables that span their whole bounds instead of a centred square. onBoundsChange
 * records the bounds' width, height and local centre, then calls updateLayout; draw moves the
 * canvas to the bounds' top-left so drawIndicator works in local coordinates. Both paints carry
 * the one colour, linePaint as a round-capped stroke and handlePaint as a fill, and alpha and
 * colour filter go to both.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Base of indicator drawables that fill their whole bounds (not a square): width, height and
 * centre follow the bounds, updateLayout runs on each change and drawIndicator draws.
 */
public abstract class IndicatorBase extends Drawable {
	public final int color;
	public float width;
	public float height;
	public float centerX;
	public float centerY;
	public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public IndicatorBase(int color) {
		this.color = color;
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setColor(color);
		handlePaint.setStyle(Paint.Style.FILL);
		handlePaint.setColor(color);
	}

	public abstract void updateLayout();

	public abstract void drawIndicator(Canvas canvas);

	@Override
	protected void onBoundsChange(Rect bounds) {
		width = bounds.width();
		height = bounds.height();
		// This is the local centre, not a screen position: bounds (10, 20, 110, 60) give width
		// 100, height 40 and centre (50, 20).
		centerX = width * 0.5f;
		centerY = height * 0.5f;
		// Runs after the fields are set, so updateLayout sees the new size.
		updateLayout();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		int saved = canvas.save();
		// Without this shift, drawIndicator's local coordinates would land at the canvas origin
		// instead of on the bounds.
		canvas.translate(bounds.left, bounds.top);
		drawIndicator(canvas);
		canvas.restoreToCount(saved);
	}

	@Override
	public void setAlpha(int alpha) {
		linePaint.setAlpha(alpha);
		handlePaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		linePaint.setColorFilter(colorFilter);
		handlePaint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
