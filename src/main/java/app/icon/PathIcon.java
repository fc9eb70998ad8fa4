/*
 * Builds and paints an icon from two Android paths: an outline and a white detail layer. Both are
 * traced from fractional coordinates multiplied by the inherited size. The constructor fixes kind
 * (1 or 0) and style, and picks the fill color from them. buildPaths clears and refills the two
 * paths for that kind and style, and updateBounds sets the inherited bounds to an inset box for
 * the same pair. draw only renders what the last buildPaths call stored, so buildPaths must run
 * after any size change and before draw. Styles outside the handled ranges give empty paths and
 * unchanged bounds.
 */
package app.icon;

import android.graphics.Canvas;
import android.graphics.Path;
import brush.BrushFactory;
import app.paint.PaintUtils;
import app.log.Logger2;

public final class PathIcon extends BaseIcon {

    // 1 when built with the single-argument constructor, 0 with the two-argument one.
    public final int kind;
    /**
     * Reused for every rebuild rather than reallocated; buildPaths resets it before adding the
     * outline contour that draw both strokes and fills with the icon color.
     */
    public final Path outlinePath = new Path();
    /**
     * Holds one or more closed contours that draw fills white on top of the colored outline; it is
     * reset on every buildPaths call, so an unhandled style leaves it empty.
     */
    public final Path detailPath = new Path();
    /**
     * Public and mutable, so callers can recolor the icon after construction; draw reads it on
     * every call, so a new value takes effect on the next draw without rebuilding paths.
     */
    public long color;
    /**
     * Selects the shape in buildPaths and the inset in updateBounds; it has a different meaning
     * per kind: kind 1 handles 0 to 3, kind 0 handles 0 to 6.
     */
    public final int style;

    /**
     * Kind 1 constructor: sets a default color first, then overrides it for styles 0 to 3; any
     * other style keeps the default, and style 3 assigns the same value as the default.
     */
    public PathIcon(int style) {
        super();
        kind = 1;
        // The default must be set before the switch because the default branch leaves color
        // untouched.
        color = 4289331200L;
        this.style = style;
        switch (style) {
            case 0: color = 4285051694L; break;
            case 1: color = 4284424094L; break;
            case 2: color = 4294950912L; break;
            case 3: color = 4289331200L; break;
            default: break;
        }
    }

    /**
     * Kind 0 constructor: when useDefaultColor is true, every style gets the shared default color;
     * otherwise styles 0 to 6 each get their own value, and any other style keeps the default.
     */
    public PathIcon(int style, boolean useDefaultColor) {
        super();
        kind = 0;
        color = 4289331200L;
        this.style = style;
        if (useDefaultColor) {
            color = 4289331200L;
        } else {
            // Style 0 here assigns the same value as the default, so only styles 1 to 6 actually
            // change the color.
            switch (style) {
                case 0: color = 4289331200L; break;
                case 1: color = 4294950912L; break;
                case 2: color = 4281192231L; break;
                case 3: color = 4294901959L; break;
                case 4: color = 4288427519L; break;
                case 5: color = 4278233855L; break;
                case 6: color = 4294959104L; break;
                default: break;
            }
        }
    }

    private void noOp() {}

    private void emptyStep() {}

    /**
     * Paints in three passes on the shared fillPaint, which is recolored twice per call, so its
     * color after draw is always the detail color and never the icon color.
     */
    @Override
    public final void draw(Canvas canvas) {
        // Stroking first means the following fill covers the inner half of the stroke along the
        // outline, leaving only the outer part visible as a border.
        canvas.drawPath(outlinePath, strokePaint);
        // Reapplied on every draw because the previous draw left fillPaint set to the detail
        // color.
        PaintUtils.setColor(fillPaint, color);
        canvas.drawPath(outlinePath, fillPaint);
        // Details are always painted white.
        PaintUtils.setColor(fillPaint, 4294967295L);
        canvas.drawPath(detailPath, fillPaint);
    }

