/*
 * Mutable holder for an integer point and a float x/y delta.
 */
package app.filter.ui;

public final class PointState {

    public int x;
    public int y;
    public float dx;
    public float dy;
}
