// Stand-in for the obfuscated androidx core FontInfo A.l_2: result code e, font file uri a.
package A;

import android.net.Uri;

public class l_2 {
	public final int e;
	public final Uri a;

	public l_2(int resultCode, Uri uri) {
		this.e = resultCode;
		this.a = uri;
	}
}
