/*
 * Paints a multi-colored picture as thirteen filled shapes over a full-size rounded square. Each
 * shape is a Path or RectF held in a LazyValue, created on first access and then rewritten in
 * place by updateGeometry from iconSize, with coordinates measured from (0,0). draw paints them in
 * a fixed order with one shared fillPaint and sets its color before every shape, so later shapes
 * cover earlier ones. updateGeometry must run before draw for the shapes to match the current
 * size.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import app.color.ShapeFactory;
import app.lazy.LazyValue;
import app.paint.PaintUtils;

public final class CompositeFillIcon extends BaseIcon {
    /**
     * The casts in the getters, draw and updateGeometry expect topRect, bottomRect, midRect and
     * lowerRect to yield a RectF and all the other fields to yield a Path.
     */
    public final LazyValue curvePath = new LazyValue(new ShapeFactory(21));
    public final LazyValue basePath = new LazyValue(new ShapeFactory(11));
    public final LazyValue topRect = new LazyValue(new ShapeFactory(18));
    public final LazyValue bottomRect = new LazyValue(new ShapeFactory(19));
    public final LazyValue zigzagPath = new LazyValue(new ShapeFactory(20));
    public final LazyValue stemPath = new LazyValue(new ShapeFactory(12));
    public final LazyValue notchPath = new LazyValue(new ShapeFactory(13));
    public final LazyValue wavePath = new LazyValue(new ShapeFactory(14));
    public final LazyValue dotPath = new LazyValue(new ShapeFactory(15));
    public final LazyValue flagPath = new LazyValue(new ShapeFactory(16));
    public final LazyValue tailPath = new LazyValue(new ShapeFactory(17));
    public final LazyValue midRect = new LazyValue(new ShapeFactory(22));
    public final LazyValue lowerRect = new LazyValue(new ShapeFactory(23));

    public CompositeFillIcon() {
        super(-1);
    }

    public final Path getFlagPath() {
        return (Path) flagPath.getValue();
    }

    public final Path getTailPath() {
        return (Path) tailPath.getValue();
    }

    public final Path getWavePath() {
        return (Path) wavePath.getValue();
    }

    public final Path getZigzagPath() {
        return (Path) zigzagPath.getValue();
    }

    public final Path getCurvePath() {
        return (Path) curvePath.getValue();
    }

    public final Path getStemPath() {
        return (Path) stemPath.getValue();
    }

    @Override
    public final Style[] getStyles() {
        return new Style[]{Style.FILL};
    }

    @Override
    public final void draw(Canvas canvas) {
        // The color is set before every shape because fillPaint is shared and keeps the last color
        // set. Reordering these pairs changes which shape shows on top.
        PaintUtils.setColor(fillPaint, 4283782485L);
        canvas.drawPath((Path) basePath.getValue(), fillPaint);

        PaintUtils.setColor(fillPaint, 4294967295L);
        canvas.drawRect((RectF) topRect.getValue(), fillPaint);

        // bottomRect is inset 0.03*size on every side of topRect, so drawing it second leaves a
        // border. At size 100, 8..92 by 20..80 lies under 11..89 by 23..77.
        PaintUtils.setColor(fillPaint, 4282803614L);
        canvas.drawRect((RectF) bottomRect.getValue(), fillPaint);

        PaintUtils.setColor(fillPaint, 4284788495L);
        canvas.drawPath(getZigzagPath(), fillPaint);

        PaintUtils.setColor(fillPaint, 4278190080L);
        canvas.drawPath(getCurvePath(), fillPaint);

        PaintUtils.setColor(fillPaint, 4282803614L);
        canvas.drawRect((RectF) midRect.getValue(), fillPaint);

        // lowerRect shares midRect's x range and bottom edge, so it repaints only the strip y
        // 0.74..0.84 of midRect.
        PaintUtils.setColor(fillPaint, 2298478591L);
        canvas.drawRect((RectF) lowerRect.getValue(), fillPaint);

        PaintUtils.setColor(fillPaint, 4286019447L);
        canvas.drawPath((Path) notchPath.getValue(), fillPaint);

        PaintUtils.setColor(fillPaint, 4293848814L);
        canvas.drawPath(getStemPath(), fillPaint);

        PaintUtils.setColor(fillPaint, 4284788495L);
        canvas.drawPath(getWavePath(), fillPaint);

        PaintUtils.setColor(fillPaint, 4294955008L);
        canvas.drawPath((Path) dotPath.getValue(), fillPaint);

        PaintUtils.setColor(fillPaint, 4294967295L);
        canvas.drawPath(getFlagPath(), fillPaint);

        PaintUtils.setColor(fillPaint, 4292401368L);
        canvas.drawPath(getTailPath(), fillPaint);
    }

    @Override
    public final void updateGeometry() {
        float size = iconSize;
        Path basePathSource = (Path) basePath.getValue();
        basePathSource.reset();
        // The base covers the whole icon from (0,0) to (size,size) with a corner radius of about
        // 0.175*size.
        float radius = 0.1754386f * size;
        basePathSource.addRoundRect(new RectF(0.0f, 0.0f, size, size), radius, radius, Path.Direction.CCW);
        
        ((RectF) topRect.getValue()).set(0.08f * size, size * 0.2f, size * 0.92f, size * 0.8f);
        ((RectF) bottomRect.getValue()).set(0.11f * size, size * 0.23f, size * 0.89f, size * 0.77f);
        
        Path zigzag = getZigzagPath();
        zigzag.reset();
        // A closed two-peak outline whose base lies on y = 0.7*size from x 0.15 to 0.85, with
        // peaks at (0.39,0.315) and (0.69,0.44) of size.
        zigzag.moveTo(0.15f * size, size * 0.7f);
        zigzag.lineTo(size * 0.39f, size * 0.315f);
        zigzag.lineTo(size * 0.585f, size * 0.58f);
        zigzag.lineTo(size * 0.69f, size * 0.44f);
        zigzag.lineTo(size * 0.85f, size * 0.7f);
        zigzag.close();
        
        Path curve = getCurvePath();
        curve.reset();
        // A rounded rectangle spanning x 0.22..0.78 and y 0.05..0.95, with quadratic corners of
        // span 0.06*size. At size 100 it starts at (22,11) and bends to (28,5) around control
        // point (22,5), and the same pattern repeats at each corner.
        curve.moveTo(size * 0.22f, size * 0.11f);
        curve.quadTo(size * 0.22f, 0.05f * size, 0.28f * size, size * 0.05f);
        curve.lineTo(0.72f * size, size * 0.05f);
        curve.quadTo(0.78f * size, 0.05f * size, 0.78f * size, size * 0.11f);
        curve.lineTo(size * 0.78f, size * 0.89f);
        curve.quadTo(0.78f * size, 0.95f * size, size * 0.72f, size * 0.95f);
        curve.lineTo(size * 0.28f, size * 0.95f);
        curve.quadTo(size * 0.22f, 0.95f * size, 0.22f * size, size * 0.89f);
        curve.close();
        
        ((RectF) midRect.getValue()).set(0.26f * size, size * 0.15f, size * 0.74f, size * 0.84f);
        ((RectF) lowerRect.getValue()).set(size * 0.26f, 0.74f * size, 0.74f * size, size * 0.84f);
        
        Path stem = getStemPath();
        stem.reset();
        // A capsule made of two half circles of radius 0.01*size joined by straight edges. The
        // right arc sweeps 180 degrees clockwise from its top (270) to its bottom, the line runs
        // back to x 0.46, and the left arc sweeps from its bottom (90) round to its top. At size
        // 100 it spans x 45..55 and y 11..13, and the offset then lifts it to y 9..11.
        stem.moveTo(size * 0.54f, size * 0.11f);
        stem.arcTo(new RectF(0.53f * size, 0.11f * size, size * 0.55f, size * 0.13f), 270.0f, 180.0f);
        stem.lineTo(0.46f * size, 0.13f * size);
        stem.arcTo(new RectF(0.45f * size, 0.11f * size, size * 0.47f, 0.13f * size), 90.0f, 180.0f);
        stem.close();
        stem.offset(0.0f, size * -0.02f);
        
        Path notch = (Path) notchPath.getValue();
        notch.reset();
        // A small pill of corner radius 0.015*size centred at the bottom, x 0.45..0.55, y
        // 0.86..0.92.
        notch.addRoundRect(new RectF(size * 0.45f, 0.86f * size, size * 0.55f, size * 0.92f), 0.015f * size, 0.015f * size, Path.Direction.CCW);
        
        Path wave = getWavePath();
        wave.reset();
        // The base sits on y 0.6*size from x 0.3 to 0.7 until the offset below moves the whole
        // outline down 0.02*size.
        wave.moveTo(0.3f * size, size * 0.6f);
        wave.lineTo(size * 0.445f, size * 0.355f);
        wave.lineTo(0.565f * size, size * 0.545f);
        wave.lineTo(size * 0.58f, size * 0.546f);
        wave.lineTo(0.555f * size, size * 0.505f);
        wave.lineTo(size * 0.6f, size * 0.43f);
        wave.lineTo(size * 0.7f, size * 0.6f);
        wave.close();
        wave.offset(0.0f, size * 0.02f);
        
        ((Path) dotPath.getValue()).reset();
        ((Path) dotPath.getValue()).addCircle(size * 0.62f, 0.36f * size, 0.035f * size, Path.Direction.CCW);
        
        Path flag = getFlagPath();
        flag.reset();
        // A right-pointing arrow: the shaft runs from x 0.175 to 0.3 between y 0.27 and 0.37, and
        // the head spans y 0.22..0.42 with its tip at (0.4,0.32).
        flag.moveTo(size * 0.175f, 0.27f * size);
        flag.lineTo(size * 0.175f, 0.37f * size);
        flag.lineTo(0.3f * size, size * 0.37f);
        flag.lineTo(size * 0.3f, 0.42f * size);
        flag.lineTo(0.4f * size, size * 0.32f);
        flag.lineTo(size * 0.3f, 0.22f * size);
        flag.lineTo(0.3f * size, size * 0.27f);
        flag.close();
        
        Path tail = getTailPath();
        tail.reset();
        // A smaller arrow that shares the flag's centre line at y 0.32, with shaft y 0.29..0.35
        // and tip at (0.365,0.32). draw paints it after the flag, so it sits on top.
        tail.moveTo(size * 0.2f, 0.29f * size);
        tail.lineTo(0.315f * size, size * 0.29f);
        tail.lineTo(size * 0.315f, 0.265f * size);
        tail.lineTo(0.365f * size, size * 0.32f);
        tail.lineTo(size * 0.315f, 0.375f * size);
        tail.lineTo(0.315f * size, size * 0.35f);
        tail.lineTo(size * 0.2f, 0.35f * size);
        tail.close();
        
        // Both arrows are shifted together, after both are built, so they stay aligned. The shift
        // of 0.02*size is the same as the wave's.
        getFlagPath().offset(0.0f, size * 0.02f);
        getTailPath().offset(0.0f, size * 0.02f);
    }
}
