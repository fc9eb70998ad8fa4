/*
 * Callback that receives the index chosen in an indexed picker.
 */
package app.filter.ui;

public interface OnIndexSelectedListener {
    void onSelected(int index);
}
