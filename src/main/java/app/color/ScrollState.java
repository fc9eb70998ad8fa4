package app.color;

/**
 * Pairs an item index with a float offset. Both are zero until assigned.
 */
public final class ScrollState {
    public int index;
    public float offset;
}
