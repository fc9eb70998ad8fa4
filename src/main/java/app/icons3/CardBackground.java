package app.icons3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** The white card behind a tip: fills the bounds, corners rounded by the padding. */
public final class CardBackground extends Drawable {
	public final float iconSize;
	public final float padding;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CardBackground(float iconSize, float padding) {
		this.iconSize = iconSize;
		this.padding = padding;
		paint.setColor(0xFFFFFFFF);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawRoundRect(new RectF(getBounds()), padding, padding, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
