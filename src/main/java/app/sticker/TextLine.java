/*
 * Holds one line of text together with its own copies of two Bounds objects and a drawing
 * position. TextBlock reads the width of bounds to align the line and calls setOffset, which
 * places the line using box as the base. The copy constructor makes new Bounds and PointF objects,
 * so a copy can be moved without affecting the line it came from.
 */
package app.sticker;

import android.graphics.PointF;

import app.filter.ui.Bounds;
import strings.StringUtils;

public final class TextLine {
    public String text;
    public final Bounds bounds;

    public final Bounds box;

    public PointF position;

    public float left;

    public float top;

    public float right;

    public TextLine(String text) {
        this.text = "";
        this.position = new PointF();
        this.text = new StringBuilder(text).toString();
        this.bounds = new Bounds();
        this.box = new Bounds();
        this.position = new PointF();
    }

    public TextLine(TextLine other) {
        this.text = "";
        this.position = new PointF();
        this.text = new StringBuilder(other.text).toString();
        this.bounds = new Bounds(other.bounds);
        this.box = new Bounds(other.box);
        PointF otherPosition = other.position;
        this.position = new PointF(otherPosition.x, otherPosition.y);
        this.left = other.left;
        this.top = other.top;
        this.right = other.right;
    }

    /**
     * The horizontal offset moves position.x and left; top stays the box's top. It leaves
     * position.y and right unchanged.
     */
    public final void setOffset(float offset) {
        Bounds box = this.box;
        // The offset is always added to box's origin and left, not to the current values, so
        // calling it again replaces the previous shift instead of adding to it.
        this.position.x = box.origin.x + offset;
        this.left = box.left + offset;
        this.top = box.top;
    }

    public final boolean isBlank() {
        // TextBlock uses this to skip alignment for blank lines, which then keep their earlier
        // offset.
        return StringUtils.trim(this.text).toString().length() == 0;
    }
}
