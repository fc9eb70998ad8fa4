package app.layout;

import app.filter.ui.ContainerSize;
import app.grid.ScaleRange;

/**
 * What a frame style offers: a border, a drop shadow, a free scale, corner handles (rounded or
 * cut), a grid background, an effect tag, and how its aspect ratio may be dragged. The style's
 * features are bits of {@link #features}.
 */
public abstract class LayoutMode {
    public static final int BORDER = 1;
    public static final int SHADOW = 2;
    public static final int SCALE = 4;
    public static final int CORNERS = 8;
    public static final int ROUNDED = 16;
    public static final int GRID_BACKGROUND = 32;
    public static final int EFFECT_TAG = 64;
    public static final int AR_DRAGGABLE = 128;
    public static final int AR_FREE = 256;
    public static final int VERTICAL = 512;

    public final int features;
    /** The largest frame aspect ratio and the smallest step of a drag. */
    public final float maxAr;
    public final float minMarginAr;

    protected LayoutMode(int features, float maxAr, float minMarginAr) {
        this.features = features;
        this.maxAr = maxAr;
        this.minMarginAr = minMarginAr;
    }

    private boolean has(int bit) {
        return (features & bit) != 0;
    }

    public boolean hasBorder() { return has(BORDER); }
    public boolean hasShadow() { return has(SHADOW); }
    public boolean isShadowEnabled() { return has(SHADOW); }
    public boolean hasScale() { return has(SCALE); }
    public boolean hasCornerHandles() { return has(CORNERS); }
    public boolean hasCornerOption() { return has(CORNERS) && !has(ROUNDED); }
    public boolean hasRoundOption() { return has(ROUNDED); }
    public boolean isRounded() { return has(ROUNDED); }
    public boolean isGridBackgroundShown() { return has(GRID_BACKGROUND); }
    public boolean isPreviewEnabled() { return has(GRID_BACKGROUND); }
    public boolean hasEffectTag() { return has(EFFECT_TAG); }
    public boolean isArDraggable() { return has(AR_DRAGGABLE); }
    public boolean isFirstHandleDraggable() { return has(AR_DRAGGABLE); }
    public boolean isSecondHandleDraggable() { return has(AR_DRAGGABLE) && has(AR_FREE); }
    public boolean isArFree() { return has(AR_FREE); }
    public boolean isVertical() { return has(VERTICAL); }

    /** The range the frame's edges may be dragged in, in units of the view's shorter side. */
    public ScaleRange getArRange(ContainerSize viewSize) {
        return new ScaleRange(maxAr, minMarginAr);
    }

    /** A fixed style centres the frame; a free one keeps the dragged start. */
    public float getArOffset(float start, float length) {
        return isArFree() ? start : (maxAr - length) / 2f;
    }
}
