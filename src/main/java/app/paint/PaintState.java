package app.paint;

import app.sticker.StrokeStyle;

/**
 * The stroke of a shape: its colour and alpha, its width (style, a StrokeStyle) and the index of
 * its dash pattern (level, 0 = solid).
 */
public class PaintState extends ColorAlpha {
    public Object style;
    public int level;

    /**
     * The width starts at widthLevel on the scale 0.02 * unit + level * 0.002 * unit.
     */
    public PaintState(int widthLevel, float unit) {
        StrokeStyle strokeStyle = new StrokeStyle();
        strokeStyle.base = 0.02f * unit;
        strokeStyle.step = 0.002f * unit;
        strokeStyle.setLevel(widthLevel);
        style = strokeStyle;
    }
}
