// Stand-in for the obfuscated Kotlin lazy holder (the synchronized Lazy implementation under its shrunk name); it is app.lazy.LazyValue.
package u3;

import app.lazy.LazyValue;
import kotlin.jvm.functions.Function0;

public class e extends LazyValue {
	public e(Function0 initializer) {
		super(initializer);
	}
}
