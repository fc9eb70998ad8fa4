/*
 * Draws the swatch as a rectangle inset by a tenth of the icon size on every side, filled with a
 * horizontal gradient of the preset's stops. The shader is rebuilt only when the size changes.
 */
package app.swatch;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.ArrayList;

import ads.remote.AndroidUtils;
import app.color.ScrollState;
import app.icons3.BaseIcon;

/**
 * Swatch of one gradient preset (index 0 to 17, AndroidUtils.getGradientStops): the preset's
 * colours drawn left to right in the icon's square.
 */
public final class ColorItemIcon extends BaseIcon {
	public final int index;
	public final int kind;
	private float shaderSize = -1f;

	public ColorItemIcon(int index, int kind, byte unused) {
		super(-1);
		this.index = index;
		this.kind = kind;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// shaderSize starts at -1, so the first draw always builds the shader.
		if (shaderSize != size) {
			shaderSize = size;
			ArrayList stops = (ArrayList) AndroidUtils.getGradientStops(index).value;
			int[] colors = new int[stops.size()];
			float[] offsets = new float[stops.size()];
			for (int i = 0; i < colors.length; i++) {
				ScrollState stop = (ScrollState) stops.get(i);
				colors[i] = stop.TypeFaceStyle;
				offsets[i] = stop.currentIndex;
			}
			// With fewer than two stops the shader is cleared and the plain paint colour fills the
			// square. The gradient runs from 0.1 to 0.9 of the size, the same span as the
			// rectangle: at size 100, x goes from 10 to 90.
			fillPaint.setShader(colors.length < 2 ? null
					: new LinearGradient(size * 0.1f, 0f, size * 0.9f, 0f, colors, offsets, Shader.TileMode.CLAMP));
		}
		canvas.drawRect(size * 0.1f, size * 0.1f, size * 0.9f, size * 0.9f, fillPaint);
	}
}
