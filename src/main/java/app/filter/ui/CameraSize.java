package app.filter.ui;

/**
 * A camera picture or preview size. toString() writes "WIDTHxHEIGHT" and the String constructor
 * reads it back; text it cannot read gives 0 x 0.
 */
public final class CameraSize {
    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public CameraSize(String text) {
        int w = 0;
        int h = 0;
        int x = text.indexOf('x');
        if (x > 0) {
            try {
                w = Integer.parseInt(text.substring(0, x));
                h = Integer.parseInt(text.substring(x + 1));
            } catch (NumberFormatException e) {
                w = 0;
                h = 0;
            }
        }
        this.width = w;
        this.height = h;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
