package app.icons3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.icon.BaseIcon;
import app.icon.CompositeIcon;

@RunWith(RobolectricTestRunner.class)
public class IconDrawingTest {
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));

	/** A three-state button draws the icon of its state as a square on the smaller side, scaled per state. */
	@Test
	public void buttonIconDrawsItsStateIconOnItsBounds() {
		ChevronIcon normal = new ChevronIcon(0);
		ChevronIcon pressed = new ChevronIcon(0);
		AdsDrawable button = new AdsDrawable(normal, pressed, new ChevronIcon(0), 1f, 0.85f, 1f);
		button.setBounds(0, 0, 200, 100);
		button.draw(canvas);
		assertEquals(100f, normal.size, 0f);
		RectF shape = new RectF();
		normal.getPrimaryPath().computeBounds(shape, true);
		assertTrue(shape.left >= 0f && shape.right <= 100f && shape.top >= 0f && shape.bottom <= 100f && shape.width() > 0f);

		button.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed});
		button.draw(canvas);
		assertEquals(85f, pressed.size, 0f);
	}

	/** A sticker icon lays its parts out in its box when its bounds are set. */
	@Test
	public void stickerIconLaysOutItsPartsOnItsBounds() {
		CompositeIcon icon = new CompositeIcon();
		icon.setBounds(0, 0, 100, 100);
		assertEquals(60, ((BaseIcon) icon.middleIcon).width);
		assertEquals(40, ((BaseIcon) icon.frontIcon).width);
		assertEquals(100f, icon.getContentRect().width(), 0f);
		icon.draw(canvas);
	}
}
