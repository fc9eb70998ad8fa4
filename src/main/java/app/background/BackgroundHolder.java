package app.background;

import app.model.ModelBase;

/**
 * The frame's background fill, shared by the background views.
 */
public final class BackgroundHolder {
    public ModelBase fill;

    public ModelBase getFill() {
        return fill;
    }
}
