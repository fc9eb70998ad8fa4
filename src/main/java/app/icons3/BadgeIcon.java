package app.icons3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The highlight on the menu button a tip points at: a rounded square of the icon size plus the
 * padding on each side, centred in the bounds; kind 1 is filled in the accent colour, 0 only ringed.
 */
public final class BadgeIcon extends PaintedDrawable {
	public final float iconSize;
	public final float padding;
	public final float radius;
	public final int kind;

	public BadgeIcon(float iconSize, float padding, float radius, int kind) {
		this.iconSize = iconSize;
		this.padding = padding;
		this.radius = radius;
		this.kind = kind;
		paint.setColor(0xFF00C8FF);
		paint.setStyle(kind == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(Math.max(1f, padding * 0.25f));
	}

	@Override
	public void draw(Canvas canvas) {
		float half = iconSize * 0.5f + padding;
		float cx = getBounds().exactCenterX();
		float cy = getBounds().exactCenterY();
		canvas.drawRoundRect(new RectF(cx - half, cy - half, cx + half, cy + half), radius, radius, paint);
	}

	@Override
	public int getIntrinsicWidth() {
		return Math.round(iconSize + padding * 2f);
	}

	@Override
	public int getIntrinsicHeight() {
		return Math.round(iconSize + padding * 2f);
	}
}
