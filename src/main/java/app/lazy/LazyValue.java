package app.lazy;

import kotlin.jvm.functions.Function0;

/**
 * Holds a value made by its initializer on the first read; later reads return the same object.
 */
public class LazyValue implements java.io.Serializable {
	private Function0 initializer;
	private volatile Object value;
	private volatile boolean initialized;

	public LazyValue(Function0 initializer) {
		this.initializer = initializer;
	}

	public final Object getValue() {
		if (!initialized) {
			synchronized (this) {
				if (!initialized) {
					value = initializer.invoke();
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
