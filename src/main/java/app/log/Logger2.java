/*
 * Static helpers with no state of their own, in three groups. The log methods write a message
 * followed by a value to the Android debug log. The string methods join their arguments in the
 * order given. The float and Path helpers draw: each path step changes the Path it is given in
 * place and returns nextScale * nextFactor, so calls can be chained.
 */
package app.log;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

/**
 * Debug logging, message building and the small path-building steps the icons share. Each path
 * step draws one segment and returns the next coordinate (scale times factor), which the caller
 * keeps for its following segments.
 */
public final class Logger2 {
	private Logger2() {
	}

	/**
	 * The value is appended with no separator, so log(5, "count=", "T") writes "count=5" under tag
	 * T.
	 */
	public static void log(int value, String message, String tag) {
		Log.d(tag, message + value);
	}

	/**
	 * The boolean prints as "true" or "false". debug, logFlag and logBoolean build the same line.
	 */
	public static void log(String message, String tag, boolean flag) {
		Log.d(tag, message + flag);
	}

	public static void debug(String message, String tag, boolean flag) {
		Log.d(tag, message + flag);
	}

	public static void logFlag(String message, String tag, boolean flag) {
		Log.d(tag, message + flag);
	}

	public static void logBoolean(String message, String tag, boolean flag) {
		Log.d(tag, message + flag);
	}

	public static void logInt(int value, String message, String tag) {
		Log.d(tag, message + value);
	}

	/**
	 * The value becomes text through string concatenation, so a null value prints as "null" and
	 * does not throw.
	 */
	public static void logDebugFormat(String message, String tag, Object value) {
		Log.d(tag, message + value);
	}

	/**
	 * join("a", ", ", "b") gives "a, b". A null argument appears as "null".
	 */
	public static String join(String first, String separator, String second) {
		return first + separator + second;
	}

	public static String concat(String message, int value) {
		return message + value;
	}

	public static String concat3(String first, String second, String third) {
		return first + second + third;
	}

	public static String concatInt(String message, int value) {
		return message + value;
	}

	public static String concatTail(String head, String value, String tail) {
		return head + value + tail;
	}

	/**
	 * formatPair("w=", 3, " h=", 4, ")") gives "w=3 h=4)".
	 */
	public static String formatPair(String firstLabel, int first, String secondLabel, int second, String tail) {
		return firstLabel + first + secondLabel + second + tail;
	}

	/**
	 * The exception is only built here, and the caller throws it. The list must not be null,
	 * because its size goes into the message.
	 */
	public static IndexOutOfBoundsException indexOutOfBounds(int index, java.util.List<?> list) {
		return new IndexOutOfBoundsException("Index " + index + " out of bounds for length " + list.size());
	}

	/** Text baseline that centres a text of the given height at factor * size. */
	public static float computeBaseline(float size, int textHeight, float factor, int descentHeight) {
		// Example: size 100, textHeight 40, factor 0.5 and descentHeight 10 give (100 - 40) * 0.5
		// + 10 = 40.
		return (size - textHeight) * factor + descentHeight;
	}

	/** Moves from base by fraction of the way to target: base + (target - from) * fraction. */
	public static float interpolate(float target, float from, float fraction, float base) {
		// Example: target 10, from 2, fraction 0.5 and base 4 give (10 - 2) * 0.5 + 4 = 8.
		return (target - from) * fraction + base;
	}

	public static void drawPath(Paint check, Canvas canvas, Path path, Paint paint) {
		canvas.drawPath(path, paint);
	}

	public static void drawPathWithPaint(Paint check, Canvas canvas, Path path, Paint paint) {
		canvas.drawPath(path, paint);
	}

	/**
	 * close() joins the contour back to its last moveTo point, so a polygon needs no final segment
	 * back to its start.
	 */
	public static void lineToAndClose(float scale, float factor, float y, Path path) {
		path.lineTo(scale * factor, y);
		path.close();
	}

	public static void addSmoothCurve(float scale, float factor, float y, Path path) {
		path.lineTo(scale * factor, y);
	}

	/**
	 * moveTo starts a new contour at (scale * factor, y). The result comes from the next pair
	 * alone, so moveToScaledX(2, 5, path, 7, 3, 4) moves to (10, 7) and returns 12.
	 */
	public static float moveToScaledX(float scale, float factor, Path path, float y, float nextScale, float nextFactor) {
		path.moveTo(scale * factor, y);
		return nextScale * nextFactor;
	}

	public static float moveToScaledY(float scale, float factor, Path path, float x, float nextScale, float nextFactor) {
		path.moveTo(x, scale * factor);
		return nextScale * nextFactor;
	}

	public static float lineToScaledX(float scale, float factor, Path path, float y, float nextScale, float nextFactor) {
		path.lineTo(scale * factor, y);
		return nextScale * nextFactor;
	}

	public static float lineToScaledY(float scale, float factor, Path path, float x, float nextScale, float nextFactor) {
		path.lineTo(x, scale * factor);
		return nextScale * nextFactor;
	}

	public static float moveToThenScale(float scale, float factor, Path path, float x, float nextScale, float nextFactor) {
		path.moveTo(x, scale * factor);
		return nextScale * nextFactor;
	}

	/**
	 * Because of the moveTo, this segment starts its own contour and is not joined to any earlier
	 * line in the path.
	 */
	public static float segment(Path path, float x1, float y1, float x2, float y2, float nextScale, float nextFactor) {
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		return nextScale * nextFactor;
	}

	/**
	 * The curve runs from the current point, bends toward control point (x1, y1) and ends at (x2,
	 * y2). The contour is then closed back to its start.
	 */
	public static float quadToClosed(Path path, float x1, float y1, float x2, float y2, float nextScale, float nextFactor) {
		path.quadTo(x1, y1, x2, y2);
		path.close();
		return nextScale * nextFactor;
	}

	public static float quadToThenScale(Path path, float x1, float y1, float x2, float y2, float nextScale, float nextFactor) {
		path.quadTo(x1, y1, x2, y2);
		return nextScale * nextFactor;
	}
}
