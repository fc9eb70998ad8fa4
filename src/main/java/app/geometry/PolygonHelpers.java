package app.geometry;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import app.filter.ui.Size2;

/** Point lists of the pen shapes and glyphs. */
public class PolygonHelpers {
	public PolygonHelpers() {
	}

	/**
	 * count points on a half ellipse across the width, centred at the origin: from the bottom
	 * left over the top to the bottom right.
	 */
	public static ArrayList<PointF> getArcPoints(Size2 size, int count) {
		ArrayList<PointF> points = new ArrayList<>();
		float rx = size.width * 0.5f;
		float ry = size.height;
		for (int i = 0; i < count; i++) {
			double angle = Math.PI + Math.PI * (count == 1 ? 0.5 : i / (double) (count - 1));
			points.add(new PointF(rx * (float) Math.cos(angle), size.height * 0.5f + ry * (float) Math.sin(angle)));
		}
		return points;
	}

	/** A bubble: the box grown by padding with round ends. */
	public static void fillBubblePoints(List points, float width, float height, float x, float y, float padding) {
		// The box grown by padding, its corners rounded by half its height: four groups of start,
		// corner (the quadratic's control point) and end, clockwise from the top edge at the right.
		float left = x - padding;
		float top = y - padding;
		float right = x + width + padding;
		float bottom = y + height + padding;
		float r = Math.min((bottom - top) * 0.5f, (right - left) * 0.5f);
		points.add(new PointF(right - r, top));
		points.add(new PointF(right, top));
		points.add(new PointF(right, top + r));
		points.add(new PointF(right, bottom - r));
		points.add(new PointF(right, bottom));
		points.add(new PointF(right - r, bottom));
		points.add(new PointF(left + r, bottom));
		points.add(new PointF(left, bottom));
		points.add(new PointF(left, bottom - r));
		points.add(new PointF(left, top + r));
		points.add(new PointF(left, top));
		points.add(new PointF(left + r, top));
	}

	/** The box with corners rounded by radius (each a quarter circle of 4 steps). */
	public static void roundedCornerPoints(List points, float width, float height, float x, float y, float radius) {
		float[][] centres = {{x + width - radius, y + radius}, {x + width - radius, y + height - radius}, {x + radius, y + height - radius}, {x + radius, y + radius}};
		for (int corner = 0; corner < 4; corner++) {
			for (int step = 0; step <= 4; step++) {
				double angle = Math.toRadians(-90 + corner * 90 + step * 22.5);
				points.add(new PointF(centres[corner][0] + radius * (float) Math.cos(angle), centres[corner][1] + radius * (float) Math.sin(angle)));
			}
		}
	}

	/** The box with each corner notched inward by a square of side radius. */
	public static void innerCornerPoints(List points, float width, float height, float x, float y, float radius) {
		points.add(new PointF(x + radius, y));
		points.add(new PointF(x + width - radius, y));
		points.add(new PointF(x + width - radius, y + radius));
		points.add(new PointF(x + width, y + radius));
		points.add(new PointF(x + width, y + height - radius));
		points.add(new PointF(x + width - radius, y + height - radius));
		points.add(new PointF(x + width - radius, y + height));
		points.add(new PointF(x + radius, y + height));
		points.add(new PointF(x + radius, y + height - radius));
		points.add(new PointF(x, y + height - radius));
		points.add(new PointF(x, y + radius));
		points.add(new PointF(x + radius, y + radius));
	}

	/** The box with each corner cut straight by radius. */
	public static void bevelCornerPoints(List points, float width, float height, float x, float y, float radius) {
		points.add(new PointF(x + radius, y));
		points.add(new PointF(x + width - radius, y));
		points.add(new PointF(x + width, y + radius));
		points.add(new PointF(x + width, y + height - radius));
		points.add(new PointF(x + width - radius, y + height));
		points.add(new PointF(x + radius, y + height));
		points.add(new PointF(x, y + height - radius));
		points.add(new PointF(x, y + radius));
	}
}
