package app.icon;

import android.graphics.Canvas;
import android.graphics.Path;

/** An orange triangle filling the top-right half of the box; kind turns it by quarter turns. */
public final class CornerIcon extends BaseIcon {
	public final int kind;

	public CornerIcon(int kind) {
		this.kind = kind;
	}

	@Override
	public void drawIcon(Canvas canvas) {
		Path path = new Path();
		path.moveTo(0f, 0f);
		path.lineTo(size, 0f);
		path.lineTo(size, size);
		path.close();
		fillPaint.setColor(0xFFFF9800);
		canvas.save();
		canvas.rotate(90f * kind, size * 0.5f, size * 0.5f);
		canvas.drawPath(path, fillPaint);
		canvas.restore();
	}
}
