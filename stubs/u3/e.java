// Stand-in for the obfuscated Kotlin lazy holder (the synchronized Lazy implementation under its shrunk name); it is app.lazy.LazyValue.
package u3;

import E3.a_2;
import app.lazy.LazyValue;

public class e extends LazyValue {
	public e(a_2 initializer) {
		super(initializer);
	}
}
