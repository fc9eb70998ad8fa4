package app.grid;

/**
 * The ring tag's text: its size in pixels, the size it was designed at, and their ratio.
 */
public final class TagText {
    public float textSize = 1.0f;
    public float baseTextSize = 1.0f;
    public float textScale = 1.0f;
}
