package app.util

import android.graphics.PointF
import app.dialog.ImageSortOrder
import app.filter.ui.CameraSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

	private val square = arrayListOf(PointF(0f, 0f), PointF(10f, 0f), PointF(10f, 10f), PointF(0f, 10f))

	@Test
	fun segmentHitTestStopsAtTheEnds() {
		// tolerances are squared distances: 4 means a radius of 2
		assertTrue(AppUtils.isLineNearPoint(0f, 0f, 10f, 0f, 5f, 2f, 4f))
		assertFalse(AppUtils.isLineNearPoint(0f, 0f, 10f, 0f, 5f, 3f, 4f))
		// on the line's extension, 3 past the end
		assertFalse(AppUtils.isLineNearPoint(0f, 0f, 10f, 0f, 13f, 0f, 4f))
	}

	@Test
	fun polygonHitTestCountsInsideAndTheOutlineOnly() {
		assertTrue(AppUtils.isPointInPolygon(square, PointF(5f, 5f), 1f, true))
		assertTrue(AppUtils.isPointInPolygon(square, PointF(10.5f, 5f), 1f, true))
		assertFalse(AppUtils.isPointInPolygon(square, PointF(12f, 5f), 1f, true))
		// an open outline has no edge from the last point back to the first
		assertTrue(AppUtils.isNearPolygon(square, PointF(0f, 5f), 1f, true))
		assertFalse(AppUtils.isNearPolygon(square, PointF(0f, 5f), 1f, false))
	}

	@Test
	fun cameraSizesSortLargestFirst() {
		val sizes = arrayListOf(CameraSize(640, 480), CameraSize(1920, 1080), CameraSize(1280, 720))
		sizes.sortWith(ImageSortOrder.AREA_ORDER)
		assertEquals(1920, sizes[0].width)
		assertEquals(640, sizes[2].width)
	}
}
