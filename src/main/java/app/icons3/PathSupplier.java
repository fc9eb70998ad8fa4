package app.icons3;

import android.graphics.Path;
import android.graphics.RectF;

import app.function.Supplier;

/** Makes the objects the path and glyph icons hold lazily, by kind. */
public final class PathSupplier implements Supplier {
	public final int kind;

	public PathSupplier(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object get() {
		return kind == 8 ? new RectF() : new Path();
	}
}
