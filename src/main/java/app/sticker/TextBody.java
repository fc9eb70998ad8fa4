package app.sticker;

/**
 * The font of a text item: its style (Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC) and the index
 * of its built-in or external typeface (-1 when the other list is used). A new body starts from
 * the last used values.
 */
public final class TextBody {
    public static int sLastStyle;
    public static int sLastInsideTypefaceIndex;
    public static int sLastExtTypefaceIndex = -1;

    public int style = sLastStyle;
    public int insideTypefaceIndex = sLastInsideTypefaceIndex;
    public int extTypefaceIndex = sLastExtTypefaceIndex;
}
