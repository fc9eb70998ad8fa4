package app.tagicons;

import android.graphics.Canvas;
import android.graphics.Path;

import app.icons3.BaseIcon;

/** The label option of the footer: a white price-tag outline with its hole; kind is the variant. */
public final class LabelIcon extends BaseIcon {
	public final int kind;

	public LabelIcon(int kind) {
		super(-1);
		this.kind = kind;
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		Path tag = new Path();
		tag.moveTo(s * 0.15f, s * 0.5f);
		tag.lineTo(s * 0.4f, s * 0.25f);
		tag.lineTo(s * 0.85f, s * 0.25f);
		tag.lineTo(s * 0.85f, s * 0.75f);
		tag.lineTo(s * 0.4f, s * 0.75f);
		tag.close();
		strokePaint.setStrokeWidth(s * 0.06f);
		canvas.drawPath(tag, strokePaint);
		canvas.drawCircle(s * 0.38f, s * 0.5f, s * 0.06f, fillPaint);
	}
}
