package app.gradient;

/**
 * The start and end points of a linear gradient; all 0 until set.
 */
public final class EmptyState {
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public final void set(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }
}
