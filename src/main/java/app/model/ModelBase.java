package app.model;

/**
 * A fill of the frame's background: mode 0 a solid colour (TypeItem), mode 2 a gradient
 * (GradientEditor).
 */
public abstract class ModelBase {
    public abstract int getMode();
}
