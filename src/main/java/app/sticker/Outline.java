/*
 * Derives an outline's base width and per-index step from a scale and a style code. Styles 0 and 1
 * use spacing 0.005 and offset 0; every other style uses spacing 0.002 and offset 1. baseWidth is
 * fixed when the outline is built, while step is recomputed whenever setIndex changes the index.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;

public final class Outline {
    public static int DEFAULT_WIDTH = 5;
    public static int DEFAULT_STEP = 5;

    public static int DEFAULT_OFFSET = 0;
    public final float scale;

    public final float baseWidth;
    public final int style;

    public int index;
    public float step;

    public Outline(float scale, int index, int style) {
        this.style = style;
        this.scale = scale;
        this.setIndex(index);
        // Example at scale 1000: style 0 gives 1000 × 0.005 × 40 = 200, and style 2 gives 1000 ×
        // 0.002 × 50 = 100.
        int extra = this.style == 0 || this.style == 1 ? 40 : 49;
        this.baseWidth = this.scale * this.getSpacing() * (float)(this.getOffset() + extra);
    }

    /**
     * baseWidth and step are copied rather than recomputed, so they keep the source style's
     * spacing until setIndex is called.
     */
    public Outline(Outline outline, int style) {
        Intrinsics.checkNotNullParameter(outline, "component");
        this.style = style;
        this.scale = outline.scale;
        this.baseWidth = outline.baseWidth;
        this.index = outline.index;
        this.step = outline.step;
    }

    public final float getSpacing() {
        float value;
        switch (this.style) {
            case 0:
                value = 0.005F;
                break;
            case 1:
                value = 0.005F;
                break;
            case 2:
            default:
                value = 0.002F;
        }

        return value;
    }

    public final int getOffset() {
        int value;
        switch (this.style) {
            case 0:
                value = 0;
                break;
            case 1:
                value = 0;
                break;
            case 2:
            default:
                value = 1;
        }

        return value;
    }

    public final void setIndex(int i) {
        this.index = i;
        // Example at scale 1000 and index 5: style 0 gives 25, and style 2 gives 1000 × 0.002 × 6
        // = 12.
        this.step = this.scale * this.getSpacing() * (float)(this.getOffset() + this.index);
    }
}
