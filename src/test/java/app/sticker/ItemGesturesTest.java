package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filter.ui.ContainerSize;
import app.icons2.PlainShape;
import app.icons2.SingleHandleShape;

/**
 * Editing an item on the photo as SbLineView drives it: the handle under the finger becomes the
 * item's mode, onDragStart anchors the gesture, and onTouch moves, scales, rotates or resizes.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemGesturesTest {
	private static final float CENTER_X = 500f;
	private static final float CENTER_Y = 400f;
	private static final float TOUCH_RADIUS_SQUARED = 100f;

	private final ContainerSize container = new ContainerSize(1000, 800);
	private boolean leftContainer;
	private final TouchListener listener = () -> leftContainer = true;

	private void drag(BaseItem item, PointF from, float toX, float toY) {
		item.mode = item.getHandleAt(from, TOUCH_RADIUS_SQUARED);
		item.onDragStart(from);
		item.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0), listener);
		item.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0), listener);
	}

	private PlainShape newPenItem() {
		PlainShape shape = new PlainShape(container, 1000f, 1000f, new PointF(0.5f, 0.5f), 10);
		shape.buildPath();
		return shape;
	}

	@Test
	public void penItemScalesAndRotatesByItsCornerHandles() {
		PlainShape shape = newPenItem();
		RectF bounds = shape.getBounds();
		// bottom-right corner: scale by the ratio of the distances from the centre
		drag(shape, new PointF(CENTER_X + bounds.right, CENTER_Y + bounds.bottom), CENTER_X + 2 * bounds.right, CENTER_Y + 2 * bounds.bottom);
		assertEquals(2f, shape.userScale, 0.001f);
		bounds = shape.getBounds();
		// top-right corner swung a quarter turn round the centre
		drag(shape, new PointF(CENTER_X + bounds.right, CENTER_Y + bounds.top), CENTER_X + bounds.right, CENTER_Y - bounds.top);
		assertEquals(90, shape.rotation);
		assertEquals(1, shape.mode);
	}

	@Test
	public void penItemTurnsUnderASlowDragOfItsRotateHandle() {
		PlainShape shape = newPenItem();
		RectF bounds = shape.getBounds();
		PointF handle = new PointF(CENTER_X + bounds.right, CENTER_Y + bounds.top);
		shape.mode = shape.getHandleAt(handle, TOUCH_RADIUS_SQUARED);
		shape.onDragStart(handle);
		// 60 moves of half a degree each round the centre, as a slow finger sends them
		double radius = Math.hypot(bounds.right, bounds.top);
		double start = Math.atan2(bounds.top, bounds.right);
		for (int step = 1; step <= 60; step++) {
			double angle = start + Math.toRadians(step * 0.5);
			shape.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, CENTER_X + (float) (radius * Math.cos(angle)), CENTER_Y + (float) (radius * Math.sin(angle)), 0), listener);
		}
		// each whole degree is applied once reached; what is left of it is dropped, as on a fast drag
		assertTrue("turned " + shape.rotation, shape.rotation >= 20 && shape.rotation <= 30);
	}

	@Test
	public void arrowCapResizeKeepsTheOtherEnd() {
		SingleHandleShape arrow = new SingleHandleShape(container, 1000f, 1000f, new PointF(0.5f, 0.5f), 0);
		arrow.buildPath();
		RectF bounds = arrow.getBounds();
		float leftEnd = CENTER_X + bounds.left;
		PointF rightCap = new PointF(CENTER_X + bounds.right, CENTER_Y);
		assertEquals(202, arrow.getHandleAt(rightCap, TOUCH_RADIUS_SQUARED));
		drag(arrow, rightCap, rightCap.x + 60f, CENTER_Y);
		assertEquals(bounds.width() + 60f, arrow.getBounds().width(), 0.01f);
		assertEquals(leftEnd, arrow.centerPt.x + arrow.getBounds().left, 0.01f);
	}

	@Test
	public void itemDraggedOutOfThePhotoIsReportedOnlyWhenFullyOutside() {
		PlainShape shape = newPenItem();
		drag(shape, new PointF(CENTER_X, CENTER_Y), 990f, CENTER_Y);
		assertFalse(leftContainer);
		assertEquals(1, shape.mode);
		drag(shape, new PointF(990f, CENTER_Y), 1500f, CENTER_Y);
		assertTrue(leftContainer);
	}

	@Test
	public void shapeItemResizeByItsLeftHandleKeepsTheRightEnd() {
		app.shape.LineShape line = new app.shape.LineShape(container, 1000f, 1000f, new PointF(0.5f, 0.5f));
		line.buildPath();
		RectF bounds = line.getBounds();
		float rightEnd = CENTER_X + bounds.right;
		drag(line, new PointF(CENTER_X + bounds.left, CENTER_Y), CENTER_X + bounds.left - 40f, CENTER_Y);
		assertEquals(bounds.width() + 40f, line.getBounds().width(), 0.01f);
		assertEquals(rightEnd, line.centerPt.x + line.getBounds().right, 0.01f);
	}
}
