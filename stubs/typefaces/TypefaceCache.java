// Stand-in for the androidx TypefaceCompat implementation typefaces.TypefaceCache: builds a typeface from a font file.
package typefaces;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

import A.l_2;

public class TypefaceCache {
	public Typeface createFromFontInfo(Context context, l_2[] fonts, int style) {
		if (fonts.length == 0 || fonts[0].a == null || fonts[0].a.getPath() == null) {
			return null;
		}
		File file = new File(fonts[0].a.getPath());
		return file.exists() ? Typeface.create(Typeface.createFromFile(file), style) : null;
	}
}
