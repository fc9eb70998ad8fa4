package app.arrows;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import app.icons3.BaseIcon;

/**
 * A rotate arrow: three quarters of a circle with an arrow head; kind 5 turns clockwise, any other
 * kind (6) is its mirror, turning anticlockwise.
 */
public final class ArrowIcon extends BaseIcon {
	public final int kind;

	public ArrowIcon(int kind, byte unused) {
		super(-1);
		this.kind = kind;
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		canvas.save();
		if (kind != 5) {
			canvas.scale(-1f, 1f, centerX, centerY);
		}
		strokePaint.setStrokeWidth(s * 0.07f);
		RectF arc = new RectF(s * 0.2f, s * 0.2f, s * 0.8f, s * 0.8f);
		canvas.drawArc(arc, 180f, 270f, false, strokePaint);
		// The head sits at the arc's end (the left of the circle), pointing up.
		Path head = new Path();
		head.moveTo(s * 0.08f, s * 0.5f);
		head.lineTo(s * 0.32f, s * 0.5f);
		head.lineTo(s * 0.2f, s * 0.34f);
		head.close();
		canvas.drawPath(head, fillPaint);
		canvas.restore();
	}
}
