/*
 * Fills a path set from outside with one paint, which setShadowRadius can give a shadow layer of
 * zero offset.
 */
package app.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.paint.PaintUtils;

public final class ShadowPathView extends View {
    public final Paint shadowPaint = new Paint(1);
    public Path shadowPath;

    public ShadowPathView(Context context) {
        super(context);
        shadowPaint.setStyle(Paint.Style.FILL);
        PaintUtils.setColor(shadowPaint, 4283782485L);
    }

    /**
     * Draws nothing until a path is set; true draws with a copy of the paint, leaving the shared
     * one as is.
     */
    public final void drawShadow(Canvas canvas, boolean z) {
        if (shadowPath != null) {
            Paint shadowPaint = this.shadowPaint;
            if (z) {
                shadowPaint = new Paint(shadowPaint);
            }
            Path path = this.shadowPath;
            canvas.drawPath(path, shadowPaint);
        }
    }

    @Override 
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawShadow(canvas, false);
    }

    /**
     * Keeps the caller's Path object itself and does not redraw.
     */
    public final void setPath(Path path) {
        this.shadowPath = path;
    }

    public final void setShadowRadius(float radius) {
        // Zero offsets spread the shadow evenly around the path.
        PaintUtils.setShadowLayer(shadowPaint, radius, 0.0f, 0.0f, 4283782485L);
    }
}
