// Stand-in for the emoji2 glyph checker type app.tasks.GlyphChecker.
package app.tasks;

public interface GlyphChecker {
}