    /**
     * Regenerates both paths from size; kind 0 returns early after its own switch, and kind 1
     * falls through to the second switch, so the two kinds never mix shapes.
     */
    @Override
    public final void buildPaths() {
        if (kind == 0) {
            // Stroke width is one percent of size, so size 100 gives a 1-unit border; kind 1 sets
            // the same width after its switch instead of before.
            strokePaint.setStrokeWidth(size * 0.01f);
            // Resetting first is required because every case only appends; without it, repeated
            // calls would stack old contours under new ones.
            outlinePath.reset();
            detailPath.reset();

            switch (style) {
                case 0: {
                    outlinePath.moveTo(size * 0.477f, size * 0.286f);
                    outlinePath.cubicTo(size * 0.632f, size * 0.005f, size * 0.818f, size * 0.123f, size * 0.873f, size * 0.268f);
                    outlinePath.cubicTo(size * 0.923f, size * 0.409f, size * 0.841f, size * 0.586f, size * 0.632f, size * 0.723f);
                    outlinePath.quadTo(size * 0.5f, size * 0.809f, size * 0.541f, size * 0.886f);
                    outlinePath.cubicTo(size * 0.223f, size * 0.805f, size * 0.065f, size * 0.55f, size * 0.127f, size * 0.291f);
                    outlinePath.cubicTo(size * 0.191f, size * 0.055f, size * 0.395f, size * 0.095f, size * 0.477f, size * 0.286f);
                    outlinePath.close();
                    detailPath.moveTo(size * 0.225f, size * 0.58f);
                    detailPath.cubicTo(size * 0.095f, size * 0.375f, size * 0.225f, size * 0.15f, size * 0.295f, size * 0.195f);
                    detailPath.cubicTo(size * 0.38f, size * 0.27f, size * 0.185f, size * 0.37f, size * 0.285f, size * 0.555f);
                    // The returned value serves as the x of the second contour's start point and
                    // of the quad end that closes it, so that contour ends exactly where it began.
                    float innerStartX = Logger2.quadToThenScale(detailPath, size * 0.285f, size * 0.625f, size * 0.225f, size * 0.58f, size, 0.29f);
                    detailPath.moveTo(innerStartX, size * 0.625f);
                    detailPath.cubicTo(size * 0.395f, size * 0.605f, size * 0.37f, size * 0.715f, size * 0.305f, size * 0.69f);
                    detailPath.quadTo(size * 0.25f, size * 0.665f, innerStartX, size * 0.625f);
                    detailPath.close();
                    break;
                }
                case 1:
                    outlinePath.moveTo(size * 0.5f, size * 0.4f);
                    outlinePath.cubicTo(size * 0.42f, size * 0.04f, size * 0.21f, size * 0.02f, size * 0.12f, size * 0.26f);
                    outlinePath.cubicTo(size * 0.015f, size * 0.58f, size * 0.475f, size * 0.61f, size * 0.5f, size * 0.9f);
                    outlinePath.cubicTo(size * 0.525f, size * 0.61f, size * 0.985f, size * 0.58f, size * 0.88f, size * 0.26f);
                    outlinePath.cubicTo(size * 0.79f, size * 0.02f, size * 0.58f, size * 0.04f, size * 0.5f, size * 0.4f);
                    outlinePath.close();
                    // The first control point's x is the value returned by the Logger2 call, which
                    // is also handed detailPath before this cubic is appended.
                    detailPath.cubicTo(Logger2.moveToThenScale(size, 0.28f, detailPath, size * 0.265f, size, 0.26f), size * 0.195f, size * 0.155f, size * 0.24f, size * 0.175f, size * 0.38f);
                    detailPath.cubicTo(size * 0.21f, size * 0.535f, size * 0.35f, size * 0.61f, size * 0.38f, size * 0.555f);
                    detailPath.cubicTo(size * 0.41f, size * 0.49f, size * 0.27f, size * 0.49f, size * 0.265f, size * 0.35f);
                    detailPath.close();
                    detailPath.moveTo(size * 0.395f, size * 0.65f);
                    detailPath.cubicTo(size * 0.35f, size * 0.61f, size * 0.42f, size * 0.545f, size * 0.455f, size * 0.595f);
                    detailPath.cubicTo(size * 0.485f, size * 0.635f, size * 0.445f, size * 0.69f, size * 0.395f, size * 0.65f);
                    detailPath.close();
                    break;
                case 2: {
                    // The outline comes from BrushFactory at 90 percent of size, and the details
                    // below use the same reduced scale, so both layers stay aligned before the
                    // shared offset.
                    BrushFactory.buildCompactOutline(outlinePath, size * 0.9f);
                    // With size 100, scale is 90, so the first detail point lands at 22.05, 22.5
                    // before the offset moves it.
                    float scale = size * 0.9f;
                    detailPath.moveTo(scale * 0.245f, scale * 0.25f);
                    detailPath.cubicTo(scale * 0.16f, scale * 0.185f, scale * 0.09f, scale * 0.375f, scale * 0.18f, scale * 0.535f);
                    detailPath.cubicTo(scale * 0.243f, scale * 0.64f, scale * 0.335f, scale * 0.605f, scale * 0.275f, scale * 0.515f);
                    detailPath.cubicTo(scale * 0.2f, scale * 0.405f, scale * 0.31f, scale * 0.3f, scale * 0.245f, scale * 0.25f);
                    detailPath.close();
                    detailPath.moveTo(scale * 0.3f, scale * 0.695f);
                    detailPath.cubicTo(scale * 0.265f, scale * 0.635f, scale * 0.33f, scale * 0.6f, scale * 0.365f, scale * 0.645f);
                    detailPath.cubicTo(scale * 0.4f, scale * 0.69f, scale * 0.335f, scale * 0.745f, scale * 0.3f, scale * 0.695f);
                    detailPath.close();
                    // Center the shrunken shape.
                    float offset = size * 0.05f;
                    // The offset is half the space freed by shrinking: size 100 leaves 10 units,
                    // so a shape spanning 0 to 90 moves to 5 to 95 on both axes, and both paths
                    // must move by the same amount to stay aligned.
                    outlinePath.offset(offset, offset);
                    detailPath.offset(offset, offset);
                    break;
                }
                case 3:
                    // Both layers come from BrushFactory at full size with no offset, unlike style
                    // 2.
                    BrushFactory.buildOutline(outlinePath, size);
                    BrushFactory.buildHighlight(detailPath, size);
                    break;
                case 4:
                    outlinePath.moveTo(size * 0.5f, size * 0.25f);
                    outlinePath.cubicTo(size * 0.42f, size * 0.07f, size * 0.265f, size * 0.04f, size * 0.16f, size * 0.215f);
                    outlinePath.cubicTo(size * 0.065f, size * 0.385f, size * 0.15f, size * 0.6f, size * 0.5f, size * 0.9f);
                    outlinePath.cubicTo(size * 0.85f, size * 0.6f, size * 0.935f, size * 0.385f, size * 0.84f, size * 0.215f);
                    outlinePath.cubicTo(size * 0.735f, size * 0.04f, size * 0.58f, size * 0.07f, size * 0.5f, size * 0.25f);
                    outlinePath.close();
                    detailPath.moveTo(size * 0.33f, size * 0.23f);
                    detailPath.cubicTo(size * 0.255f, size * 0.11f, size * 0.115f, size * 0.35f, size * 0.23f, size * 0.505f);
                    detailPath.cubicTo(size * 0.28f, size * 0.57f, size * 0.36f, size * 0.58f, size * 0.315f, size * 0.52f);
                    detailPath.cubicTo(size * 0.28f, size * 0.475f, size * 0.22f, size * 0.3f, size * 0.33f, size * 0.23f);
                    detailPath.close();
                    detailPath.moveTo(size * 0.325f, size * 0.655f);
                    detailPath.cubicTo(size * 0.3f, size * 0.58f, size * 0.37f, size * 0.57f, size * 0.405f, size * 0.63f);
                    detailPath.cubicTo(size * 0.435f, size * 0.675f, size * 0.345f, size * 0.7f, size * 0.325f, size * 0.655f);
                    detailPath.close();
                    break;
                case 5:
                    outlinePath.moveTo(size * 0.5f, size * 0.3f);
                    outlinePath.cubicTo(size * 0.42f, size * 0.09f, size * 0.165f, size * 0.1f, size * 0.11f, size * 0.32f);
                    outlinePath.cubicTo(size * 0.045f, size * 0.55f, size * 0.3f, size * 0.85f, size * 0.5f, size * 0.85f);
                    outlinePath.cubicTo(size * 0.7f, size * 0.85f, size * 0.955f, size * 0.55f, size * 0.89f, size * 0.32f);
                    outlinePath.cubicTo(size * 0.835f, size * 0.1f, size * 0.58f, size * 0.09f, size * 0.5f, size * 0.3f);
                    outlinePath.close();
                    detailPath.moveTo(size * 0.295f, size * 0.235f);
                    detailPath.cubicTo(size * 0.22f, size * 0.185f, size * 0.09f, size * 0.4f, size * 0.24f, size * 0.57f);
                    detailPath.cubicTo(size * 0.275f, size * 0.61f, size * 0.34f, size * 0.6f, size * 0.305f, size * 0.54f);
                    detailPath.cubicTo(size * 0.27f, size * 0.475f, size * 0.225f, size * 0.41f, size * 0.28f, size * 0.345f);
                    detailPath.cubicTo(size * 0.31f, size * 0.31f, size * 0.34f, size * 0.27f, size * 0.295f, size * 0.235f);
                    detailPath.close();
                    detailPath.moveTo(size * 0.32f, size * 0.685f);
                    detailPath.cubicTo(size * 0.285f, size * 0.615f, size * 0.365f, size * 0.6f, size * 0.385f, size * 0.65f);
                    detailPath.cubicTo(size * 0.41f, size * 0.7f, size * 0.345f, size * 0.73f, size * 0.32f, size * 0.685f);
                    detailPath.close();
                    break;
                case 6:
                    outlinePath.moveTo(size * 0.49f, size * 0.3f);
                    outlinePath.cubicTo(size * 0.31f, size * 0.08f, size * 0.045f, size * 0.2f, size * 0.1f, size * 0.445f);
                    outlinePath.cubicTo(size * 0.175f, size * 0.69f, size * 0.44f, size * 0.66f, size * 0.39f, size * 0.86f);
                    outlinePath.cubicTo(size * 0.62f, size * 0.745f, size * 0.84f, size * 0.67f, size * 0.9f, size * 0.435f);
                    outlinePath.cubicTo(size * 0.93f, size * 0.335f, size * 0.88f, size * 0.13f, size * 0.69f, size * 0.15f);
                    outlinePath.quadTo(size * 0.58f, size * 0.165f, size * 0.49f, size * 0.3f);
                    outlinePath.close();
                    detailPath.moveTo(size * 0.245f, size * 0.285f);
                    detailPath.cubicTo(size * 0.175f, size * 0.265f, size * 0.105f, size * 0.43f, size * 0.235f, size * 0.535f);
                    detailPath.cubicTo(size * 0.3f, size * 0.59f, size * 0.355f, size * 0.565f, size * 0.295f, size * 0.495f);
                    detailPath.cubicTo(size * 0.2f, size * 0.37f, size * 0.32f, size * 0.315f, size * 0.245f, size * 0.285f);
                    detailPath.close();
                    detailPath.moveTo(size * 0.325f, size * 0.64f);
                    detailPath.cubicTo(size * 0.285f, size * 0.59f, size * 0.36f, size * 0.555f, size * 0.395f, size * 0.61f);
                    detailPath.cubicTo(size * 0.42f, size * 0.645f, size * 0.355f, size * 0.675f, size * 0.325f, size * 0.64f);
                    detailPath.close();
                    break;
                default:
                    break;
            }
            // Without this return, kind 0 would go on to reset the paths and rebuild them with
            // kind 1 shapes.
            return;
        }

        // Kind 1 also resets both paths first, so an unhandled style here leaves both paths empty
        // while the stroke width below is still updated.
        outlinePath.reset();
        detailPath.reset();

        switch (style) {
            case 0:
                outlinePath.moveTo(size * 0.295f, size * 0.215f);
                outlinePath.cubicTo(size * 0.455f, size * 0.11f, size * 0.54f, size * 0.33f, size * 0.795f, size * 0.145f);
                outlinePath.cubicTo(size * 0.945f, size * 0.545f, size * 0.895f, size * 0.8f, size * 0.79f, size * 0.845f);
                outlinePath.cubicTo(size * 0.595f, size * 0.915f, size * 0.49f, size * 0.79f, size * 0.585f, size * 0.695f);
                outlinePath.cubicTo(size * 0.695f, size * 0.6f, size * 0.77f, size * 0.685f, size * 0.795f, size * 0.735f);
                outlinePath.cubicTo(size * 0.865f, size * 0.56f, size * 0.825f, size * 0.38f, size * 0.78f, size * 0.3f);
                outlinePath.cubicTo(size * 0.65f, size * 0.44f, size * 0.45f, size * 0.29f, size * 0.395f, size * 0.345f);
                outlinePath.cubicTo(size * 0.52f, size * 0.615f, size * 0.44f, size * 0.845f, size * 0.285f, size * 0.86f);
                outlinePath.cubicTo(size * 0.175f, size * 0.865f, size * 0.04f, size * 0.77f, size * 0.15f, size * 0.66f);
                outlinePath.cubicTo(size * 0.26f, size * 0.565f, size * 0.345f, size * 0.67f, size * 0.335f, size * 0.74f);
                outlinePath.cubicTo(size * 0.415f, size * 0.755f, size * 0.445f, size * 0.43f, size * 0.295f, size * 0.215f);
                outlinePath.close();
                detailPath.moveTo(size * 0.775f, size * 0.755f);
                detailPath.cubicTo(size * 0.685f, size * 0.575f, size * 0.55f, size * 0.745f, size * 0.605f, size * 0.765f);
                detailPath.cubicTo(size * 0.655f, size * 0.78f, size * 0.695f, size * 0.705f, size * 0.775f, size * 0.755f);
                detailPath.close();
                detailPath.moveTo(size * 0.315f, size * 0.735f);
                detailPath.cubicTo(size * 0.265f, size * 0.56f, size * 0.095f, size * 0.715f, size * 0.165f, size * 0.74f);
                detailPath.cubicTo(size * 0.22f, size * 0.765f, size * 0.255f, size * 0.68f, size * 0.315f, size * 0.735f);
                detailPath.close();
                // After the previous contour is closed, the next segment takes its first control x
                // from the Logger2 call, which receives detailPath before the cubic is appended.
                detailPath.cubicTo(Logger2.moveToThenScale(size, 0.23f, detailPath, size * 0.335f, size, 0.45f), size * 0.175f, size * 0.535f, size * 0.305f, size * 0.69f, size * 0.234f);
                detailPath.cubicTo(size * 0.51f, size * 0.33f, size * 0.485f, size * 0.2f, size * 0.365f, size * 0.27f);
                detailPath.close();
                break;
            case 1:
                outlinePath.moveTo(size * 0.395f, size * 0.145f);
                outlinePath.cubicTo(size * 0.315f, size * 0.305f, size * 0.305f, size * 0.51f, size * 0.415f, size * 0.66f);
                outlinePath.cubicTo(size * 0.335f, size * 0.55f, size * 0.22f, size * 0.565f, size * 0.16f, size * 0.62f);
                outlinePath.cubicTo(size * 0.09f, size * 0.685f, size * 0.125f, size * 0.835f, size * 0.27f, size * 0.84f);
                outlinePath.cubicTo(size * 0.395f, size * 0.84f, size * 0.497f, size * 0.794f, size * 0.42f, size * 0.615f);
                outlinePath.cubicTo(size * 0.36f, size * 0.455f, size * 0.4f, size * 0.35f, size * 0.445f, size * 0.335f);
                outlinePath.cubicTo(size * 0.525f, size * 0.405f, size * 0.665f, size * 0.285f, size * 0.76f, size * 0.32f);
                outlinePath.cubicTo(size * 0.735f, size * 0.415f, size * 0.715f, size * 0.56f, size * 0.805f, size * 0.665f);
                outlinePath.cubicTo(size * 0.725f, size * 0.585f, size * 0.6f, size * 0.585f, size * 0.55f, size * 0.67f);
                outlinePath.cubicTo(size * 0.498f, size * 0.751f, size * 0.56f, size * 0.88f, size * 0.705f, size * 0.86f);
                outlinePath.cubicTo(size * 0.84f, size * 0.845f, size * 0.91f, size * 0.76f, size * 0.82f, size * 0.635f);
                outlinePath.cubicTo(size * 0.74f, size * 0.49f, size * 0.865f, size * 0.385f, size * 0.85f, size * 0.195f);
                outlinePath.cubicTo(size * 0.71f, size * 0.12f, size * 0.43f, size * 0.315f, size * 0.395f, size * 0.145f);
                outlinePath.close();
                detailPath.moveTo(size * 0.375f, size * 0.68f);
                detailPath.cubicTo(size * 0.265f, size * 0.52f, size * 0.11f, size * 0.67f, size * 0.175f, size * 0.71f);
                detailPath.cubicTo(size * 0.245f, size * 0.75f, size * 0.3f, size * 0.615f, size * 0.375f, size * 0.68f);
                detailPath.close();
                detailPath.moveTo(size * 0.785f, size * 0.695f);
                detailPath.cubicTo(size * 0.68f, size * 0.53f, size * 0.505f, size * 0.72f, size * 0.605f, size * 0.735f);
                detailPath.cubicTo(size * 0.675f, size * 0.75f, size * 0.7f, size * 0.65f, size * 0.785f, size * 0.695f);
                detailPath.close();
                detailPath.moveTo(size * 0.395f, size * 0.2f);
                detailPath.quadTo(size * 0.3f, size * 0.355f, size * 0.635f, size * 0.22f);
                detailPath.quadTo(size * 0.38f, size * 0.28f, size * 0.395f, size * 0.2f);
                detailPath.close();
                break;
            case 2:
                // The outline's first cubic takes its first control x from the Logger2 call on
                // outlinePath, so the starting point of this contour depends on what that call
                // does to the path.
                outlinePath.cubicTo(Logger2.moveToThenScale(size, 0.11f, outlinePath, size * 0.383f, size, 0.61f), size * 0.291f, size * 0.894f, size * 0.129f, size * 0.755f, size * 0.359f);
                outlinePath.cubicTo(size * 0.677f, size * 0.485f, size * 0.73f, size * 0.55f, size * 0.829f, size * 0.537f);
                outlinePath.cubicTo(size * 0.747f, size * 0.606f, size * 0.577f, size * 0.57f, size * 0.664f, size * 0.415f);
                outlinePath.cubicTo(size * 0.723f, size * 0.318f, size * 0.598f, size * 0.288f, size * 0.547f, size * 0.351f);
                outlinePath.quadTo(size * 0.508f, size * 0.402f, size * 0.625f, size * 0.674f);
                outlinePath.cubicTo(size * 0.7f, size * 0.708f, size * 0.68f, size * 0.812f, size * 0.507f, size * 0.879f);
                outlinePath.cubicTo(size * 0.351f, size * 0.928f, size * 0.125f, size * 0.887f, size * 0.194f, size * 0.744f);
                outlinePath.cubicTo(size * 0.26f, size * 0.616f, size * 0.401f, size * 0.602f, size * 0.555f, size * 0.665f);
                outlinePath.quadTo(size * 0.462f, size * 0.26f, size * 0.372f, size * 0.14f);
                outlinePath.close();
                detailPath.moveTo(size * 0.485f, size * 0.69f);
                detailPath.cubicTo(size * 0.405f, size * 0.625f, size * 0.29f, size * 0.65f, size * 0.26f, size * 0.725f);
                detailPath.cubicTo(size * 0.225f, size * 0.805f, size * 0.305f, size * 0.79f, size * 0.37f, size * 0.75f);
                detailPath.cubicTo(size * 0.43f, size * 0.71f, size * 0.55f, size * 0.75f, size * 0.485f, size * 0.69f);
                detailPath.close();
                // The second detail contour is built the same way: its opening cubic uses the
                // value returned by the Logger2 call on detailPath as the first control x.
                detailPath.cubicTo(Logger2.moveToThenScale(size, 0.165f, detailPath, size * 0.41f, size, 0.52f), size * 0.26f, size * 0.695f, size * 0.195f, size * 0.725f, size * 0.27f);
                detailPath.cubicTo(size * 0.6f, size * 0.23f, size * 0.545f, size * 0.31f, size * 0.465f, size * 0.245f);
                detailPath.close();
                break;
            case 3:
                // Style 3 follows the same segment pattern as style 2, with slightly shifted
                // coordinates, and opens through the same kind of Logger2 call on outlinePath.
                outlinePath.cubicTo(Logger2.moveToThenScale(size, 0.106f, outlinePath, size * 0.357f, size, 0.573f), size * 0.279f, size * 0.843f, size * 0.124f, size * 0.84f, size * 0.251f);
                outlinePath.cubicTo(size * 0.821f, size * 0.363f, size * 0.721f, size * 0.451f, size * 0.799f, size * 0.538f);
                outlinePath.cubicTo(size * 0.731f, size * 0.555f, size * 0.541f, size * 0.544f, size * 0.624f, size * 0.397f);
                outlinePath.cubicTo(size * 0.68f, size * 0.304f, size * 0.561f, size * 0.276f, size * 0.513f, size * 0.336f);
                outlinePath.quadTo(size * 0.476f, size * 0.384f, size * 0.587f, size * 0.643f);
                outlinePath.cubicTo(size * 0.659f, size * 0.676f, size * 0.676f, size * 0.83f, size * 0.485f, size * 0.884f);
                outlinePath.cubicTo(size * 0.32f, size * 0.937f, size * 0.111f, size * 0.846f, size * 0.177f, size * 0.71f);
                outlinePath.cubicTo(size * 0.24f, size * 0.588f, size * 0.374f, size * 0.575f, size * 0.52f, size * 0.635f);
                outlinePath.quadTo(size * 0.432f, size * 0.249f, size * 0.28f, size * 0.217f);
                outlinePath.close();
                // Here the detail contour that opens through the Logger2 call comes first, and the
                // explicitly started contour follows it.
                detailPath.cubicTo(Logger2.moveToThenScale(size, 0.16f, detailPath, size * 0.365f, size, 0.425f), size * 0.245f, size * 0.67f, size * 0.19f, size * 0.72f, size * 0.255f);
                detailPath.cubicTo(size * 0.58f, size * 0.215f, size * 0.44f, size * 0.325f, size * 0.355f, size * 0.195f);
                detailPath.close();
                detailPath.moveTo(size * 0.485f, size * 0.665f);
                detailPath.cubicTo(size * 0.415f, size * 0.605f, size * 0.27f, size * 0.62f, size * 0.23f, size * 0.705f);
                detailPath.cubicTo(size * 0.2f, size * 0.77f, size * 0.275f, size * 0.79f, size * 0.33f, size * 0.74f);
                detailPath.cubicTo(size * 0.385f, size * 0.68f, size * 0.56f, size * 0.74f, size * 0.485f, size * 0.665f);
                detailPath.close();
                break;
            default:
                break;
        }
        // Set after the shapes for kind 1; kind 0 sets the same one-percent width before its
        // shapes, so the result does not depend on the order.
        strokePaint.setStrokeWidth(size * 0.01f);
    }

