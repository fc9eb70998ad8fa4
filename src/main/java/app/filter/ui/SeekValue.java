/*
 * Mutable pair of an integer progress value and its float ratio.
 */
package app.filter.ui;

public final class SeekValue {

    public int progress;
    public float ratio;
}
