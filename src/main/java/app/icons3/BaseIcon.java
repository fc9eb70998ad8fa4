package app.icons3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Base of the vector icons: a square icon of side size (the smaller bound side times scale,
 * scaleFactor and piMultiBy) drawn from code with fillPaint and strokePaint in the icon colour. The subclasses
 * name their hooks in several ways; this base calls every name, so each subclass's own one runs:
 * paint set-up once, geometry on each size change, drawing on draw. The styles (getStyles and the
 * other names) pick the main paint: the first style's paint is paint.
 */
public abstract class BaseIcon extends Drawable {
	public int color;
	public float size;
	public float iconSize;
	public float centerX;
	public float centerY;
	public float scale = 1f;
	public float scaleFactor = 1f;
	public float piMultiBy = 1f;
	public int rotation;
	public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint paint = fillPaint;
	private PaintStyle paintStyle;
	private boolean paintsReady;
	private int appliedColor;
	private float laidOutSize = -1f;

	public BaseIcon(int color) {
		this.color = color;
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
		applyColor();
	}

	private void applyColor() {
		appliedColor = color;
		fillPaint.setColor(color);
		strokePaint.setColor(color);
	}

	/** The styles, typed as the caller's enum; by default getPaintStyles. */
	@SuppressWarnings("unchecked")
	public <T extends Enum<?>> T[] getStyles() {
		return (T[]) getPaintStyles();
	}

	public PaintStyle[] getPaintStyles() {
		return getStrokeStyles();
	}

	public PaintStyle[] getStrokeStyles() {
		return getLayers();
	}

	public PaintStyle[] getLayers() {
		return new PaintStyle[]{paintStyle != null ? paintStyle : PaintStyle.FILL};
	}

	/** Draws the icon with one style only; paint becomes that style's paint. */
	public void setPaintStyle(PaintStyle style) {
		paintStyle = style;
		paint = style == PaintStyle.STROKE ? strokePaint : fillPaint;
	}

	/** True when every style of this icon is FILL. */
	public boolean isFillOnly() {
		for (Enum<?> style : getStyles()) {
			if (!"FILL".equals(style.name())) {
				return false;
			}
		}
		return true;
	}

	// Paint set-up hooks, run once before the first layout.
	public void configurePaint() {
	}

	public void setupPaint() {
	}

	public void applyStyle() {
	}

	public void applyTextStyle() {
	}

	public void applyColors() {
	}

	public void setPaintDefaults() {
	}

	// Geometry hooks, run whenever the size changes.
	public void updatePath() {
	}

	public void updateGeometry() {
	}

	public void updateLayout() {
	}

	public void updatePaths() {
	}

	public void layout() {
	}

	public void buildPath() {
	}

	public void buildPaths() {
	}

	public void updateBounds() {
	}

	// Drawing hooks, run by draw inside the icon's square.
	public void onDraw(Canvas canvas) {
	}

	public void drawGlyph(Canvas canvas) {
	}

	public void drawIcon(Canvas canvas) {
	}

	public void drawContent(Canvas canvas) {
	}

	private void preparePaints() {
		if (paintsReady) {
			return;
		}
		paintsReady = true;
		if (paintStyle == null) {
			Enum<?>[] styles = getStyles();
			if (styles.length > 0 && "STROKE".equals(styles[0].name())) {
				paint = strokePaint;
			}
		}
		configurePaint();
		setupPaint();
		applyStyle();
		applyTextStyle();
		applyColors();
		setPaintDefaults();
	}

	/** Recomputes size, centre and the subclass geometry when the bounds or the scale changed. */
	public final void refreshLayout() {
		preparePaints();
		if (appliedColor != color) {
			applyColor();
		}
		Rect bounds = getBounds();
		float side = Math.min(bounds.width(), bounds.height()) * scale * scaleFactor * piMultiBy;
		if (side == laidOutSize) {
			return;
		}
		laidOutSize = side;
		size = side;
		iconSize = side;
		centerX = side * 0.5f;
		centerY = side * 0.5f;
		updatePath();
		updateGeometry();
		updateLayout();
		updatePaths();
		layout();
		buildPath();
		buildPaths();
		updateBounds();
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		refreshLayout();
	}

	/**
	 * Draws the hooks inside a square of side size centred in the bounds, turned by rotation
	 * degrees. Icons that override draw itself draw from the bounds' top-left corner.
	 */
	@Override
	public void draw(Canvas canvas) {
		refreshLayout();
		Rect bounds = getBounds();
		int saved = canvas.save();
		canvas.translate(bounds.exactCenterX() - centerX, bounds.exactCenterY() - centerY);
		if (rotation != 0) {
			canvas.rotate(rotation, centerX, centerY);
		}
		onDraw(canvas);
		drawGlyph(canvas);
		drawIcon(canvas);
		drawContent(canvas);
		canvas.restoreToCount(saved);
	}

	@Override
	public void setAlpha(int alpha) {
		fillPaint.setAlpha(alpha);
		strokePaint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		fillPaint.setColorFilter(colorFilter);
		strokePaint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
