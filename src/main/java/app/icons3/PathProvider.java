package app.icons3;

import android.graphics.Path;

import app.function.Supplier;

/** Makes the objects the pin icon hold lazily, by kind. */
public final class PathProvider implements Supplier {
	public final int kind;

	public PathProvider(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object get() {
		return new Path();
	}
}
