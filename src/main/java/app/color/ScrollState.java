package app.color;

/**
 * A gradient stop: its colour (TypeFaceStyle) and its offset along the gradient (currentIndex).
 * Both are zero until assigned.
 */
public final class ScrollState {
    public int TypeFaceStyle;
    public float currentIndex;
}
