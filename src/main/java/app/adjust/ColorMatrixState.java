package app.adjust;

import android.graphics.ColorMatrix;

/**
 * Brightness, contrast and saturation of the filter editor, and the colour matrix they make.
 * Brightness is an offset added to each channel (0 none), contrast and saturation are factors
 * (1 none).
 */
public final class ColorMatrixState {

    /** One adjustment value. */
    public static final class Level {
        public float value;
    }

    public final Level brightness = new Level();
    public final Level contrast = new Level();
    public final Level saturation = new Level();
    /** the 4x5 colour matrix, as ColorMatrix.getArray() */
    public final float[] matrix = new float[20];

    public ColorMatrixState() {
        reset();
    }

    public void set(float brightness, float contrast, float saturation) {
        this.brightness.value = brightness;
        this.contrast.value = contrast;
        this.saturation.value = saturation;
        ColorMatrix result = new ColorMatrix();
        result.setSaturation(saturation);
        // contrast scales around the middle grey, then brightness shifts every channel
        float shift = 128f * (1f - contrast) + brightness;
        result.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0}));
        System.arraycopy(result.getArray(), 0, matrix, 0, 20);
    }

    public void reset() {
        set(0f, 1f, 1f);
    }
}
