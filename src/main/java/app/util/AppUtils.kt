package app.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.net.Uri
import app.anim.ViewAnimations
import android.widget.ViewFlipper
import android.media.ExifInterface
import app.icons.IconShape
import app.ui.actions.SaveDirManager
import app.ui2.IconBase
import com.fenleza.common.widget.ImageInfoQueried
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

/** Helpers shared by the screens: hit tests, palettes, the save folder, flips and icons. */
object AppUtils {

	/** Tab ids and labels of the effects bar, built once by its first user. */
	@JvmField var fxTabIds: ArrayList<Int>? = null
	@JvmField var fxTabLabels: ArrayList<String>? = null

	/** Text actions shown to pro and trial users, built once by SbSelectionController. */
	@JvmField var proTextActions: ArrayList<Int>? = null

	private var colors: ArrayList<Int>? = null

	/*
	 * Hit tests
	 */

	/**
	 * True when (px, py) lies near the segment from (x1, y1) to (x2, y2). As in the shapes' handle
	 * tests, the tolerance is a squared distance.
	 */
	@JvmStatic
	fun isLineNearPoint(x1: Float, y1: Float, x2: Float, y2: Float, px: Float, py: Float, tolerance: Float): Boolean {
		val dx = x2 - x1
		val dy = y2 - y1
		val lengthSquared = dx * dx + dy * dy
		var t = if (lengthSquared == 0f) 0f else ((px - x1) * dx + (py - y1) * dy) / lengthSquared
		t = t.coerceIn(0f, 1f)
		val ex = px - (x1 + t * dx)
		val ey = py - (y1 + t * dy)
		return ex * ex + ey * ey <= tolerance
	}

	@JvmStatic
	fun isNearSegment(x1: Float, y1: Float, x2: Float, y2: Float, px: Float, py: Float, tolerance: Float): Boolean =
		isLineNearPoint(x1, y1, x2, y2, px, py, tolerance)

	/** True when p lies near an edge (squared tolerance); closed adds the edge from the last point to the first. */
	@JvmStatic
	fun isNearPolygon(points: List<PointF>, p: PointF, tolerance: Float, closed: Boolean): Boolean {
		val count = points.size
		if (count == 1) return isLineNearPoint(points[0].x, points[0].y, points[0].x, points[0].y, p.x, p.y, tolerance)
		val edges = if (closed) count else count - 1
		for (i in 0 until edges) {
			val a = points[i]
			val b = points[(i + 1) % count]
			if (isLineNearPoint(a.x, a.y, b.x, b.y, p.x, p.y, tolerance)) return true
		}
		return false
	}

