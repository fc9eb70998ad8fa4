package app.icons3;

import android.graphics.Canvas;
import android.graphics.RectF;

/** A drag handle: a pill in the colour with a white outline and two grip lines across it. */
public final class HandleDrawable extends BaseIcon {
	public HandleDrawable() {
		super(-1);
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		RectF pill = new RectF(s * 0.1f, s * 0.3f, s * 0.9f, s * 0.7f);
		canvas.drawRoundRect(pill, s * 0.2f, s * 0.2f, fillPaint);
		strokePaint.setColor(0xFFFFFFFF);
		strokePaint.setStrokeWidth(s * 0.05f);
		canvas.drawRoundRect(pill, s * 0.2f, s * 0.2f, strokePaint);
		canvas.drawLine(s * 0.42f, s * 0.4f, s * 0.42f, s * 0.6f, strokePaint);
		canvas.drawLine(s * 0.58f, s * 0.4f, s * 0.58f, s * 0.6f, strokePaint);
	}
}
