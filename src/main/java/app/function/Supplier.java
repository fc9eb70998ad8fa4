package app.function;

import kotlin.jvm.functions.Function0;

/** A supplier whose method is get(); LazyValue takes it like any other Function0. */
public interface Supplier extends Function0 {
	Object get();

	@Override
	default Object invoke() {
		return get();
	}
}
