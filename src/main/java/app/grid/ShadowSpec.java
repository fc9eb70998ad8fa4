package app.grid;

/**
 * The frame's shadow size: ratio of the largest size, the size range from the view's base size,
 * and the current size in pixels.
 */
public final class ShadowSpec {
    public float ratio;
    public int maxSize;
    public int minSize;
    public int sizeRange;
    public int size;
    public int extraSize;
}
