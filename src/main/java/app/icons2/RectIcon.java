/*
 * Draws a half-transparent filled shape with an outline. The no-arg constructor gives style 0, an
 * oval in a square inset, and the color constructor gives style 1, a wider rectangle. bounds stay
 * empty until updateBounds sets them, together with the stroke width, from iconSize.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.icons3.BaseIcon;

public final class RectIcon extends BaseIcon {

    public final int style;
    public RectF bounds;

    public RectIcon() {
        super(-1);
        style = 0;

        bounds = new RectF();
    }

    public RectIcon(int color) {
        super(color);
        style = 1;
        bounds = new RectF();
    }

    @Override
    public final void updateBounds() {
        switch (style) {
            case 0:
                // Example: iconSize 100 gives a square from 15 to 85 and a stroke width of 4.
                bounds.set(iconSize * 0.15f, iconSize * 0.15f
                        , iconSize * 0.85f, iconSize * 0.85f);

                strokePaint.setStrokeWidth(iconSize * 0.04f);
                break;
            case 1:
            default:
                // Example: iconSize 100 gives 10 to 90 across and 20 to 80 down.
                bounds.set(iconSize * 0.1f, iconSize * 0.2f, iconSize * 0.9f, iconSize * 0.8f);

                strokePaint.setStrokeWidth(iconSize * 0.04f);
                break;
        }
    }

    @Override
    public final void drawIcon(Canvas canvas) {
        switch (style) {
            case 0:
                // Alpha 160 of 255 is set on fillPaint itself, so it stays set after drawing.
                fillPaint.setAlpha(160);
                canvas.drawOval(bounds, fillPaint);

                canvas.drawOval(bounds, strokePaint);
                break;
            case 1:
            default:
                fillPaint.setAlpha(160);
                canvas.drawRect(bounds, fillPaint);

                canvas.drawRect(bounds, strokePaint);
                break;
        }
    }
}
