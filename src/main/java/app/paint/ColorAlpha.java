package app.paint;

/**
 * A colour and an alpha that are put on a paint at draw time.
 */
public class ColorAlpha {
    public int color = 0xFF000000;
    public int alpha = 255;

    public ColorAlpha copy() {
        ColorAlpha copy = new ColorAlpha();
        copy.color = color;
        copy.alpha = alpha;
        return copy;
    }
}
