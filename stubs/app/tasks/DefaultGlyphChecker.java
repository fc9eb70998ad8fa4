// Stand-in for the emoji2 default glyph checker app.tasks.DefaultGlyphChecker: a text paint and a per-thread string builder.
package app.tasks;

import android.text.TextPaint;

public class DefaultGlyphChecker implements GlyphChecker {
	public static final ThreadLocal<StringBuilder> builderHolder = new ThreadLocal<>();

	public final TextPaint paint = new TextPaint();
}
