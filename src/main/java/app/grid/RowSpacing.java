package app.grid;

/**
 * Extra space between the rows of a text item, in percent of the text size; sLastValue is the
 * last one used, which new items start from.
 */
public final class RowSpacing {
    public static int sLastValue;

    public int value = sLastValue;
}
