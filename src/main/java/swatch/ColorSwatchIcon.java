package swatch;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.icons3.BaseIcon;
import brush.BrushFactory;

/**
 * A stroke-pattern swatch: a horizontal line in the colour, kind twentieths of the size thick,
 * drawn with the dash pattern of its index (BrushFactory.createPathEffect), so swatches of one
 * colour differ only by their pattern.
 */
public final class ColorSwatchIcon extends BaseIcon {
	public final int kind;
	public int index;

	public ColorSwatchIcon(int color, int kind, byte unused) {
		super(color);
		this.kind = kind;
	}

	@Override
	public void onDraw(Canvas canvas) {
		float width = size * 0.05f * Math.max(1, kind);
		strokePaint.setStrokeWidth(width);
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setPathEffect(BrushFactory.createPathEffect(index, width * 0.5f));
		canvas.drawLine(size * 0.1f, centerY, size * 0.9f, centerY, strokePaint);
	}
}
