package app.icons3;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

import app.function.Supplier;

/** Makes the objects the slider, inset and zigzag drawables hold lazily, by kind. */
public final class ValueFactory implements Supplier {
	public final int kind;

	public ValueFactory(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 20:
				return new Rect();
			case 21:
				return new CheckIcon(-1);
			case 29:
				return new Path();
			default:
				return new PointF();
		}
	}
}
