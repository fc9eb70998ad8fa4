package app.icons3;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * An order (z-order) icon: three stacked parallelograms, the item's layer drawn solid and the
 * others outlined. Variant 0 puts the item on top, 1 at the bottom, 2 one up, 3 one down.
 */
public final class ParallelogramIcon extends BaseIcon {
	public final int variant;
	private final Path layer = new Path();

	public ParallelogramIcon(int variant) {
		super(-1);
		this.variant = variant;
	}

	@Override
	public void updatePath() {
		layer.reset();
		layer.moveTo(size * 0.3f, 0f);
		layer.lineTo(size * 0.9f, 0f);
		layer.lineTo(size * 0.7f, size * 0.22f);
		layer.lineTo(size * 0.1f, size * 0.22f);
		layer.close();
	}

	@Override
	public void onDraw(Canvas canvas) {
		int[] solidLayer = {0, 2, 1, 1};
		int solid = solidLayer[Math.abs(variant) % 4];
		strokePaint.setStrokeWidth(size * 0.03f);
		for (int i = 0; i < 3; i++) {
			canvas.save();
			canvas.translate(0f, size * (0.15f + 0.24f * i));
			canvas.drawPath(layer, i == solid ? fillPaint : strokePaint);
			canvas.restore();
		}
		// One up and one down also show which way the item moves.
		if (variant == 2 || variant == 3) {
			float tip = variant == 2 ? size * 0.05f : size * 0.95f;
			float base = variant == 2 ? size * 0.2f : size * 0.8f;
			canvas.drawLine(size * 0.92f, base, size * 0.92f, tip, strokePaint);
		}
	}
}
