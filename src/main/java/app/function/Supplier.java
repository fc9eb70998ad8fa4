package app.function;

import E3.a_2;

/** A supplier whose method is get(); LazyValue takes it like any other a_2. */
public interface Supplier extends a_2 {
	Object get();

	@Override
	default Object a() {
		return get();
	}
}
