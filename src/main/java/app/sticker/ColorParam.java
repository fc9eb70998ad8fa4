package app.sticker;

/**
 * A colour setting of a text item; sLastBorderValue is the last border colour used.
 */
public final class ColorParam {
    public static int sLastBorderValue = 0xFF000000;

    public int value;

    public ColorParam(int value) {
        this.value = value;
    }
}
