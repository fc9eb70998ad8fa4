/*
 * Accepts font file names when listing a directory, and serves as FontManager's filter for its
 * folder scan.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

import text.StringUtils;

public final class FontFileFilter implements FilenameFilter {
	/**
	 * Holds no state, so one shared instance serves every listFiles call.
	 */
	public static final FontFileFilter INSTANCE = new FontFileFilter();

	@Override
	public final boolean accept(File dir, String name) {
		boolean accepted;
		matching: {
			Intrinsics.checkNotNullParameter(dir, "dir");
			// Null names and names starting with a dot are rejected, as are names ending in a dot,
			// whose extension becomes the empty string.
			if (name != null && !StringUtils.startsWith(name, ".")) {
				String extension;
				if (name.endsWith(".")) {
					extension = null;
				} else {
					extension = name.substring(StringUtils.lastIndexOf(6, name, ".") + 1);
					Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
					Locale locale = Locale.ENGLISH;
					Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
					extension = extension.toLowerCase(locale);
					Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
				}

				String ext = extension;
				if (extension == null) {
					ext = "";
				}

				// The match is on the lowercased suffix, so a suffix of TTF or Otf is accepted
				// too.
				if (ext.equals("otf") || ext.equals("ttf") || ext.equals("ttc")) {
					accepted = true;
					break matching;
				}
			}

			accepted = false;
		}

		return accepted;
	}
}
