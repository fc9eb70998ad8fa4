/*
 * Draws the two edge guide lines and their drag handles for the crop frame. updateGuideLines works
 * out the segment arrays and handle positions from the frame bounds, and drawGuides paints one
 * segment array and one handle. topLines and bottomLines stay null until updateGuideLines runs
 * with mode 0 or 1.
 */
package app.grid;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import app.icons3.HandleDrawable;
import app.paint.PaintUtils;
import com.fenleza.pinstaphoto.R;

public final class GuideHandles {
    public final PointF startHandlePos = new PointF();
    public final PointF endHandlePos = new PointF();

    public final HandleDrawable handleDrawable;
    public float[] topLines;
    public float[] bottomLines;
    public final float handleRadius;
    public final float outerStrokeWidth;
    public final float innerStrokeWidth;

    /**
     * The handle drawable is a square with the guide_handle_size side and bounds at the origin.
     * handleRadius is half that side, so positions can center the handle.
     */
    public GuideHandles(Resources res) {
        int dimension = res.getDimensionPixelSize(R.dimen.guide_handle_size);
        this.handleRadius = dimension * 0.5f;
        HandleDrawable handleDrawable = new HandleDrawable();
        this.handleDrawable = handleDrawable;
        handleDrawable.setBounds(0, 0, dimension, dimension);
        handleDrawable.color = (int) 4282615252L;
        this.outerStrokeWidth = res.getDimension(R.dimen.guide_outer_stroke);
        this.innerStrokeWidth = res.getDimension(R.dimen.guide_inner_stroke);
    }

    /**
     * Each line is stroked twice, first wide with the outer width and then narrower in a second
     * color on top. The drawable's bounds start at 0,0, so handlePos is its top-left corner, and
     * save and restore undo the shift.
     */
    public final void drawGuides(Canvas canvas, float[] lineCoords, PointF handlePos, Paint strokePaint) {
        PaintUtils.setColor(strokePaint, 2852144332L);
        strokePaint.setStrokeWidth(this.outerStrokeWidth);
        canvas.drawLines(lineCoords, strokePaint);
        PaintUtils.setColor(strokePaint, 4294967295L);
        strokePaint.setStrokeWidth(this.innerStrokeWidth);
        canvas.drawLines(lineCoords, strokePaint);
        canvas.save();
        canvas.translate(handlePos.x, handlePos.y);
        this.handleDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Mode 0 lays horizontal segments along the top and bottom edges, and mode 1 lays vertical
     * ones along the left and right. Each array holds one x0, y0, x1, y1 segment, shortened by
     * shadowInset at both ends. Handles center on each edge's midpoint. For example, bounds 0 to
     * 200 wide with top 50 and handleRadius 12 give a start handle at (88, 38). Other modes change
     * nothing.
     */
    public final void updateGuideLines(int mode, Rect gridBounds, float shadowInset) {
        PointF startPos = this.startHandlePos;
        PointF endPos = this.endHandlePos;
        float halfHandle = this.handleRadius;

        switch (mode) {
            case 0:
                float leftInset = gridBounds.left + shadowInset;
                float topEdge = gridBounds.top;
                float rightInset = gridBounds.right - shadowInset;
                this.topLines = new float[]{leftInset, topEdge, rightInset, topEdge};
                startPos.set((float) gridBounds.centerX() - halfHandle, (float) gridBounds.top - halfHandle);
                float leftStart = gridBounds.left + shadowInset;
                float bottomEdge = gridBounds.bottom;
                float rightEnd = gridBounds.right - shadowInset;
                this.bottomLines = new float[]{leftStart, bottomEdge, rightEnd, bottomEdge};
                endPos.set((float) gridBounds.centerX() - halfHandle, (float) gridBounds.bottom - halfHandle);
                return;
            case 1:
                float leftEdge = gridBounds.left;
                float topInset = gridBounds.top + shadowInset;
                float bottomInset = gridBounds.bottom - shadowInset;
                this.topLines = new float[]{leftEdge, topInset, leftEdge, bottomInset};
                float startCenterY = (float) gridBounds.centerY();
                startPos.set((float) gridBounds.left - halfHandle, startCenterY - halfHandle);
                float rightEdge = gridBounds.right;
                float bottomLineTop = gridBounds.top + shadowInset;
                float bottomLineBottom = gridBounds.bottom - shadowInset;
                this.bottomLines = new float[]{rightEdge, bottomLineTop, rightEdge, bottomLineBottom};
                float endCenterY = (float) gridBounds.centerY();
                endPos.set((float) gridBounds.right - halfHandle, endCenterY - halfHandle);
                return;
            default:
                return;
        }
    }
}
