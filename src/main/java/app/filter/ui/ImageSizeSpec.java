/*
 * Mutable holder for an image's width, height, scale, rotation and x/y offset.
 */
package app.filter.ui;

public final class ImageSizeSpec {

    public int width;
    public int height;
    public float scale;
    public int rotation;
    public int offsetX;
    public int offsetY;
}
