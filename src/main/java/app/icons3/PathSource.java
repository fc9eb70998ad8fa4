package app.icons3;

import android.graphics.Path;
import android.graphics.RectF;

import app.function.Supplier;

/** Makes the objects the path and palette icons hold lazily, by kind. */
public final class PathSource implements Supplier {
	public final int kind;

	public PathSource(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object get() {
		return kind == 24 ? new RectF() : new Path();
	}
}
