// Stand-in for the obfuscated androidx.lifecycle name L_2: f(owner) gives the owner's saved state.
package androidx.lifecycle;

import android.os.Bundle;

public final class L_2 {
	private L_2() {
	}

	public static Bundle f(V_2 owner) {
		return owner.state;
	}
}
