package app.geometry;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import app.filter.ui.Size2;

/**
 * Point lists of the shape items, in the box given by width, height and the top-left offset
 * (x, y); shape items pass an offset of minus half the size, so the shape is centred at the origin.
 */
public final class CurveFactory {
	private CurveFactory() {
	}

	/** The four corners, clockwise from the top left. */
	public static void fillRectPoints(List points, float width, float height, float x, float y) {
		points.add(new PointF(x, y));
		points.add(new PointF(x + width, y));
		points.add(new PointF(x + width, y + height));
		points.add(new PointF(x, y + height));
	}

	/** The frame's four corners, clockwise from the top left. */
	public static void fillFramePoints(List points, float width, float height, float x, float y) {
		fillRectPoints(points, width, height, x, y);
	}

	/** The frame's corners; closed repeats the first corner at the end. */
	public static void addFramePoints(List points, float width, float height, float x, float y, boolean closed) {
		fillRectPoints(points, width, height, x, y);
		if (closed) {
			points.add(new PointF(x, y));
		}
	}

	/** A bracket opening to the right: top right, top left, bottom left, bottom right. */
	public static void addCurvePoints(List points, float width, float height, float x, float y) {
		points.add(new PointF(x + width, y));
		points.add(new PointF(x, y));
		points.add(new PointF(x, y + height));
		points.add(new PointF(x + width, y + height));
	}

	/** An angle bracket opening to the right: top right, middle left, bottom right. */
	public static void addCurvePointsBent(List points, float width, float height, float x, float y) {
		points.add(new PointF(x + width, y));
		points.add(new PointF(x, y + height * 0.5f));
		points.add(new PointF(x + width, y + height));
	}

	/** A pentagon 0.9 width high, its point up. */
	public static void addOutlinePoints(List points, float width, float x, float y) {
		float height = width * 0.9f;
		points.add(new PointF(x + width * 0.5f, y));
		points.add(new PointF(x + width, y + height * 0.38f));
		points.add(new PointF(x + width * 0.81f, y + height));
		points.add(new PointF(x + width * 0.19f, y + height));
		points.add(new PointF(x, y + height * 0.38f));
	}

	/** A pentagon twice -y high (centred at the origin), its point up. */
	public static void fillOutlinePoints(List points, float width, float x, float y) {
		float height = -2f * y;
		points.add(new PointF(x + width * 0.5f, y));
		points.add(new PointF(x + width, y + height * 0.38f));
		points.add(new PointF(x + width * 0.81f, y + height));
		points.add(new PointF(x + width * 0.19f, y + height));
		points.add(new PointF(x, y + height * 0.38f));
	}

	/**
	 * Two corner marks, arms of length extent: the top-left one (points 0 to 2) and the
	 * bottom-right one (3 to 5); the outline marks stand inset outside them.
	 */
	public static void addPrimaryPoints(List main, List outline, float width, float height, float extent, float inset, float x, float y) {
		addCornerMark(main, x, y, extent, 1f, 1f);
		addCornerMark(main, x + width, y + height, extent, -1f, -1f);
		addCornerMark(outline, x - inset, y - inset, extent + inset, 1f, 1f);
		addCornerMark(outline, x + width + inset, y + height + inset, extent + inset, -1f, -1f);
	}

	/** The other two corner marks: top right (points 0 to 2) and bottom left (3 to 5). */
	public static void addSecondaryPoints(List main, List outline, float width, float height, float extent, float inset, float x, float y) {
		addCornerMark(main, x + width, y, extent, -1f, 1f);
		addCornerMark(main, x, y + height, extent, 1f, -1f);
		addCornerMark(outline, x + width + inset, y - inset, extent + inset, -1f, 1f);
		addCornerMark(outline, x - inset, y + height + inset, extent + inset, 1f, -1f);
	}

	private static void addCornerMark(List points, float cornerX, float cornerY, float arm, float dirX, float dirY) {
		points.add(new PointF(cornerX, cornerY + arm * dirY));
		points.add(new PointF(cornerX, cornerY));
		points.add(new PointF(cornerX + arm * dirX, cornerY));
	}

	/**
	 * A curve across the width, centred at the origin, bowed up by the height; shift moves its top
	 * sideways. Closed joins the ends back along the chord.
	 */
	public static ArrayList<PointF> createCurvePoints(Size2 size, float shift, boolean closed) {
		ArrayList<PointF> points = new ArrayList<>();
		float halfW = size.width * 0.5f;
		float halfH = size.height * 0.5f;
		int steps = 24;
		for (int i = 0; i <= steps; i++) {
			float t = i / (float) steps;
			float u = 1f - t;
			// Quadratic Bezier from (-halfW, halfH) to (halfW, halfH) with its control point above.
			float px = u * u * -halfW + 2f * u * t * shift + t * t * halfW;
			float py = u * u * halfH + 2f * u * t * (-3f * halfH) + t * t * halfH;
			points.add(new PointF(px, py));
		}
		if (closed) {
			points.add(new PointF(-halfW, halfH));
		}
		return points;
	}

	/**
	 * A spring: a zigzag across the width, centred at the origin, as high as the size; the ends
	 * run straight for shift. Closed joins the ends back along the axis.
	 */
	public static ArrayList<PointF> createSpringPoints(Size2 size, float shift, boolean closed) {
		ArrayList<PointF> points = new ArrayList<>();
		float halfW = size.width * 0.5f;
		float halfH = size.height * 0.5f;
		float lead = Math.max(0f, Math.min(shift, halfW));
		points.add(new PointF(-halfW, 0f));
		points.add(new PointF(-halfW + lead, 0f));
		int coils = 8;
		float span = (size.width - 2f * lead) / coils;
		for (int i = 0; i < coils; i++) {
			float px = -halfW + lead + span * (i + 0.5f);
			points.add(new PointF(px, i % 2 == 0 ? -halfH : halfH));
		}
		points.add(new PointF(halfW - lead, 0f));
		points.add(new PointF(halfW, 0f));
		if (closed) {
			points.add(new PointF(-halfW, 0f));
		}
		return points;
	}
}
