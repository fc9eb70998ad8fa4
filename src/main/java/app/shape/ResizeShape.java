/*
 * Draws and hit-tests one of several bracket and line shapes, selected by an integer kind fixed at
 * construction: kind 0 is a curve polyline with two filled corner triangles, kind 1 a bent
 * polyline whose bends can be rounded, kind 2 a closed outline with notches at its four corners,
 * kind 3 two vertical lines, and any other kind two horizontal lines. onPrepare derives size and
 * handleSize from baseSize. buildPath then turns those values and the stroke width into shapePath,
 * a rectangular framePath and, for kind 0, arrowPath. setWidthLevel follows the superclass call
 * with a per-kind rebuild of some or all of these paths, and onReset rebuilds kind 1. Touches are
 * tested by hitOutline and containsPoint, whose branch depends on the current mode: mode 0 tests
 * near the drawn outline and mode 2 tests a frame grown by the handle and stroke sizes.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import app.geometry.CurveFactory;
import app.filter.ui.ContainerSize;
import app.filter.ui.PinMarker;
import app.sticker.StrokeStyle;
import app.util.AppUtils;

// 由 kind 区分的若干括号/线段形状，扩展自HandledShape
public final class ResizeShape extends app.shape.HandledShape {

    // 构造函数，仅记录图形类型
    public ResizeShape(ContainerSize x, float shi, float nian, PointF r, int oh, boolean mu) {
        // Unlike the five-argument constructor, this one sets no paint colours or width level and
        // makes no buildPath call of its own; it records kind after the superclass constructor.
        super(x, shi, nian, r);
        kind = oh;
    }

    // 构造函数，初始化画笔状态与厚度
    public ResizeShape(ContainerSize x, float shi, float nian, PointF r, int oh) {
        super(x, shi, nian, r);
        kind = oh;
        setFillMode(0);
        paintState.color = 0xFF000000;

        fillStyle.color = 0xFFFFFFFF;
        fillStyle.alpha = 80;
        // The level goes through super.setWidthLevel, not this class's override. Every path the
        // override would rebuild is also rebuilt by the buildPath call at the end, so calling the
        // override would build those paths twice. Kind 1 starts at level 45 and every other kind
        // at 40.
        switch (oh) {
            case 1:
                super.setWidthLevel(45);// 默认厚度
                break;
            case 3:
                super.setWidthLevel(40);// 默认厚度
                break;
            default:
                super.setWidthLevel(40);// 默认厚度
        }
        // buildPath reads size, handleSize and paintState.style, so it runs after the paint
        // state and level are set.
        buildPath();
    }

    // 图形类型标识
    public final int kind;
    // the arrow heads of kind 4, built with the other paths
    public Path arrowPath;
    /**
     * Read only by kind 1. When true, buildPath rounds the two bends with quadratic curves; when
     * false, the bends are the sharp vertices of a straight polyline.
     */
    public boolean reversed;

    // 生成加粗角括号组的轮廓点
    public static void addPlusPoints(ArrayList<PointF> points, float width, float height, float thick, float stroke, float offsetX, float offsetY) {
        // Appends 28 points as one polygon, seven per corner, walking from the top-left corner
        // across the top, down the right side and back along the bottom. The box runs from
        // (offsetX, offsetY) to (offsetX + width, offsetY + height), so callers pass minus half
        // the size to centre it on the origin. With thick 12 and stroke 2, inner is 1.2 + 2 = 3.2
        // and outer is 0.72 + 3.2 + 2 = 5.92.
        float left = offsetX * 1.0f;
        float top = offsetY * 1.0f;
        float right = width + left;
        float bottom = height + top;
        float inner = 0.1f * thick + stroke;
        float outer = thick * 0.06f + inner + stroke;
        // Top-left corner: the seven points move between the outer and inner insets and pass
        // through the corner point (left, top) itself, ending at left + outer on the top edge.
        points.add(new PointF(left, top + outer));
        points.add(new PointF(left + inner, top + outer));
        points.add(new PointF(left + inner, top));
        points.add(new PointF(left, top));
        points.add(new PointF(left, top + inner));
        points.add(new PointF(left + outer, top + inner));
        points.add(new PointF(left + outer, top));
        // This step is the straight top edge between the first two corners. The remaining three
        // corners repeat the seven-point pattern, mirrored.
        points.add(new PointF(right - outer, top));
        points.add(new PointF(right - outer, top + inner));
        points.add(new PointF(right, top + inner));
        points.add(new PointF(right, top));
        points.add(new PointF(right - inner, top));
        points.add(new PointF(right - inner, top + outer));
        points.add(new PointF(right, top + outer));
        points.add(new PointF(right, bottom - outer));
        points.add(new PointF(right - inner, bottom - outer));
        points.add(new PointF(right - inner, bottom));
        points.add(new PointF(right, bottom));
        points.add(new PointF(right, bottom - inner));
        points.add(new PointF(right - outer, bottom - inner));
        points.add(new PointF(right - outer, bottom));
        points.add(new PointF(left + outer, bottom));
        points.add(new PointF(left + outer, bottom - inner));
        points.add(new PointF(left, bottom - inner));
        points.add(new PointF(left, bottom));
        points.add(new PointF(left + inner, bottom));
        points.add(new PointF(left + inner, bottom - outer));
        points.add(new PointF(left, bottom - outer));
    }

    // 根据图形类型更新尺寸
    @Override
    public final void onPrepare() {
        // The width is always a whole multiple of the height, and handleSize equals the height. For
        // example, kind 2 at scale 100 gives deno 12, size 48×12 and handleSize 12×12. Keep the
        // factors equal to getStrokeFactor for the same kind.
        switch (kind) {
            // Kinds 0 and 1 share a 3:1 box. At baseSize 100, deno is 11 and size is 33 by 11.
            case 0: {
                float deno = baseSize * 0.11f;
                size.width = deno * 3;
                size.height = deno;
                handleSize.width = deno;
                handleSize.height = deno;
                break;
            }
            case 1: {
                float deno = baseSize * 0.11f;
                size.width = deno * 3;
                size.height = deno;
                handleSize.width = deno;
                handleSize.height = deno;
                break;
            }
            case 2: {
                float deno = baseSize * 0.12f;
                size.width = deno * 4;
                size.height = deno;
                handleSize.width = deno;
                handleSize.height = deno;
                break;
            }
            // Kind 3 is two deno wide, so at baseSize 100 it is 20 by 10.
            case 3: {
                float deno = baseSize * 0.1f;
                size.width = deno * 2;
                size.height = deno;
                handleSize.width = deno;
                handleSize.height = deno;
                break;
            }
            // Every other kind, including 4, uses factor 0.14 and a 2:1 box, which is 28 by 14 at
            // baseSize 100.
            default: {
                float deno = baseSize * 0.14f;
                size.width = deno * 2;
                size.height = deno;
                handleSize.width = deno;
                handleSize.height = deno;
            }
        }
    }

    // 重置顶点顺序
    @Override
    public final void onRelease() {
        // Rebuilds the handles list from scratch. Kinds 0, 1, 2 and the default list handles 1 to
        // 5 and then 0. Kind 3 drops handle 4 and lists only five entries.
        switch (kind) {
            case 0: {
                handles.clear();
                handles.add(1);
                handles.add(2);
                handles.add(3);
                handles.add(4);
                handles.add(5);
                handles.add(0);
                break;
            }
            case 1: {
                handles.clear();
                handles.add(1);
                handles.add(2);
                handles.add(3);
                handles.add(4);
                handles.add(5);
                handles.add(0);
                break;
            }
            case 2: {
                handles.clear();
                handles.add(1);
                handles.add(2);
                handles.add(3);
                handles.add(4);
                handles.add(5);
                handles.add(0);
                break;
            }
            case 3: {
                handles.clear();
                handles.add(1);
                handles.add(2);
                handles.add(3);
                handles.add(5);
                handles.add(0);
                break;
            }
            default: {
                handles.clear();
                handles.add(1);
                handles.add(2);
                handles.add(3);
                handles.add(4);
                handles.add(5);
                handles.add(0);
            }
        }
    }

    // 获取描边因子
    @Override
    public final float getMinSize() {
        // Returns the factor that onPrepare multiplies baseSize by for the same kind, so the two
        // switches must change in step. For example, kind 2 gives 0.12 in both, and every unlisted
        // kind gives 0.14.
        switch (kind) {
            case 0: {
                return 0.11f;
            }
            case 1: {
                return 0.11f;
            }
            case 2: {
                return 0.12f;
            }
            case 3: {
                return 0.10f;
            }
            default: {
                return 0.14f;
            }
        }
    }

    // 构建路径
    @Override
    public final void buildPath() {
        switch (kind) {
            case 0: {
                // The points are generated at the unscaled size and offset by half of it, so the
                // curve is centred on the origin like the frame rectangles.
                ArrayList<PointF> points = new ArrayList<>();
                float width = size.width;
                float height = size.height;
                CurveFactory.addCurvePoints(points, width, height, width * -0.5f, height * -0.5f);
                Path path;
                // After a reset the existing Path is reused, so only the first build allocates
                // one; the same pattern repeats for every path below.
                if (shapePath != null) {
                    shapePath.reset();
                    path = shapePath;
                } else {
                    path = new Path();
                }
                shapePath = path;
                // 第 0 和第 3 个点各自开始一段新的折线
                int count = points.size();
                for (int index = 0; index < count; index++) {
                    Object next = points.get(index);
                    PointF point = (PointF) next;
                    if (index != 0 && index != 3) {
                        shapePath.lineTo(point.x, point.y);
                    } else {
                        shapePath.moveTo(point.x, point.y);
                    }
                }

                // 构建角上的三角形与外框
                buildArrows();
                buildInnerRect();
                break;
            }
            case 1: {
                // reversed changes only how the bends are drawn. Both branches take the same point
                // list from addCurvePointsBent, and both end with buildInnerFrame.
                if (!reversed) {
                    ArrayList<PointF> points = new ArrayList<>();
                    float width = size.width;
                    float height = size.height;
                    CurveFactory.addCurvePointsBent(points, width, height, width * -0.5F, height * -0.5F);
                    Path path;
                    if (shapePath != null) {
                        shapePath.reset();
                        path = shapePath;
                    } else {
                        path = new Path();
                    }
                    shapePath = path;
                    int count = points.size();
                    for (int index = 0; index < count; index += 1) {
                        Object next = points.get(index);
                        PointF point = (PointF) next;
                        // As in kind 0, indexes 0 and 3 start new polylines, so the points form
                        // two separate runs.
                        if (index != 0 && index != 3) {
                            shapePath.lineTo(point.x, point.y);
                        } else {
                            shapePath.moveTo(point.x, point.y);
                        }
                    }
                } else {
                    ArrayList<PointF> points = new ArrayList<>();
                    float width = size.width;
                    float height = size.height;
                    CurveFactory.addCurvePointsBent(points, width, height, width * -0.5F, height * -0.5F);
                    // 拐角处圆弧的半径
                    float radius = handleSize.width * 0.1f;
                    Path path;
                    if (shapePath != null) {
                        shapePath.reset();
                        path = shapePath;
                    } else {
                        path = new Path();
                    }
                    shapePath = path;
                    Object next;
                    // Points 0 to 5 are read directly, so this branch needs addCurvePointsBent to
                    // give at least six points. With handleSize.width 11, the bends are rounded
                    // with radius 1.1.
                    next = points.get(0);
                    PointF start = (PointF) next;
                    next = points.get(1);
                    PointF corner = (PointF) next;
                    next = points.get(2);
                    PointF end = (PointF) next;
                    shapePath.moveTo(start.x, start.y);
                    // The first run goes horizontally along start.y to a point radius short of the
                    // corner, curves with the corner as control point to a point radius below it,
                    // and then runs straight to end.
                    shapePath.lineTo(corner.x - radius, start.y);
                    shapePath.quadTo(corner.x, corner.y, corner.x, corner.y + radius);
                    shapePath.lineTo(end.x, end.y);

                    start = points.get(3);
                    corner = points.get(4);
                    end = points.get(5);
                    // The second run mirrors the first: it stops radius past the corner on the
                    // other side and curves to a point radius above it.
                    shapePath.moveTo(start.x, start.y);
                    shapePath.lineTo(corner.x + radius, start.y);
                    shapePath.quadTo(corner.x, corner.y, corner.x, corner.y - radius);
                    shapePath.lineTo(end.x, end.y);
                }
                // The frame is rebuilt in both branches because it depends on handleSize and the
                // stroke width, not on reversed.
                buildInnerFrame();
                break;
            }
            case 2: {
                PointF next;
                ArrayList<PointF> points = new ArrayList<>();
                float width = size.width;
                float height = size.height;
                float thick = handleSize.width;
                // The cast requires paintState.style to be a StrokeStyle; any other style makes it
                // throw ClassCastException. Because the stroke width feeds addPlusPoints, kind 2's
                // outline itself changes with the stroke.
                float stroke = ((StrokeStyle) paintState.style).width;
                addPlusPoints(points, width, height, thick, stroke, width * -0.5F, height * -0.5F);
                Path path;
                if (shapePath != null) {
                    shapePath.reset();
                    path = shapePath;
                } else {
                    path = new Path();
                }
                shapePath = path;
                Path outline = shapePath;
                int count = points.size();
                for (int index = 0; index < count; index++) {
                    next = points.get(index);
                    if (index == 0) {
                        outline.moveTo(next.x, next.y);
                    } else {
                        outline.lineTo(next.x, next.y);
                    }
                }
                // Closing the path draws the left edge from the last bottom-left point back to the
                // first point, which completes the single polygon.
                outline.close();
                // 构建检测路径
                float inset = handleSize.width * 0.2f + ((StrokeStyle) paintState.style).width;
                // The frame grows by inset in total, half on each side. With handleSize 12, stroke
                // 2 and size 48 by 12, inset is 4.4 and the frame spans ±26.2 by ±8.2. This is the
                // same rectangle buildSquarePath makes.
                float frameWidth = size.width + inset;
                float frameHeight = size.height + inset;
                float left = frameWidth * -0.5f;
                float top = frameHeight * -0.5f;
                float right = frameWidth + left;
                float bottom = frameHeight + top;
                Path path2;
                if (framePath != null) {
                    framePath.reset();
                    path2 = framePath;
                } else {
                    path2 = new Path();
                }
                framePath = path2;
                outline = framePath;
                outline.moveTo(left, top);
                outline.lineTo(right, top);
                outline.lineTo(right, bottom);
                outline.lineTo(left, bottom);
                outline.close();
                break;
            }
            case 3: {
                // Kind 3 draws only the left and right edges of its box, as two separate vertical
                // lines.
                float halfW = size.width * 0.5f;
                float halfH = size.height * 0.5f;
                float left = -1 * halfW;
                float top = -1 * halfH;
                float right = 0 + halfW;
                float bottom = 0 + halfH;
                Path path;
                if (shapePath != null) {
                    path = shapePath;
                } else {
                    path = new Path();
                }
                shapePath = path;
                path.reset();
                path = shapePath;
                path.moveTo(left, top);
                path = shapePath;
                path.lineTo(left, bottom);
                path = shapePath;
                path.moveTo(right, top);
                path = shapePath;
                path.lineTo(right, bottom);
                // 构建检测路径
                buildCrossPath();
                break;
            }
            default: {
                // Every other kind draws only the top and bottom edges of its box, as two separate
                // horizontal lines.
                float halfW = size.width * 0.5f;
                float halfH = size.height * 0.5f;
                float left = -1 * halfW;
                float top = -1 * halfH;
                float right = 0 + halfW;
                float bottom = 0 + halfH;
                Path path;
                if (shapePath != null) {
                    path = shapePath;
                } else {
                    path = new Path();
                }
                shapePath = path;
                path.reset();
                path = shapePath;
                path.moveTo(left, top);
                path = shapePath;
                path.lineTo(right, top);
                path = shapePath;
                path.moveTo(left, bottom);
                path = shapePath;
                path.lineTo(right, bottom);
                // 构建检测路径
                buildSquarePath();
            }
        }
    }

    // 重置尺寸
    @Override
    public void onReset() {
        // Only kind 1 calls buildPath after the superclass reset; the other kinds make no rebuild
        // call here.
        switch (kind) {
            case 1: {
                super.onReset();
                buildPath();
                break;
            }
            default:
                super.onReset();
        }
    }

    // 绘制图形
    @Override
    public void drawBody(Canvas canvas, boolean copyPaints) {
        switch (kind) {
            case 0: {
                super.drawBody(canvas, copyPaints);
                // With copyPaints, the colour change goes to copies made by Paint's copy
                // constructor. Without it, fillPaint and strokePaint are recoloured in place and
                // keep paintState.color afterwards.
                Paint p = fillPaint;
                if (copyPaints)
                    p = new Paint(p);
                Paint strokeP = strokePaint;
                if (copyPaints)
                    strokeP = new Paint(strokeP);
                // Both paints are set to paintState.color, so the triangles are filled in the
                // stroke colour, not in fillStyle's colour.
                p.setColor(paintState.color);
                strokeP.setColor(paintState.color);
                // 绘制角上的三角形
                Path toDraw = arrowPath;
                // The filled triangles are drawn after super.drawBody, and the stroked outline after
                // them, so the outline sits on top.
                canvas.drawPath(toDraw, p);
                // shapePath and arrowPath are both made by buildPath, so drawing kind 0 relies on
                // buildPath having run first.
                toDraw = shapePath;
                canvas.drawPath(toDraw, strokeP);
                break;
            }
            default: {
                // Other kinds add nothing to the superclass drawing.
                super.drawBody(canvas, copyPaints);
            }
        }
    }

    // 重置操作
    @Override
    public final void initModes() {
        // All kinds use the same modes, 0 then 2.
        switch (kind) {
            // hitOutline has a separate branch for each of these two modes in every kind.
            case 0: {
                modes.clear();
                modes.add(0);
                modes.add(2);
                break;
            }
            case 1: {
                modes.clear();
                modes.add(0);
                modes.add(2);
                break;
            }
            case 2: {
                modes.clear();
                modes.add(0);
                modes.add(2);
                break;
            }
            case 3: {
                modes.clear();
                modes.add(0);
                modes.add(2);
                break;
            }
            default: {
                modes.clear();
                modes.add(0);
                modes.add(2);
            }
        }
    }

    // 是否支持提示
    @Override
    public boolean canHint() {
        // Kinds 0 and 2 never offer hints. Every other kind, including 1, 3 and 4, defers to the
        // superclass.
        switch (kind) {
            case 0: {
                return false;
            }
            case 2: {
                return false;
            }
            default: {
                return super.canHint();
            }
        }
    }

    // 设置厚度
    @Override
    public final void setWidthLevel(int amount) {
        // Each kind rebuilds only what depends on handleSize. Kind 0's curve and kind 1's bent
        // lines depend on size alone, so only their arrows and frame are redone. Kind 2's outline
        // itself uses handleSize, so it needs a full buildPath.
        switch (kind) {
            case 0: {
                super.setWidthLevel(amount);
                buildArrows();
                buildInnerRect();
                break;
            }
            case 1: {
                super.setWidthLevel(amount);
                buildInnerFrame();
                break;
            }
            case 2: {
                super.setWidthLevel(amount);
                buildPath();
                break;
            }
            // Kind 3 and the default draw their lines from size alone, so only the frame, which
            // reads handleSize and the stroke width, is rebuilt.
            case 3: {
                super.setWidthLevel(amount);
                buildCrossPath();
                break;
            }
            default: {
                super.setWidthLevel(amount);
                buildSquarePath();
            }
        }
    }

    // 绘制中心锚点
    @Override
    public void drawAnchor(Canvas canvas, RectF rect, PinMarker hinter) {
        // For kind 3, hinter draws a single dot at the centre of rect in place of the superclass
        // anchor.
        switch (kind) {
            case 3: {
                hinter.drawDot(canvas, rect.centerX(), rect.centerY());
                break;
            }
            default: {
                super.drawAnchor(canvas, rect, hinter);
            }
        }
    }

    // 检测图形是否被点击
    @Override
    public boolean containsPoint(PointF point, float tolerance) {
        switch (kind) {
            case 3: {
                boolean hit;
                // In mode 0, a point counts if it is within tolerance of the left or right edge of
                // the bounds, or near the centre. In any other mode, hitOutline receives the
                // original point, because hitOutline calls toLocal itself.
                if (mode == 0) {
                    // 检测左右两条边或中心点
                    PointF local = toLocal(point);
                    RectF bounds = getBounds();
                    if (!AppUtils.isLineNearPoint(bounds.left, bounds.top, bounds.left, bounds.bottom, local.x, local.y, tolerance)) {
                        if (!AppUtils.isLineNearPoint(bounds.right, bounds.top, bounds.right, bounds.bottom, local.x, local.y, tolerance)) {
                            // The centre test compares the squared distance with tolerance itself.
                            // With tolerance 25, a point less than 5 units from the centre counts.
                            float dx = local.x - bounds.centerX();
                            float dy = local.y - bounds.centerY();
                            if (!(dy * dy + dx * dx < tolerance)) {
                                return false;
                            }
                        }
                    }
                    hit = true;
                } else {
                    hit = hitOutline(point, tolerance);
                }
                return hit;
            }
            default: {
                return super.containsPoint(point, tolerance);
            }
        }
    }

    // 是否点击到内部
    public boolean containsPoint(PointF point) {
        // Tests a point already in local coordinates, since no toLocal call is made here. The
        // point is checked against the frame rectangle grown by the handle and stroke inset and
        // multiplied by getScale. With size 48 by 12, handleSize 12, stroke 2 and scale 2, the box
        // is ±52.4 by ±16.4.
        float scaleFactor = getScale();
        float inset = handleSize.width * 0.2f + ((StrokeStyle) paintState.style).width;
        float halfW = (size.width + inset) * scaleFactor * 0.5f;
        float halfH = (size.height + inset) * scaleFactor * 0.5f;
        RectF rect = new RectF(-halfW, -halfH, halfW, halfH);
        return rect.contains(point.x, point.y);
    }

    // 构建外框
    public void buildSquarePath() {
        // Builds the default kind's frame: a closed rectangle centred on the origin, with half the
        // size plus half the inset on each side. buildInnerRect, buildInnerFrame and
        // buildCrossPath produce the same rectangle from an equal formula.
        Path frame;
        float inset = handleSize.width * 0.2f + ((StrokeStyle) paintState.style).width;
        float halfW = (size.width + inset) * 0.5f;
        float halfH = (size.height + inset) * 0.5f;
        if (framePath != null) {
            framePath.reset();
            frame = framePath;
        } else {
            frame = new Path();
        }
        framePath = frame;
        frame.moveTo(-halfW, -halfH);
        frame.lineTo(halfW, -halfH);
        frame.lineTo(halfW, halfH);
        frame.lineTo(-halfW, halfH);
        frame.close();
    }

    // 构建外框
    public void buildInnerRect() {
        // Used by kind 0. The rectangle is written as half the size plus half the inset. With size
        // 33 by 11, handleSize 11 and stroke 2, inset is 4.2 and the half sizes are 18.6 and 7.6.
        Path p;
        if (framePath != null) {
            framePath.reset();
            p = framePath;
        } else {
            p = new Path();
        }
        framePath = p;
        float halfInset = (handleSize.width * 0.2f + ((StrokeStyle) paintState.style).width) * 0.5f;
        float halfW = size.width * 0.5f + halfInset;
        float halfH = size.height * 0.5f + halfInset;
        p.moveTo(-halfW, -halfH);
        p.lineTo(halfW, -halfH);
        p.lineTo(halfW, halfH);
        p.lineTo(-halfW, halfH);
        p.close();
    }

    // 构建外框
    public void buildInnerFrame() {
        // Used by kind 1 from both buildPath and setWidthLevel; its result equals
        // buildInnerRect's.
        Path p;
        if (framePath != null) {
            framePath.reset();
            p = framePath;
        } else {
            p = new Path();
        }
        framePath = p;
        float halfInset = (handleSize.width * 0.2f + ((StrokeStyle) paintState.style).width) * 0.5f;
        float halfW = size.width * 0.5f + halfInset;
        float halfH = size.height * 0.5f + halfInset;
        p.moveTo(-halfW, -halfH);
        p.lineTo(halfW, -halfH);
        p.lineTo(halfW, halfH);
        p.lineTo(-halfW, halfH);
        p.close();
    }

    // 构建外框
    public void buildCrossPath() {
        // Used by kind 3. At size 20 by 10 with handleSize 10 and stroke 2, inset is 4 and the
        // frame spans ±12 by ±7.
        Path p;
        float inset = handleSize.width * 0.2f + ((StrokeStyle) paintState.style).width;
        float halfW = (size.width + inset) * 0.5f;
        float halfH = (size.height + inset) * 0.5f;
        if (framePath != null) {
            framePath.reset();
            p = framePath;
        } else {
            p = new Path();
        }
        framePath = p;
        p.moveTo(-halfW, -halfH);
        p.lineTo(halfW, -halfH);
        p.lineTo(halfW, halfH);
        p.lineTo(-halfW, halfH);
        p.close();
    }

    // 构建右上角与左下角的三角形
    public void buildArrows() {
        float thick = handleSize.width;
        // The triangles are pulled in by 5% of the handleSize plus half the stroke so they sit
        // inside the stroked outline. With thick = 11 and stroke = 2: margin 0.55, halfStroke 1,
        // side 2.2 + 2 = 4.2.
        float margin = 0.05f * thick;
        float stroke = ((StrokeStyle) paintState.style).width;
        float side = thick * 0.2f + stroke;
        float halfStroke = stroke * 0.5f;
        float halfW = size.width * 0.5f - margin - halfStroke;
        float halfH = size.height * 0.5f - margin - halfStroke;
        float left = -halfW;
        float top = -halfH;
        float right = halfW;
        float bottom = halfH;
        Path arrows;
        // arrowPath is reset after it is assigned, so each call replaces both triangles rather
        // than adding to them.
        if (arrowPath != null) {
            arrows = arrowPath;
        } else {
            arrows = new Path();
        }
        arrowPath = arrows;
        arrows.reset();
        // Top-right triangle: its right angle sits on the pulled-in corner (right, top), with legs
        // of length side along the top and right edges.
        arrows.moveTo(right - side, top);
        arrows.lineTo(right, top);
        arrows.lineTo(right, top + side);
        arrows.close();
        // The bottom-left triangle mirrors the first through the origin, with its right angle at
        // (left, bottom).
        arrows.moveTo(left + side, bottom);
        arrows.lineTo(left, bottom);
        arrows.lineTo(left, bottom - side);
        arrows.close();
    }

    // 是否是直线
    @Override
    public boolean isFlat() {
        // Kinds 2, 3 and 4 always answer false. Every other kind, including 0 and 1, defers to the
        // superclass.
        switch (kind) {
            case 2 :
            case 3 :
            case 4 :
                return false;
            default:
                return super.isFlat();
        }
    }

    // 是否封闭
    @Override
    public final boolean isClosedShape() {
        // Every kind answers false.
        return false;
    }

    // 检查图形是否点击到轮廓
    public final boolean hitOutline(PointF point, float tolerance) {
        switch (kind) {
            case 0: {
                PointF local = toLocal(point);
                // Undoing flipX and flipY after toLocal lets the point be compared directly with
                // the unflipped curve points.
                local.x = local.x * (flipX ? -1 : 1);
                local.y *= flipY ? -1 : 1;
                // Modes other than 0 and 2 fall through to false.
                if (mode != 0) {
                    if (mode == 2) {
                        float scaleFactor = getScale();
                        float inset = handleSize.width * 0.2f + ((StrokeStyle) paintState.style).width;
                        float halfW = (size.width + inset) * scaleFactor * 0.5f;
                        float halfH = (size.height + inset) * scaleFactor * 0.5f;
                        return new RectF(-halfW, -halfH, halfW, halfH).contains(local.x, local.y);
                    }
                } else {
                    // Mode 0 ignores points inside a central box spanning 80% of the scaled width
                    // and height, then tests each curve segment. With scaled size 33 by 11, the
                    // ignored box is ±13.2 by ±4.4.
                    float scaleFactor = getScale();
                    float width = size.width * scaleFactor;
                    float height = size.height * scaleFactor;
                    float innerW = width * 0.4f;
                    float innerH = 0.4f * height;
                    if (!new RectF(-innerW, -innerH, innerW, innerH).contains(local.x, local.y)) {
                        ArrayList<PointF> arr = new ArrayList<>();
                        // The points are regenerated with getScale already applied, so they are in
                        // the same scaled units as the box above.
                        CurveFactory.addCurvePoints(arr, width, height, width * -0.5f, -0.5f * height);
                        int last = arr.size() - 1;
                        for (int index = 0; index < last; index++) {
                            // 第 2 与第 3 个点之间没有连线
                            if (index != 2) {
                                // Skipping index 2 matches buildPath, which starts a new run at
                                // point 3 with moveTo.
                                PointF from = arr.get(index);
                                PointF to = arr.get(index + 1);
                                if (AppUtils.isLineNearPoint(from.x, from.y, to.x, to.y, local.x, local.y, tolerance)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
            case 1: {
                PointF local = toLocal(point);
                local.x = local.x * (flipX ? -1 : 1);
                local.y *= flipY ? -1 : 1;
                if (mode != 0) {
                    if (mode == 2) {
                        float scaleFactor = getScale();
                        float inset = handleSize.width * 0.2f + ((StrokeStyle) paintState.style).width;
                        float halfW = (size.width + inset) * scaleFactor * 0.5f;
                        float halfH = (size.height + inset) * scaleFactor * 0.5f;
                        return new RectF(-halfW, -halfH, halfW, halfH).contains(local.x, local.y);
                    }
                } else {
                    // These are the same tests as kind 0, but against the bent point list that
                    // buildPath also uses. When reversed, the rounded bends are still tested as
                    // their sharp polyline.
                    float scaleFactor = getScale();
                    float width = size.width * scaleFactor;
                    float height = size.height * scaleFactor;
                    float innerW = width * 0.4f;
                    float innerH = 0.4f * height;
                    if (!new RectF(-innerW, -innerH, innerW, innerH).contains(local.x, local.y)) {
                        ArrayList<PointF> arr = new ArrayList<>();
                        CurveFactory.addCurvePointsBent(arr, width, height, width * -0.5f, -0.5f * height);
                        int last = arr.size() - 1;
                        for (int index = 0; index < last; index++) {
                            // 第 2 与第 3 个点之间没有连线
                            if (index != 2) {
                                PointF from = arr.get(index);
                                PointF to = arr.get(index + 1);
                                if (AppUtils.isLineNearPoint(from.x, from.y, to.x, to.y, local.x, local.y, tolerance)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
            case 2: {
                PointF local = toLocal(point);
                if (mode != 0) {
                    // Mode 1 accepts only points inside the grown frame. Mode 2 also accepts
                    // points that the polygon test finds within tolerance of the scaled outline.
                    if (mode == 1) {
                        return containsPoint(local);
                    }
                    if (mode == 2) {
                        if (containsPoint(local)) {
                            return true;
                        }
                        float scaleFactor = getScale();
                        float width = size.width * scaleFactor;
                        float height = size.height * scaleFactor;
                        ArrayList<PointF> points = new ArrayList<>();
                        addPlusPoints(points, width, height, handleSize.width * scaleFactor,
                                ((StrokeStyle) paintState.style).width * scaleFactor, width * -0.5f, height * -0.5f);
                        return AppUtils.isPointInPolygon(points, local, tolerance, true);
                    }
                } else {
                    // Mode 0 ignores the central box, here built as ±0.4 of the scaled size (±19.2
                    // by ±4.8 for 48 by 12), and tests the remaining points against the scaled
                    // polygon.
                    float scaleFactor = getScale();
                    float width = size.width * scaleFactor;
                    float height = size.height * scaleFactor;
                    float innerW = width * 0.8f;
                    float innerH = 0.8f * height;
                    RectF inner = new RectF(innerW * -0.5f, innerH * -0.5f, innerW * 0.5f, innerH * 0.5f);
                    if (!inner.contains(local.x, local.y)) {
                        ArrayList<PointF> points = new ArrayList<>();
                        addPlusPoints(points, width, height, handleSize.width * scaleFactor,
                                ((StrokeStyle) paintState.style).width * scaleFactor, width * -0.5f, height * -0.5f);
                        return AppUtils.isPointInPolygon(points, local, tolerance, true);
                    }
                }
                return false;
            }
            case 3: {
                PointF local = toLocal(point);
                // Kind 3 works from getBounds rather than scaling size itself.
                RectF bounds = getBounds();
                if (mode != 0) {
                    if (mode == 2) {
                        // Mode 2 grows the bounds by half the scaled inset on every side; with
                        // inset 4 and scale 1.5, the growth is 3. The edge tests that follow add
                        // only points outside that box but within tolerance of a side.
                        float inset = handleSize.width * 0.2f + ((StrokeStyle) paintState.style).width;
                        float grow = getScale() * inset * 0.5f;
                        if (new RectF(bounds.left - grow, bounds.top - grow, bounds.right + grow,
                                bounds.bottom + grow).contains(local.x, local.y)) {
                            return true;
                        }
                        if (AppUtils.isLineNearPoint(bounds.left, bounds.top, bounds.left, bounds.bottom, local.x, local.y, tolerance)) {
                            return true;
                        }
                        if (AppUtils.isLineNearPoint(bounds.right, bounds.top, bounds.right, bounds.bottom, local.x, local.y, tolerance)) {
                            return true;
                        }
                    }
                } else {
                    // Mode 0 ignores a box inset by 10% of the bounds on each side, which is 16 by
                    // 8 for 20 by 10 bounds, then accepts points near the left or right side.
                    float dx = bounds.width() * 0.1f;
                    float dy = bounds.height() * 0.1f;
                    if (!new RectF(bounds.left + dx, bounds.top + dy, bounds.right - dx,
                            bounds.bottom - dy).contains(local.x, local.y)) {
                        if (AppUtils.isLineNearPoint(bounds.left, bounds.top, bounds.left, bounds.bottom, local.x, local.y, tolerance)) {
                            return true;
                        }
                        if (AppUtils.isLineNearPoint(bounds.right, bounds.top, bounds.right, bounds.bottom, local.x, local.y, tolerance)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            default: {
                PointF local = toLocal(point);
                float x = local.x;
                // As in kinds 0 and 1, the flips are undone before testing.
                local.x = x * (flipX ? -1 : 1);
                local.y *= flipY ? -1 : 1;

                RectF bounds = getBounds();
                if (mode != 0) {
                    // Mode 2 works like kind 3's, but the fallback tests the top and bottom edges
                    // instead of the sides.
                    if (mode == 2) {
                        float inset = handleSize.width * 0.2f + ((StrokeStyle) paintState.style).width;
                        float b = getScale() * inset * 0.5f;

                        if (new RectF(bounds.left - b, bounds.top - b,
                                bounds.right + b, bounds.bottom + b).contains(local.x, local.y)) {
                            return true;
                        }
                        if (AppUtils.isLineNearPoint(bounds.left, bounds.top, bounds.right,
                                bounds.top, local.x, local.y, tolerance)) {
                            return true;
                        }
                        if (AppUtils.isLineNearPoint(bounds.left, bounds.bottom,
                                bounds.right, bounds.bottom, local.x, local.y, tolerance)) {
                            return true;
                        }
                    }
                } else {
                    // Mode 0 ignores a full-width band that leaves 10% of the height free at the
                    // top and bottom; for bounds 14 high, the band starts 1.4 below the top. Only
                    // the top and bottom edges are then tested.
                    float d = bounds.height() * 0.1f;
                    if (!new RectF(bounds.left, bounds.top + d,
                            bounds.right, bounds.bottom - d).contains(local.x, local.y)) {
                        if (AppUtils.isLineNearPoint(bounds.left, bounds.top,
                                bounds.right, bounds.top, local.x, local.y, tolerance)) {
                            return true;
                        }
                        if (AppUtils.isLineNearPoint(bounds.left, bounds.bottom,
                                bounds.right, bounds.bottom, local.x, local.y, tolerance)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }
}
