// Stand-in for the obfuscated Play-services object wrapper interface H1.b_2.
package H1;

import android.os.IInterface;

public interface b_2 extends IInterface {
}
