package app.border;

import app.sticker.ColorParam;

/**
 * The outline of a text item: its width level and its colour (a ColorParam). A new border starts
 * from the last used ones.
 */
public final class BorderStyle {
    public static int sLastWidth;

    public int width = sLastWidth;
    public Object color = new ColorParam(ColorParam.sLastBorderValue);
}