    /**
     * Writes an inset box into the inherited bounds, scaled by size; only handled styles touch the
     * bounds, so other styles keep whatever was set before.
     */
    @Override
    public final void updateBounds() {
        if (kind == 0) {
            switch (style) {
                // Square inset of 5 percent on each side: size 200 gives 10, 10, 190, 190.
                case 0: case 1: case 2: case 3: case 4:
                    getBounds().set(size * 0.05f, size * 0.05f, size * 0.95f, size * 0.95f);
                    break;
                // These kind 0 styles keep the 5 percent horizontal inset but use 10 percent
                // vertically, so size 200 gives 10, 20, 190, 180.
                case 5: case 6:
                    getBounds().set(size * 0.05f, size * 0.1f, size * 0.95f, size * 0.9f);
                    break;
                default:
                    break;
            }
            return;
        }

        // Kind 1 uses a different box for each style group: style 0 is square, style 1 is inset
        // more vertically, and styles 2 and 3 are inset more horizontally.
        switch (style) {
            case 0:
                getBounds().set(size * 0.05f, size * 0.05f, size * 0.95f, size * 0.95f);
                break;
            case 1:
                getBounds().set(size * 0.05f, size * 0.1f, size * 0.95f, size * 0.9f);
                break;
            // Inset 10 percent horizontally and 5 percent vertically: size 200 gives 20, 10, 180,
            // 190.
            case 2: case 3:
                getBounds().set(size * 0.1f, size * 0.05f, size * 0.9f, size * 0.95f);
                break;
            default:
                break;
        }
    }

    /**
     * The local copy of kind is never read, so calling this method changes no state and draws
     * nothing.
     */
    @Override
    public final void refresh() {
        // Nothing to refresh for either kind.
        int kind = this.kind;
    }

}
