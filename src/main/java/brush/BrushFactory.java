package brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.List;

import app.geometry.CurveFactory;
import app.geometry.PolygonHelpers;
import app.icons3.BaseIcon;
import app.shape.IconDrawable;

/**
 * Shared drawing helpers: rounding, path effects for stroke patterns, the point lists and outlines
 * of the shape thumbnails, and the icons of stickers and style pickers. Shapes are built in the box
 * given by width, height and the top-left offset (x, y).
 */
public class BrushFactory {
	public BrushFactory() {
	}

	public static int round(float value) {
		return Math.round(value);
	}

	public static int roundToInt(float value) {
		return Math.round(value);
	}

	public static int toPixels(float value) {
		return Math.round(value);
	}

	public static Bundle getBundle(Bundle bundle, String key) {
		return bundle.getBundle(key);
	}

	/** The point at distance radius from corner towards pt (pt itself when it is nearer). */
	public static PointF moveToward(PointF corner, PointF pt, float radius) {
		float dx = pt.x - corner.x;
		float dy = pt.y - corner.y;
		float length = (float) Math.hypot(dx, dy);
		if (length <= radius || length == 0f) {
			return new PointF(pt.x, pt.y);
		}
		float ratio = radius / length;
		return new PointF(corner.x + dx * ratio, corner.y + dy * ratio);
	}

	/**
	 * Stroke pattern: 0 solid, 1 dashes, 2 dots, 3 dash-dot, 4 long dashes, 5 dash-dot-dot, each
	 * scaled by the stroke width.
	 */
	public static PathEffect dashEffect(int pattern, float width) {
		float unit = Math.max(width, 1f);
		switch (pattern) {
			case 1:
				return new DashPathEffect(new float[]{unit * 3f, unit * 2f}, 0f);
			case 2:
				return new DashPathEffect(new float[]{unit, unit * 1.5f}, 0f);
			case 3:
				return new DashPathEffect(new float[]{unit * 3f, unit * 1.5f, unit, unit * 1.5f}, 0f);
			case 4:
				return new DashPathEffect(new float[]{unit * 6f, unit * 2f}, 0f);
			case 5:
				return new DashPathEffect(new float[]{unit * 3f, unit * 1.5f, unit, unit * 1.5f, unit, unit * 1.5f}, 0f);
			default:
				return null;
		}
	}

	/** Path effect of a stroke level, with intervals from the half stroke width. */
	public static PathEffect createPathEffect(int level, float halfWidth) {
		return dashEffect(level, halfWidth * 2f);
	}

	/**
	 * The sticker of a set (type) at its index (id). Its art is missing, so each sticker is a plain
	 * placeholder: the set's solid shape (a circle, a polygon or a star) in a colour of its own,
	 * the stickers of a set spread evenly round the colour wheel, every other one darker.
	 */
	public static app.icon.BaseIcon createIcon(final int type, final int id) {
		return new app.icon.BaseIcon() {
			private final Path shape = new Path();

			@Override
			public void buildPaths() {
				shape.reset();
				float c = size * 0.5f;
				float r = size * 0.45f;
				int kind = type % 9;
				if (kind == 0) {
					shape.addCircle(c, c, r, Path.Direction.CW);
				} else {
					// kinds 1-4 are the polygons of 5, 4, 6 and 8 sides, 5-8 the stars of as many points
					int star = (kind - 1) % 4;
					float inner = kind < 5 ? r * (float) Math.cos(Math.PI / new int[]{5, 4, 6, 8}[star]) : r * 0.5f;
					addRadialPath(shape, star, false, c, c, inner, inner, r, r);
				}
			}

			@Override
			public void drawIcon(Canvas canvas) {
				int count = Math.max(1, stickers.StickerAdapter.stickerCount(type));
				fillPaint.setColor(Color.HSVToColor(new float[]{360f * id / count, 1f, id % 2 == 0 ? 0.95f : 0.65f}));
				canvas.drawPath(shape, fillPaint);
			}
		};
	}

	/** The thumbnail of a pen style. */
	public static BaseIcon glyphFor(int style) {
		return new IconDrawable(style, 0, false);
	}

	/** The icon drawn in the tint colour at scale of the size, as a locked item shows. */
	public static BaseIcon createBrush(final Drawable icon, int tint, final float scale) {
		return new BaseIcon(tint) {
			@Override
			public void onDraw(Canvas canvas) {
				icon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
				int side = Math.round(size * scale);
				icon.setBounds(0, 0, side, side);
				canvas.save();
				canvas.translate((size - side) * 0.5f, (size - side) * 0.5f);
				icon.draw(canvas);
				canvas.restore();
			}
		};
	}

	// Point lists

	public static void addBoxPoints(List points, float width, float height, float x, float y) {
		CurveFactory.fillRectPoints(points, width, height, x, y);
	}

