/*
 * Receives the value picked in a swatch list, from SwatchSelectListener.
 */
package app.color;

public interface OnIndexChangedListener {
    void onIndexChanged(int index);
}
