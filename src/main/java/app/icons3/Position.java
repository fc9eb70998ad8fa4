/*
 * Draws a map pin in the icon's colour: a triangle tipped at 0.92 of the size under a disc with a
 * dark centre dot. Kinds other than 1 turn the glyph 180 degrees about the centre.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.Path;

/** A map-pin glyph in the colour; kind 1 points down, any other kind points up. */
public final class Position extends BaseIcon {
	public final int kind;

	public Position(int color, int kind) {
		super(color);
		this.kind = kind;
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		canvas.save();
		if (kind != 1) {
			canvas.rotate(180f, centerX, centerY);
		}
		Path pin = new Path();
		pin.moveTo(s * 0.5f, s * 0.92f);
		pin.lineTo(s * 0.25f, s * 0.45f);
		pin.lineTo(s * 0.75f, s * 0.45f);
		pin.close();
		canvas.drawPath(pin, fillPaint);
		canvas.drawCircle(s * 0.5f, s * 0.38f, s * 0.27f, fillPaint);
		// The shared fillPaint is recoloured for the dot, then reset for later draws.
		fillPaint.setColor(0xFF444444);
		canvas.drawCircle(s * 0.5f, s * 0.38f, s * 0.1f, fillPaint);
		fillPaint.setColor(color);
		canvas.restore();
	}
}
