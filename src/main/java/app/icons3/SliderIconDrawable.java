/*
 * Draws a white rounded tile and, shrunk to 90 percent about the centre, a dark square outline
 * crossed by connecting lines that end at two ringed dots. updateLayout builds all paths, points
 * and widths from size, and onDraw only reads them. The paths start empty, so layout has to run
 * before drawing shows anything.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;
import app.paint.PaintUtils;

public final class SliderIconDrawable extends BaseIcon {
    public final Path frame = new Path();
    public final Path cross = new Path();
    public final Path lines = new Path();
    public final Path clipPath = new Path();
    public final PointF handleA = new PointF();
    public final PointF handleB = new PointF();
    public float cornerRadius;
    public float lineWidth;
    public float crossWidth;
    public float circleRadius;
    public float dotRadius;
    public float handleStroke;

    public SliderIconDrawable() {
        super(-1);
    }

    @Override
    public final void updateLayout() {
        // The corner radius is size times 10 divided by 57, so a 57-pixel tile gets 10-pixel
        // corners.
        cornerRadius = size * 10.0f / 57;
        frame.reset();
        frame.addRoundRect(new RectF(0.0f, 0.0f, size, size), cornerRadius, cornerRadius, Path.Direction.CW);

        // All inner shapes sit inside a 10 percent margin. For size 100 that is 10 to 90, an area
        // 80 wide.
        float leftBoundary = 0.1f * size;
        float rightBoundary = size - leftBoundary;

        float crossLineWidth = 0.05f * size;
        float crossWidth = 0.03f * size;
        float handleRadius = 0.06f * size;
        float handleStrokeRadius = 0.022f * size;
        float handleStroke = size * 0.026f;

        // A closed square along the margin, stroked later as the outline.
        cross.reset();
        cross.moveTo(leftBoundary, leftBoundary);
        cross.lineTo(rightBoundary, leftBoundary);
        cross.lineTo(rightBoundary, rightBoundary);
        cross.lineTo(leftBoundary, rightBoundary);
        cross.close();

        float p = 0.35f;
        float q = 0.65f;

        float effectiveSize = rightBoundary - leftBoundary;

        // For size 100, handleA is at (42, 38) and handleB at (58, 62). The main line runs from
        // (62, 10) on the top edge through both handles to (38, 90) on the bottom. The extra
        // segments join (10, 38) to handleA, and handleB to (90, 62).
        lines.reset();
        lines.moveTo(leftBoundary + q * effectiveSize, leftBoundary);
        handleA.set(leftBoundary + 0.4f * effectiveSize, leftBoundary + p * effectiveSize);
        lines.lineTo(handleA.x, handleA.y);
        handleB.set(leftBoundary + 0.6f * effectiveSize, leftBoundary + q * effectiveSize);
        lines.lineTo(handleB.x, handleB.y);
        lines.lineTo(leftBoundary + p * effectiveSize, rightBoundary);

        lines.moveTo(leftBoundary, leftBoundary + p * effectiveSize);
        lines.lineTo(handleA.x, handleA.y);
        lines.moveTo(handleB.x, handleB.y);
        lines.lineTo(rightBoundary, leftBoundary + q * effectiveSize);

        this.lineWidth = crossLineWidth;
        this.crossWidth = crossWidth;
        this.circleRadius = handleRadius;
        this.dotRadius = handleStrokeRadius;
        this.handleStroke = handleStroke;

        // Discs of the ring radius around each handle. onDraw clips them out so the lines stop at
        // the rings.
        clipPath.reset();
        clipPath.addCircle(this.handleA.x, this.handleA.y, handleRadius, Path.Direction.CW);
        clipPath.addCircle(this.handleB.x, this.handleB.y, handleRadius, Path.Direction.CW);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        {
            Paint paint = this.fillPaint;
            Intrinsics.checkNotNull(paint);
            PaintUtils.applyColor(paint, 0xFFFFFFFFL);
        }
        {
            Paint paint = this.fillPaint;
            Intrinsics.checkNotNull(paint);
            canvas.drawPath(this.frame, paint);
        }

        {
            // Both paints switch to the dark colour after the tile is filled, so all later strokes
            // and the handle dots are dark.
            Paint paint = this.fillPaint;
            if (paint != null) {
                paint.setColor(0xFF333333);
            }
            Paint paint2 = this.strokePaint;
            if (paint2 != null) {
                paint2.setColor(0xFF333333);
            }
        }

        // This scale is outside any save, so it applies to everything drawn after it but not to
        // the tile already drawn.
        canvas.scale(0.9f, 0.9f, centerX, centerY);

        // Saving here lets the restore drop only the clip, while the scale stays in force for the
        // outline and rings.
        canvas.save();
        {
            Path path = this.clipPath;
            Intrinsics.checkNotNullParameter(path, "path");
            // keep the lines from running through the handle rings
            canvas.clipOutPath(path);
        }

        {
            Paint paint = this.strokePaint;
            Intrinsics.checkNotNull(paint);
            paint.setStrokeWidth(this.crossWidth);
            Paint paint2 = this.strokePaint;
            Intrinsics.checkNotNull(paint2);
            canvas.drawPath(this.lines, paint2);
        }
        canvas.restore();

        {
            Paint paint = this.strokePaint;
            Intrinsics.checkNotNull(paint);
            paint.setStrokeWidth(this.lineWidth);
            Paint strokePaint2 = this.strokePaint;
            Logger2.drawPathWithPaint(strokePaint2, canvas, this.cross, strokePaint2);
        }

        {
            // The rings are stroked at the clip radius, then small filled dots go in their centres
            // with the fill paint.
            Paint paint = this.strokePaint;
            Intrinsics.checkNotNull(paint);
            paint.setStrokeWidth(this.handleStroke);

            Paint paint2 = this.strokePaint;
            Intrinsics.checkNotNull(paint2);
            canvas.drawCircle(this.handleA.x, this.handleA.y, this.circleRadius, paint2);
            Paint paint3 = this.strokePaint;
            Intrinsics.checkNotNull(paint3);
            canvas.drawCircle(this.handleB.x, this.handleB.y, this.circleRadius, paint3);

            Paint paint4 = this.fillPaint;
            Intrinsics.checkNotNull(paint4);
            canvas.drawCircle(this.handleA.x, this.handleA.y, this.dotRadius, paint4);
            Paint paint5 = this.fillPaint;
            Intrinsics.checkNotNull(paint5);
            canvas.drawCircle(this.handleB.x, this.handleB.y, this.dotRadius, paint5);
        }
    }
}
