// Stand-in for the androidx trace helper trace.TraceMethods: the reflective section method (none here).
package trace;

import java.lang.reflect.Method;

public final class TraceMethods {
	public static Method sectionMethod;

	private TraceMethods() {
	}
}
