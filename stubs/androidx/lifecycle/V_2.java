// Stand-in for the obfuscated androidx.lifecycle name V_2: an owner of saved state.
package androidx.lifecycle;

import android.os.Bundle;

public class V_2 {
	public final Bundle state = new Bundle();
}
