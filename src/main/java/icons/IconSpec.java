package icons;

import android.graphics.Canvas;
import android.graphics.Path;

import app.icons3.BaseIcon;

/** An editor tool glyph by kind: 0 a pencil, 1 a text "T", 2 an eraser block. */
public final class IconSpec extends BaseIcon {
	public final int kind;

	public IconSpec(int kind) {
		super(-1);
		this.kind = kind;
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		switch (kind) {
			case 0: {
				Path pencil = new Path();
				pencil.moveTo(s * 0.7f, s * 0.12f);
				pencil.lineTo(s * 0.88f, s * 0.3f);
				pencil.lineTo(s * 0.35f, s * 0.83f);
				pencil.lineTo(s * 0.12f, s * 0.88f);
				pencil.lineTo(s * 0.17f, s * 0.65f);
				pencil.close();
				canvas.drawPath(pencil, fillPaint);
				break;
			}
			case 1:
				canvas.drawRect(s * 0.2f, s * 0.15f, s * 0.8f, s * 0.3f, fillPaint);
				canvas.drawRect(s * 0.42f, s * 0.15f, s * 0.58f, s * 0.85f, fillPaint);
				break;
			default:
				canvas.save();
				canvas.rotate(-45f, centerX, centerY);
				canvas.drawRect(s * 0.2f, s * 0.35f, s * 0.8f, s * 0.65f, fillPaint);
				canvas.restore();
				break;
		}
	}
}
