/*
 * Draws one white filled glyph with fillPaint inside the square BaseIcon lays out, picked by kind.
 * Every kind past 2, not only 3, gets the large disc.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.Path;

/** A white filled glyph by kind: 0 a small disc, 1 a square, 2 a triangle, 3 a large disc. */
public final class FilledIcon extends BaseIcon {
	public final int kind;

	public FilledIcon(int kind) {
		super(-1);
		this.kind = kind;
	}

	@Override
	public void onDraw(Canvas canvas) {
		switch (kind) {
			case 0:
				canvas.drawCircle(centerX, centerY, size * 0.2f, fillPaint);
				break;
			case 1:
				canvas.drawRect(size * 0.2f, size * 0.2f, size * 0.8f, size * 0.8f, fillPaint);
				break;
			case 2: {
				// Built anew on each draw from the current size, with the apex at (0.5, 0.15) and
				// the base at 0.8 down, from 0.15 to 0.85 across.
				Path path = new Path();
				path.moveTo(size * 0.5f, size * 0.15f);
				path.lineTo(size * 0.85f, size * 0.8f);
				path.lineTo(size * 0.15f, size * 0.8f);
				path.close();
				canvas.drawPath(path, fillPaint);
				break;
			}
			default:
				canvas.drawCircle(centerX, centerY, size * 0.4f, fillPaint);
				break;
		}
	}
}
