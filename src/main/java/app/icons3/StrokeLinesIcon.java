/*
 * Draws one of three line-art pictures chosen by variant. Variants 0 and 1 hold two float arrays
 * of line segments plus a lazily created RectF frame, and stroke all of them. Variant 2 holds
 * three Paths: it fills the corner triangles and strokes two open frame outlines. The untyped
 * fields change type with the variant, so every cast in draw and updateGeometry follows the same
 * switch, and updateGeometry must run before draw to set the arrays, widths and paths from
 * iconSize.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.lazy.LazyValue;

public final class StrokeLinesIcon extends BaseIcon {
    public final int variant;
    /**
     * For variants 0 and 1, firstLines and secondLines hold a float[] that updateGeometry replaces
     * with a new array on each call. For variant 2 they hold a Path that is reset and rebuilt in
     * place.
     */
    public Object firstLines;
    public Object secondLines;
    /**
     * For variants 0 and 1, frame is a LazyValue that yields a RectF. For variant 2 it is the Path
     * of filled accents.
     */
    public final Object frame;
    public float primaryStrokeWidth;
    public float secondaryStrokeWidth;

    // Line-and-rectangle variants (1, or 0 for any other value); the byte only tells this constructor apart.
    public StrokeLinesIcon(int i, byte marker) {
        super(-1);
        this.variant = i;
        ShapeFactory factory = new ShapeFactory(i == 1 ? 15 : 14);
        this.frame = new LazyValue(factory);
    }

    // Path variant: two corner brackets with filled corner accents.
    public StrokeLinesIcon(int i) {
        // The argument goes to the base class. variant is fixed at 2, and the three Paths are
        // created here because updateGeometry only resets them and never allocates them.
        super(i);
        this.variant = 2;
        this.firstLines = new Path();
        this.secondLines = new Path();
        this.frame = new Path();
    }

    @Override
    public Style[] getStyles() {
        switch (variant) {
            case 0:
                return new Style[]{Style.STROKE};
            case 1:
                return new Style[]{Style.STROKE};
            default:
                return new Style[]{Style.FILL};
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        switch (variant) {
            case 0:
                // drawLines reads four floats per segment, so each array holds two separate
                // segments. The frame and the second pair of lines share the thicker secondary
                // width.
                strokePaint.setStrokeWidth(this.primaryStrokeWidth);
                float[] linePts0 = (float[]) this.firstLines;
                canvas.drawLines(linePts0, strokePaint);

                strokePaint.setStrokeWidth(this.secondaryStrokeWidth);
                canvas.drawRect((RectF) ((LazyValue) this.frame).getValue(), strokePaint);

                float[] linePts1 = (float[]) this.secondLines;
                canvas.drawLines(linePts1, strokePaint);
                break;
            case 1:
                strokePaint.setStrokeWidth(this.primaryStrokeWidth);
                float[] leanedLines = (float[]) this.firstLines;
                canvas.drawLines(leanedLines, strokePaint);

                strokePaint.setStrokeWidth(this.secondaryStrokeWidth);
                canvas.drawRect((RectF) ((LazyValue) this.frame).getValue(), strokePaint);

                float[] secondaryLines = (float[]) this.secondLines;
                canvas.drawLines(secondaryLines, strokePaint);
                break;
            default:
                // The filled accents go first so both stroked outlines draw over them. The thinner
                // firstLines is stroked last and ends up on top.
                canvas.drawPath((Path) this.frame, fillPaint);

                strokePaint.setStrokeWidth(this.secondaryStrokeWidth);
                canvas.drawPath((Path) this.secondLines, strokePaint);

                strokePaint.setStrokeWidth(this.primaryStrokeWidth);
                canvas.drawPath((Path) this.firstLines, strokePaint);
                break;
        }
    }

    @Override
    public void applyStyle() {
        // Round joins round the frame rectangle's corners in variants 0 and 1. Variant 2 leaves
        // strokePaint's join unchanged.
        switch (variant) {
            case 0:
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                break;
            case 1:
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                break;
        }
    }

    @Override
    public final void updateGeometry() {
        float size = iconSize;
        switch (variant) {
            case 0:
                primaryStrokeWidth = 0.06f * size;
                this.secondaryStrokeWidth = 0.1f * size;

                // At size 100 this gives segments (38,11)-(62,11) and (13,19)-(87,19), a frame of
                // 22..78 by 30..86, and verticals at x 40 and 60 from y 32 to 84 inside the frame.
                // The stroke widths are 6 and 10.
                float topY = 0.11f * size;
                float bottomY = 0.19f * size;
                this.firstLines = new float[]{
                        0.38f * size, topY, 0.62f * size, topY,
                        0.13f * size, bottomY, size * 0.87f, bottomY
                };

                ((RectF) ((LazyValue) this.frame).getValue()).set(0.22f * size, 0.3f * size, 0.78f * size, size * 0.86f);

                float leftX = 0.4f * size;
                float topTerY = 0.32f * size;
                float bottomTerY = size * 0.84f;
                float rightX = size * 0.6f;

                this.secondLines = new float[]{leftX, topTerY, leftX, bottomTerY, rightX, topTerY, rightX, bottomTerY};
                break;
            case 1:
                primaryStrokeWidth = 0.05f * size;
                this.secondaryStrokeWidth = 0.08f * size;

                // Two slanted segments rising to the right: (0.38,0.185)-(0.58,0.15) and
                // (0.19,0.3)-(0.78,0.2) of size.
                this.firstLines = new float[]{
                        0.38f * size, 0.185f * size, size * 0.58f, 0.15f * size,
                        0.19f * size, 0.3f * size, 0.78f * size, size * 0.2f
                };

                ((RectF) ((LazyValue) this.frame).getValue()).set(0.27f * size, 0.4f * size, 0.73f * size, size * 0.86f);

                // l serves as both the left x and the top y. The verticals therefore run at x 0.42
                // and 0.58 from y 0.42 to 0.84, inside the frame of 0.27..0.73 by 0.4..0.86.
                float l = 0.42f * size;
                float dy = size * 0.84f;
                float r = size * 0.58f;

                this.secondLines = new float[]{l, l, l, dy, r, l, r, dy};
                break;
            default:
                // frameRight (0.8*size) is used below as a y coordinate and frameBot (0.93*size)
                // as an x coordinate. frameInnerRight and frameInnerTop are lengths: 70% of
                // right-left and of bottom-top.
                float left = 0.14f * size;
                float top = 0.27f * size;
                float right = 0.86f * size;
                float bottom = 0.73f * size;

                float tick = 0.07f * size;
                float frameTop = 0.2f * size;
                float frameBot = 0.93f * size;
                float frameRight = size * 0.8f;
                float frameInnerRight = (right - left) * 0.7f;
                float frameInnerTop = (bottom - top) * 0.7f;

                // secondLines is two open corner brackets on a frame spanning x 0.14..0.86 and y
                // 0.2..0.8. At size 100 (frameInnerTop 32.2) they run (86,47.8)-(86,80)-(14,80)
                // and (14,52.2)-(14,20)-(86,20).
                Path secondPath = (Path) this.secondLines;
                secondPath.reset();
                secondPath.moveTo(right, frameRight - frameInnerTop);
                secondPath.lineTo(right, frameRight);
                secondPath.lineTo(left, frameRight);
                secondPath.moveTo(left, frameInnerTop + frameTop);
                secondPath.lineTo(left, frameTop);
                secondPath.lineTo(right, frameTop);

                // firstLines is the wider, shorter frame spanning x 0.07..0.93 and y 0.27..0.73.
                // At size 100 (frameInnerRight 50.4) it runs (42.6,27)-(93,27)-(93,73) and
                // (57.4,73)-(7,73)-(7,27). The moveTo calls leave gaps, and neither outline is
                // closed.
                Path firstPath = (Path) this.firstLines;
                firstPath.reset();
                firstPath.moveTo(frameBot - frameInnerRight, top);
                firstPath.lineTo(frameBot, top);
                firstPath.lineTo(frameBot, bottom);
                firstPath.moveTo(frameInnerRight + tick, bottom);
                firstPath.lineTo(tick, bottom);
                firstPath.lineTo(tick, top);

                // The widths must be set before the accents because accentInset uses half of
                // secondaryStrokeWidth. At size 100 they are 2.5 and 4.
                this.primaryStrokeWidth = 0.025f * size;
                this.secondaryStrokeWidth = primaryStrokeWidth * 1.6f;

                float cornerLength = size * 0.1f;
                float inset = 0.04f * size;
                // The accents sit inside the corners of secondLines, inset 0.04*size plus half its
                // stroke so they clear that stroke. At size 100 the inset is 6, giving triangles
                // (80,64)-(80,74)-(70,74) and (20,36)-(20,26)-(30,26) with legs of 10.
                float accentInset = inset + (secondaryStrokeWidth * 0.5f);

                float accentLeft = left + accentInset;
                float accentTop = frameTop + accentInset;
                float accentRight = right - accentInset;
                float accentBottom = frameRight - accentInset;

                Path accents = (Path) this.frame;
                accents.reset();
                accents.moveTo(accentRight, accentBottom - cornerLength);
                accents.lineTo(accentRight, accentBottom);
                accents.lineTo(accentRight - cornerLength, accentBottom);
                accents.close();
                accents.moveTo(accentLeft, accentTop + cornerLength);
                accents.lineTo(accentLeft, accentTop);
                accents.lineTo(accentLeft + cornerLength, accentTop);
                accents.close();
                break;
        }
    }
}