	/** True when p is inside the polygon, or within tolerance of its outline. */
	@JvmStatic
	fun isPointInPolygon(points: List<PointF>, p: PointF, tolerance: Float, closed: Boolean): Boolean {
		var inside = false
		var j = points.size - 1
		for (i in points.indices) {
			val a = points[i]
			val b = points[j]
			if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x) inside = !inside
			j = i
		}
		return inside || isNearPolygon(points, p, tolerance, closed)
	}

	/*
	 * Colours and icons
	 */

	/** The palette of the colour bars: white, greys, black, then twelve hues in a bright and a dark shade. */
	@JvmStatic
	fun getColors(): ArrayList<Int> {
		colors?.let { return it }
		val list = arrayListOf(Color.WHITE, Color.LTGRAY, Color.GRAY, Color.DKGRAY, Color.BLACK)
		for (value in floatArrayOf(1f, 0.6f)) {
			for (i in 0 until 12) list.add(Color.HSVToColor(floatArrayOf(i * 30f, 1f, value)))
		}
		colors = list
		return list
	}

	/** The tag icon of a tag code: the IconShape variant drawing that code, else the code as variant. */
	@JvmStatic
	fun createImageFilter(code: Int, color: Int): IconBase = IconShape(color, (0..28).firstOrNull { IconShape(color, it).iconCode() == code } ?: code)

	/** Glyph of icon variant 1: a disc filling the box. */
	@JvmStatic
	fun drawIconOne(path: Path, box: Float) {
		path.addCircle(box / 2, box / 2, box / 2, Path.Direction.CW)
	}

	/** Glyph of icon variant 2: a rounded square. */
	@JvmStatic
	fun drawIconTwo(path: Path, box: Float) {
		path.addRoundRect(0f, 0f, box, box, box / 5, box / 5, Path.Direction.CW)
	}

	/** Glyph of icon variant 3: a triangle pointing up. */
	@JvmStatic
	fun drawIconThree(path: Path, box: Float) {
		path.moveTo(box / 2, 0f)
		path.lineTo(box, box)
		path.lineTo(0f, box)
		path.close()
	}

	/*
	 * Screen
	 */

	@JvmStatic
	fun getStatusBarHeight(res: Resources): Int {
		val id = res.getIdentifier("status_bar_height", "dimen", "android")
		return if (id > 0) res.getDimensionPixelSize(id) else 0
	}

	/** Height of a banner ad on this screen: 32, 50 or 90 dp for short, normal and tall screens. */
	@JvmStatic
	fun getDimensionForScreenHeight(res: Resources): Int {
		val metrics = res.displayMetrics
		val heightDp = metrics.heightPixels / metrics.density
		val bannerDp = if (heightDp <= 400) 32 else if (heightDp <= 720) 50 else 90
		return (bannerDp * metrics.density + 0.5f).toInt()
	}

	/** Fades the flipper's pages in and out with these durations in milliseconds. */
	@JvmStatic
	fun setFlipAnimations(flipper: ViewFlipper, inDuration: Int, outDuration: Int) =
		ViewAnimations.setInOutAnimations(flipper, inDuration, outDuration)

	@JvmStatic
	fun createShareIntent(context: Context, uri: Uri): Intent =
		Intent(Intent.ACTION_SEND).apply {
			type = "image/*"
			putExtra(Intent.EXTRA_STREAM, uri)
			addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		}

	/*
	 * Fonts
	 */

	/**
	 * Offset in the font file of its emoji metadata: the 'Emji' entry of the OpenType 'meta'
	 * table, or -1 when the font has none.
	 */
	@JvmStatic
	fun findExifIfdOffset(buffer: ByteBuffer): Long {
		val numTables = buffer.getShort(4).toInt() and 0xFFFF
		for (i in 0 until numTables) {
			val record = 12 + 16 * i
			if (buffer.getInt(record) == 0x6D657461) {
				val meta = buffer.getInt(record + 8).toLong() and 0xFFFFFFFFL
				val numDataMaps = buffer.getInt(meta.toInt() + 12)
				for (j in 0 until numDataMaps) {
					val map = meta.toInt() + 16 + 12 * j
					if (buffer.getInt(map) == 0x456D6A69) {
						return meta + (buffer.getInt(map + 4).toLong() and 0xFFFFFFFFL)
					}
				}
			}
		}
		return -1
	}

	/*
	 * Save folder
	 */

	@JvmStatic
	fun getSaveDirectory(context: Context): SaveDirManager = SaveDirManager(context)

	@JvmStatic
	fun createSaveDirManager(context: Context): SaveDirManager = getSaveDirectory(context)

	/**
	 * Writes a captured JPEG, with its rotation in the EXIF data, to the app's cache for the
	 * editor. Returns null when the file cannot be written.
	 */
	@JvmStatic
	fun saveRawImage(context: Context, bytes: ByteArray, rotation: Int): ImageInfoQueried? {
		return try {
			val file = File(context.cacheDir, "raw_image.jpg")
			FileOutputStream(file).use { it.write(bytes) }
			val exif = ExifInterface(file.absolutePath)
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, when (rotation) {
				90 -> ExifInterface.ORIENTATION_ROTATE_90
				180 -> ExifInterface.ORIENTATION_ROTATE_180
				270 -> ExifInterface.ORIENTATION_ROTATE_270
				else -> ExifInterface.ORIENTATION_NORMAL
			}.toString())
			exif.saveAttributes()
			ImageInfoQueried(Uri.fromFile(file), rotation)
		} catch (e: Exception) {
			null
		}
	}
}