	public static void addSquarePoints(List points, float width, float height, float x, float y) {
		addBoxPoints(points, width, height, x, y);
	}

	/** A diamond in the box whose half diagonal is depth, centred in the box. */
	public static void addBoxPointsWithDepth(List points, float width, float height, float depth, float x, float y) {
		float cx = x + width * 0.5f;
		float cy = y + height * 0.5f;
		points.add(new PointF(cx, cy - depth));
		points.add(new PointF(cx + depth, cy));
		points.add(new PointF(cx, cy + depth));
		points.add(new PointF(cx - depth, cy));
	}

	/** The box with its four corners cut by inset (an octagon). */
	public static void addInsetBoxPoints(List points, float width, float height, float inset, float x, float y) {
		PolygonHelpers.bevelCornerPoints(points, width, height, x, y, inset);
	}

	/** A hexagon with a point at the top and bottom. */
	public static void addHexagonPoints(List points, float width, float height, float x, float y) {
		points.add(new PointF(x + width * 0.5f, y));
		points.add(new PointF(x + width, y + height * 0.25f));
		points.add(new PointF(x + width, y + height * 0.75f));
		points.add(new PointF(x + width * 0.5f, y + height));
		points.add(new PointF(x, y + height * 0.75f));
		points.add(new PointF(x, y + height * 0.25f));
	}

	/** A triangle pointing up. */
	public static void fillPolygonPoints(List points, float width, float height, float x, float y) {
		points.add(new PointF(x + width * 0.5f, y));
		points.add(new PointF(x + width, y + height));
		points.add(new PointF(x, y + height));
	}

	/** A five-pointed star of the given width, its top point at (x + width / 2, y). */
	public static void fillStarPoints(List points, float width, float x, float y) {
		float outer = width / (2f * (float) Math.sin(Math.toRadians(72)));
		float inner = outer * 0.382f;
		float cx = x + width * 0.5f;
		float cy = y + outer;
		for (int i = 0; i < 10; i++) {
			double angle = Math.toRadians(-90 + i * 36);
			float r = i % 2 == 0 ? outer : inner;
			points.add(new PointF(cx + r * (float) Math.cos(angle), cy + r * (float) Math.sin(angle)));
		}
	}

	/** A triangle pointing up in the box, its base corners cut by inset. */
	/**
	 * A box with a tail under its middle, clockwise: the tail 0-1-2 (its tip 1 at the bottom),
	 * then the box corners 3 bottom-left, 4 top-left, 5 top-right and 6 bottom-right. The tail is
	 * inset high and wide.
	 */
	public static void fillTriangleRectPoints(List points, float width, float height, float inset, float x, float y) {
		float bottom = y + height - inset;
		float middle = x + width * 0.5f;
		points.add(new PointF(middle + inset * 0.5f, bottom));
		points.add(new PointF(middle, y + height));
		points.add(new PointF(middle - inset * 0.5f, bottom));
		points.add(new PointF(x, bottom));
		points.add(new PointF(x, y));
		points.add(new PointF(x + width, y));
		points.add(new PointF(x + width, bottom));
	}

	public static boolean isInTriangle(PointF pt, PointF a, PointF b, PointF c) {
		float d1 = (pt.x - b.x) * (a.y - b.y) - (a.x - b.x) * (pt.y - b.y);
		float d2 = (pt.x - c.x) * (b.y - c.y) - (b.x - c.x) * (pt.y - c.y);
		float d3 = (pt.x - a.x) * (c.y - a.y) - (c.x - a.x) * (pt.y - a.y);
		boolean hasNegative = d1 < 0 || d2 < 0 || d3 < 0;
		boolean hasPositive = d1 > 0 || d2 > 0 || d3 > 0;
		return !(hasNegative && hasPositive);
	}

	// Star and burst paths

	/**
	 * A star around (cx, cy) alternating between the inner and outer radii: kind 0 has 5 points,
	 * 1 has 4, 2 has 6 and 3 has 8. With turned the first point is half a step round.
	 */
	public static void addRadialPath(Path path, int kind, boolean turned, float cx, float cy, float innerRx, float innerRy, float outerRx, float outerRy) {
		int[] counts = {5, 4, 6, 8};
		int count = counts[Math.abs(kind) % 4];
		double step = Math.PI / count;
		double start = -Math.PI / 2 + (turned ? step : 0);
		for (int i = 0; i < count * 2; i++) {
			double angle = start + i * step;
			float rx = i % 2 == 0 ? outerRx : innerRx;
			float ry = i % 2 == 0 ? outerRy : innerRy;
			float px = cx + rx * (float) Math.cos(angle);
			float py = cy + ry * (float) Math.sin(angle);
			if (i == 0) {
				path.moveTo(px, py);
			} else {
				path.lineTo(px, py);
			}
		}
		path.close();
	}

