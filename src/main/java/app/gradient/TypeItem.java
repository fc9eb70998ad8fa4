package app.gradient;

import app.model.ModelBase;

/**
 * A solid background colour (mode 0).
 */
public final class TypeItem extends ModelBase {
    public int type;

    public TypeItem(int color) {
        this.type = color;
    }

    @Override
    public int getMode() {
        return 0;
    }
}
