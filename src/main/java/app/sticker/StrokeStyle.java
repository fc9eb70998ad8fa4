package app.sticker;

/**
 * A stroke width chosen by a level: width = base + level * step, halfWidth is half of it.
 */
public final class StrokeStyle {
    public float base;
    public float step;
    public int level;
    public float width;
    public float halfWidth;

    public final void setLevel(int level) {
        this.level = level;
        width = base + level * step;
        halfWidth = width * 0.5f;
    }
}
