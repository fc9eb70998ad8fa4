package app.icons3;

import android.graphics.Path;
import android.graphics.PointF;

import app.function.Supplier;

/** Makes the objects the cart icon holds lazily, by kind. */
public final class PathFactory implements Supplier {
	public final int kind;

	public PathFactory(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 19:
				return new FileIcon(-1);
			case 20:
				return new PointF();
			default:
				return new Path();
		}
	}
}
