package app.icons3;

import android.graphics.Path;

import app.function.Supplier;

/** Makes the objects the stroke icons hold lazily, by kind. */
public final class IconInitializer implements Supplier {
	public final int kind;

	public IconInitializer(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object get() {
		return new Path();
	}
}
