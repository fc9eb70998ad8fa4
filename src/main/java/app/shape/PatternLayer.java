package app.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import app.icons3.BaseIcon;

/**
 * A plain glyph picked by kind, in the colour: a disc, a square, a triangle, a diamond, a cross or
 * a ring, by kind modulo 6. Kind 14 is the pin's shadow (a soft dark disc) and 15 the pin head
 * (a disc with a dark ring).
 */
public class PatternLayer extends BaseIcon {
	public final int kind;
	private final Path path = new Path();

	/** A white glyph of the kind. */
	public PatternLayer(int kind, short unused) {
		this(-1, kind);
	}

	public PatternLayer(int color, int kind) {
		super(kind == 14 ? 0x55000000 : color);
		this.kind = kind;
	}

	@Override
	public void updatePath() {
		float s = size;
		path.reset();
		switch (kind % 6) {
			case 2:
				path.moveTo(s * 0.5f, s * 0.1f);
				path.lineTo(s * 0.9f, s * 0.85f);
				path.lineTo(s * 0.1f, s * 0.85f);
				path.close();
				break;
			case 3:
				path.moveTo(s * 0.5f, s * 0.08f);
				path.lineTo(s * 0.92f, s * 0.5f);
				path.lineTo(s * 0.5f, s * 0.92f);
				path.lineTo(s * 0.08f, s * 0.5f);
				path.close();
				break;
			case 4:
				path.addRect(new RectF(s * 0.4f, s * 0.1f, s * 0.6f, s * 0.9f), Path.Direction.CW);
				path.addRect(new RectF(s * 0.1f, s * 0.4f, s * 0.9f, s * 0.6f), Path.Direction.CW);
				break;
			default:
				break;
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		if (kind == 14) {
			canvas.drawCircle(centerX, centerY, s * 0.45f, fillPaint);
			return;
		}
		if (kind == 15) {
			canvas.drawCircle(centerX, centerY, s * 0.4f, fillPaint);
			strokePaint.setStrokeWidth(s * 0.08f);
			strokePaint.setColor(0xFF333333);
			canvas.drawCircle(centerX, centerY, s * 0.4f, strokePaint);
			return;
		}
		switch (kind % 6) {
			case 0:
				canvas.drawCircle(centerX, centerY, s * 0.4f, fillPaint);
				break;
			case 1:
				strokePaint.setStrokeWidth(s * 0.08f);
				canvas.drawRect(s * 0.15f, s * 0.15f, s * 0.85f, s * 0.85f, strokePaint);
				break;
			case 5:
				strokePaint.setStrokeWidth(s * 0.1f);
				canvas.drawCircle(centerX, centerY, s * 0.35f, strokePaint);
				break;
			default:
				canvas.drawPath(path, fillPaint);
				break;
		}
	}
}
