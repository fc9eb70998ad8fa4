package app.icons3;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * The tail of a tip card: a white triangle pointerHeight high whose tip is at posX (kept at least
 * inset plus the corner radius from each side); kind 0 points down from the top of the bounds to
 * the button below, any other kind points up from the bottom.
 */
public final class PointerIcon extends PaintedDrawable {
	public final float iconSize;
	public final float padding;
	public final float posX;
	public final float inset;
	public final float pointerHeight;
	public final float radius;
	public final int kind;

	public PointerIcon(float iconSize, float padding, float posX, float inset, float pointerHeight, float radius, int kind) {
		this.iconSize = iconSize;
		this.padding = padding;
		this.posX = posX;
		this.inset = inset;
		this.pointerHeight = pointerHeight;
		this.radius = radius;
		this.kind = kind;
		paint.setColor(0xFFFFFFFF);
	}

	@Override
	public void draw(Canvas canvas) {
		float left = getBounds().left;
		float right = getBounds().right;
		float margin = inset + radius + pointerHeight;
		float tipX = Math.max(left + margin, Math.min(right - margin, left + posX));
		float top = getBounds().top;
		float baseY = kind == 0 ? top : top + pointerHeight;
		float tipY = kind == 0 ? top + pointerHeight : top;
		Path path = new Path();
		path.moveTo(tipX - pointerHeight, baseY);
		path.lineTo(tipX + pointerHeight, baseY);
		path.lineTo(tipX, tipY);
		path.close();
		canvas.drawPath(path, paint);
	}
}
