package app.icons3;

import android.graphics.Canvas;
import android.graphics.RectF;

/** The background option: a white frame whose inside is split into a grey and a blue half. */
public final class BkgIcon extends BaseIcon {
	public BkgIcon() {
		super(-1);
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		RectF box = new RectF(s * 0.15f, s * 0.15f, s * 0.85f, s * 0.85f);
		int alpha = fillPaint.getAlpha();
		fillPaint.setColor(0xFF9E9E9E);
		fillPaint.setAlpha(alpha);
		canvas.drawRect(box.left, box.top, box.right, box.centerY(), fillPaint);
		fillPaint.setColor(0xFF3F7FBF);
		fillPaint.setAlpha(alpha);
		canvas.drawRect(box.left, box.centerY(), box.right, box.bottom, fillPaint);
		strokePaint.setStrokeWidth(s * 0.06f);
		canvas.drawRect(box, strokePaint);
	}
}
