package app.lazy;

import E3.a_2;

/**
 * Holds a value made by its initializer on the first read; later reads return the same object.
 */
public class LazyValue implements java.io.Serializable {
	private a_2 initializer;
	private volatile Object value;
	private volatile boolean initialized;

	public LazyValue(a_2 initializer) {
		this.initializer = initializer;
	}

	public final Object getValue() {
		if (!initialized) {
			synchronized (this) {
				if (!initialized) {
					value = initializer.a();
					initialized = true;
					initializer = null;
				}
			}
		}
		return value;
	}

	public final Object get() {
		return getValue();
	}

	public final Object a() {
		return getValue();
	}

	public final boolean isInitialized() {
		return initialized;
	}
}
