package app.sticker;

/**
 * One value of a text shadow: its colour or an offset in pixels. The statics are the last used
 * ones, which new shadows start from.
 */
public final class ShadowParam {
    public static int sLastColor = 0x80000000;
    public static int sLastOffsetX = 2;
    public static int sLastOffsetY = 2;

    public int value;

    public ShadowParam(int value) {
        this.value = value;
    }
}
