package app.gradient;

/**
 * A solid background colour (mode 0): CategoryAdapter under the name its callers use.
 */
public final class TypeItem extends CategoryAdapter {
    public TypeItem(int color) {
        super(color);
    }
}
