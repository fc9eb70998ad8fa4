/*
 * Holds a gradient's color stops and angle and turns them into an Android LinearGradient.
 * computeEndpoints fits a line through the centre of a width-by-height box at the stored angle and
 * writes its two ends into the lazily made bounds holder. createGradient reads those ends and the
 * stops to build the shader, so the endpoints must be computed before the gradient is created.
 */
package app.gradient;

import ads.remote.AndroidUtils;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import app.icons2.ObjectFactory;

import java.util.ArrayList;

import app.color.ScrollState;

import app.lazy.LazyValue;

import app.model.ModelBase;

public final class GradientEditor extends ModelBase {

	/**
	 * Loads the stop list returned for the given id and resets the angle to 0, which gives a
	 * vertical top-to-bottom line.
	 */
	public GradientEditor(int arrayId) {
		index = arrayId;
		stops = (ArrayList) AndroidUtils.getGradientStops(arrayId).stops;

		((IntHolder) angleState.get()).value = 0;
	}

	public int index;
	public final LazyValue angleState = new LazyValue(new ObjectFactory(15));

	public final LazyValue bounds = new LazyValue(new ObjectFactory(16));

	public ArrayList stops = new ArrayList<ScrollState>();

	public LinearGradient gradient;

	/**
	 * Each stop supplies one color and one offset at the same index; the Android constructor
	 * throws when there are fewer than two colors.
	 */
	public final void createGradient() {
		float startX = ((EmptyState) bounds.get()).startX;
		float startY = ((EmptyState) bounds.get()).startY;
		float endX = ((EmptyState) bounds.get()).endX;
		float endY = ((EmptyState) bounds.get()).endY;

		ArrayList stops = this.stops;
		int[] colors = new int[stops.size()];
		float[] offsets = new float[stops.size()];
		int size = stops.size();

		for (int i = 0; i < size; i++) {
			ScrollState stop = (ScrollState) stops.get(i);
			colors[i] = stop.TypeFaceStyle;
			offsets[i] = stop.currentIndex;
		}

		this.gradient = new LinearGradient(startX, startY, endX, endY, colors, offsets, Shader.TileMode.CLAMP);
	}

	/**
	 * The four right angles are set directly: for example, 0 on a 100 by 200 box gives (50, 0) to
	 * (50, 200).
	 */
	public final void computeEndpoints(float width, float height) {
		EmptyState currBounds = (EmptyState) bounds.get();
		float centerX = (0.0F + width) * 0.5F;
		float centerY = (0.0F + height) * 0.5F;
		int angleDegree = ((IntHolder) angleState.get()).value;

		if (angleDegree == 0) {
			currBounds.set(centerX, 0.0F, centerX, height);
		} else if (angleDegree == 90) {
			currBounds.set(width, centerY, 0.0F, centerY);
		} else if (angleDegree == 180) {
			currBounds.set(centerX, height, centerX, 0.0F);
		} else if (angleDegree == 270) {
			currBounds.set(0.0F, centerY, width, centerY);
		} else {
			// line through the centre at the gradient angle: y = m * x + c
			float m = (float) Math.tan((angleDegree - 90) * 0.017453292519943295);
			float c = centerY - m * centerX;

			// Each quadrant finds where the line crosses the top or bottom edge, and falls back to
			// the side edges when that point lies off the box. With 45 on 100 by 200, c = 150 and
			// the top crossing is at x = 150 > 100, so dy = -50 and the ends are (100, 50) and (0,
			// 150).
			if (1 <= angleDegree && angleDegree < 90) {
				float xJunctTop = (0.0F - c) / m;
				if (xJunctTop <= width) {
					float dx = xJunctTop - centerX;
					currBounds.set(centerX + dx, 0.0F, centerX - dx, height);
				} else {
					float dy = m * width + c - centerY;
					currBounds.set(width, centerY + dy, 0.0F, centerY - dy);
				}
			} else if (91 <= angleDegree && angleDegree < 180) {
				float xJunctBottom = (height - c) / m;
				if (xJunctBottom <= width) {
					float dx = xJunctBottom - centerX;
					currBounds.set(centerX + dx, height, centerX - dx, 0.0F);
				} else {
					float dy = m * width + c - centerY;
					currBounds.set(width, centerY + dy, 0.0F, centerY - dy);
				}
			} else if (181 <= angleDegree && angleDegree < 270) {
				float xJunctBottom = (height - c) / m;
				if (xJunctBottom >= 0.0F) {
					float dx = xJunctBottom - centerX;
					currBounds.set(centerX + dx, height, centerX - dx, 0.0F);
				} else {
					float dy = m * 0.0F + c - centerY;
					currBounds.set(0.0F, centerY + dy, width, centerY - dy);
				}
			} else {
				// Angles from 271 up, and any value outside 0 to 359, fall into this last branch.
				float xJunctTop = (0.0F - c) / m;
				if (xJunctTop >= 0.0F) {
					float dx = xJunctTop - centerX;
					currBounds.set(centerX + dx, 0.0F, centerX - dx, height);
				} else {
					float dy = m * 0.0F + c - centerY;
					currBounds.set(0.0F, centerY + dy, width, centerY - dy);
				}
			}
		}
	}

	@Override
	public final int getMode() {
		return 2;
	}
}
