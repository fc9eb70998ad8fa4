package app.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Base of the sticker icons and their parts: drawn from code in a box set by setBounds, size being
 * its smaller side. Subclasses build their geometry in layoutIcon, buildPaths and updateBounds
 * (which sets the content rect, the part of the box the icon covers) and draw in drawIcon; draw
 * turns the icon by angle plus rotation and scales it by scale about the box centre.
 */
public abstract class BaseIcon {
	public float size;
	public int width;
	public int height;
	public float scale = 1f;
	public int rotation;
	public int angle;
	public Paint innerBg = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint outerBg = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF contentRect = new RectF();

	public BaseIcon() {
		innerBg.setStyle(Paint.Style.FILL);
		outerBg.setStyle(Paint.Style.STROKE);
		outerBg.setColor(0xFF000000);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(0xFFFFFFFF);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(0xFF000000);
	}

	/** The parts the icon is made of; an icon with no parts gives none. */
	public ClickListener[] getChildren() {
		return new ClickListener[0];
	}

	public void applyPaintColors() {
	}

	public void layoutIcon() {
	}

	public void buildPaths() {
	}

	public void updateBounds() {
	}

	public void refresh() {
	}

	public void drawIcon(Canvas canvas) {
	}

	/** The part of the box the icon covers; updateBounds sets it. */
	public RectF getContentRect() {
		return contentRect;
	}

	public RectF getBounds() {
		return contentRect;
	}

	/** The covered part of the box at scale 1. */
	public RectF getIntrinsicBounds() {
		return contentRect;
	}

	public void setBounds(int left, int top, int right, int bottom) {
		width = right - left;
		height = bottom - top;
		size = Math.min(width, height);
		contentRect.set(0f, 0f, width, height);
		applyPaintColors();
		layoutIcon();
		buildPaths();
		updateBounds();
		refresh();
	}

	public void draw(Canvas canvas) {
		canvas.save();
		float cx = width * 0.5f;
		float cy = height * 0.5f;
		canvas.rotate(angle + rotation, cx, cy);
		canvas.scale(scale, scale, cx, cy);
		drawIcon(canvas);
		canvas.restore();
	}
}