	public static void addShapePath(Path path, int kind, boolean turned, float cx, float cy, float innerRx, float innerRy, float outerRx, float outerRy) {
		addRadialPath(path, kind, turned, cx, cy, innerRx, innerRy, outerRx, outerRy);
	}

	// Outlines: width, top-left offset, path. The height is width times the ratio each names.

	/** An oval 0.85 width high. */
	public static void addWideOutline(float width, float x, float y, Path path) {
		path.addOval(new RectF(x, y, x + width, y + width * 0.85f), Path.Direction.CW);
	}

	/** A rounded square 0.95 width high. */
	public static void addSquarishOutline(float width, float x, float y, Path path) {
		float r = width * 0.15f;
		path.addRoundRect(new RectF(x, y, x + width, y + width * 0.95f), r, r, Path.Direction.CW);
	}

	/** A heart 0.925 width high. */
	public static void addNearSquareOutline(float width, float x, float y, Path path) {
		addHeart(path, x, y, width, width * 0.925f);
	}

	/** A pill 0.74 width high. */
	public static void addFlatOutline(float width, float x, float y, Path path) {
		float h = width * 0.74f;
		path.addRoundRect(new RectF(x, y, x + width, y + h), h * 0.5f, h * 0.5f, Path.Direction.CW);
	}

	/** A shield 0.88 width high: square top, pointed bottom. */
	public static void addBroadOutline(float width, float x, float y, Path path) {
		float h = width * 0.88f;
		path.moveTo(x, y);
		path.lineTo(x + width, y);
		path.lineTo(x + width, y + h * 0.5f);
		path.quadTo(x + width, y + h * 0.85f, x + width * 0.5f, y + h);
		path.quadTo(x, y + h * 0.85f, x, y + h * 0.5f);
		path.close();
	}

	/** A drop 0.9375 width high at the origin, its point up. */
	public static void addOutlineAtOrigin(Path path, float width) {
		float h = width * 0.9375f;
		float r = width * 0.5f;
		path.moveTo(r, 0f);
		path.quadTo(width, h - r * 1.4f, width, h - r);
		path.arcTo(new RectF(0f, h - width, width, h), 0f, 180f, false);
		path.quadTo(0f, h - r * 1.4f, r, 0f);
		path.close();
	}

	private static void addHeart(Path path, float x, float y, float w, float h) {
		path.moveTo(x + w * 0.5f, y + h);
		path.cubicTo(x - w * 0.1f, y + h * 0.55f, x + w * 0.05f, y - h * 0.05f, x + w * 0.5f, y + h * 0.25f);
		path.cubicTo(x + w * 0.95f, y - h * 0.05f, x + w * 1.1f, y + h * 0.55f, x + w * 0.5f, y + h);
		path.close();
	}

	// Outlines centred at the origin: the height is twice -y.

	public static void addSimpleOutline(float width, float x, float y, Path path) {
		float r = Math.min(width, -2f * y) * 0.1f;
		path.addRoundRect(new RectF(x, y, x + width, -y), r, r, Path.Direction.CW);
	}

	public static void addEllipseOutline(float width, float x, float y, Path path) {
		path.addOval(new RectF(x, y, x + width, -y), Path.Direction.CW);
	}

	public static void addDefaultOutline(float width, float x, float y, Path path) {
		path.addRect(new RectF(x, y, x + width, -y), Path.Direction.CW);
	}

	/** A circle of the given radius at the origin. */
	public static void addOutline(Path path, float radius) {
		path.addCircle(0f, 0f, radius, Path.Direction.CW);
	}

	// Sticker icon paths, in a square of side size.

	/** A paint brush: round head at the bottom left, handle to the top right. */
	public static void buildBrushPath(Path path, float size) {
		path.moveTo(size * 0.85f, size * 0.08f);
		path.lineTo(size * 0.92f, size * 0.15f);
		path.lineTo(size * 0.45f, size * 0.62f);
		path.lineTo(size * 0.38f, size * 0.55f);
		path.close();
		path.addCircle(size * 0.3f, size * 0.7f, size * 0.14f, Path.Direction.CW);
	}

	/** A heart filling the square. */
	public static void buildOutline(Path path, float size) {
		addHeart(path, size * 0.05f, size * 0.08f, size * 0.9f, size * 0.84f);
	}

	/** A heart of side size, its top left at the origin. */
	public static void buildCompactOutline(Path path, float size) {
		addHeart(path, 0f, 0f, size, size * 0.92f);
	}

	/** The shine on the upper left lobe of the heart. */
	public static void buildHighlight(Path path, float size) {
		path.addOval(new RectF(size * 0.2f, size * 0.2f, size * 0.36f, size * 0.3f), Path.Direction.CW);
	}
}
