/*
 * Draws one of several shape outlines chosen by the variant number, using HandleShape's sizing,
 * handle and hit-test machinery. The variant picks the starting size, the handle order in
 * pointList, the minimum size factor, the outline path, the hit test, stretchability and the
 * modes. Values above 3 mostly take the default branches, with 4 treated separately in
 * isStretchable and initModes. Variant 2 is a triangle joined to a rectangle. onReset and
 * containsPoint both build its points with fillTriangleRectPoints, so the hit test follows the
 * drawn outline at the current scale.
 */
package app.shape2;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import app.geometry.CurveFactory;
import brush.BrushFactory;
import app.icons2.HandleShape;
import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;
import ads.remote.AndroidUtils;
import app.util.AppUtils;

public final class VariantShape extends HandleShape {
    /**
     * Chosen once at construction and read by every override. Any int is accepted, and unmatched
     * values take the default branches.
     */
    public final int variant;

    public VariantShape(ContainerSize containerSize, float f, float f2, PointF pointF, int i) {
        super(containerSize, f, f2, pointF);
        variant = i;
        // The base constructors ran initModes, onRelease and onPrepare before variant was known.
        initModes();
        onRelease();
        onPrepare();
    }

    @Override // app.icons2.HandleShape
    public final void onPrepare() {
        switch (this.variant) {
            case 0:
                float f = baseSize * 0.2f;
                this.size.width = f;
                this.size.height = 0.9f * f;
                return;
            case 1:
                float f2 = baseSize * 0.2f;
                this.size.width = f2;
                this.size.height = f2 * 0.9375f;
                return;
            case 2:
                float f3 = baseSize * 0.18f;
                this.size.width = 1.8f * f3;
                this.size.height = f3;
                // Only variant 2 sets minBounds. Its height feeds the fillTriangleRectPoints
                // argument and the corner radius in onReset and containsPoint.
                this.minBounds.width = f3 * 1.4f;
                this.minBounds.height = f3;
                return;
            case 3:
                float f4 = baseSize * 0.2f;
                this.size.width = f4;
                this.size.height = 0.95f * f4;
                return;
            default:
                float f5 = baseSize * 0.2f;
                this.size.width = f5;
                this.size.height = f5 * 0.925f;
                return;
        }
    }

    @Override // app.icons2.HandleShape
    public final void onRelease() {
        switch (this.variant) {
            case 0:
                this.pointList.clear();
                this.pointList.add(1);
                this.pointList.add(2);
                this.pointList.add(0);
                return;
            case 1:
                this.pointList.clear();
                this.pointList.add(1);
                this.pointList.add(2);
                this.pointList.add(0);
                return;
            case 2:
                this.pointList.clear();
                this.pointList.add(1);
                this.pointList.add(2);
                this.pointList.add(3);
                this.pointList.add(4);
                this.pointList.add(0);
                return;
            case 3:
                this.pointList.clear();
                this.pointList.add(1);
                this.pointList.add(2);
                this.pointList.add(0);
                return;
            default:
                this.pointList.clear();
                this.pointList.add(1);
                this.pointList.add(2);
                this.pointList.add(0);
                return;
        }
    }

    @Override // app.icons2.HandleShape
    public final float getMinSize() {
        switch (this.variant) {
            case 0:
                return 0.2f;
            case 1:
                return 0.2f;
            case 2:
                return 0.18f;
            case 3:
                return 0.2f;
            default:
                return 0.2f;
        }
    }

    @Override // app.icons2.HandleShape
    public boolean containsPoint(PointF pointF, float f) {
        switch (this.variant) {
            case 2:
                // The point is taken into the local frame, and the flipX and flipY signs mirror it
                // so it can be tested against the unflipped outline.
                PointF b = toLocal(pointF);
                b.x *= this.flipX ? -1 : 1;
                b.y *= this.flipY ? -1 : 1;
                // Rebuilds the onReset outline centred on the origin, with every length, including
                // the minBounds-based argument, multiplied by the current scale.
                float e = getScale();
                Size2 size2 = this.size;
                Size2 size22 = this.minBounds;
                float f2 = size2.width * e;
                float f3 = size2.height * e;
                float f4 = 2;
                ArrayList pointF2 = new ArrayList();
                BrushFactory.fillTriangleRectPoints(pointF2, f2, f3, e * size22.height * 0.18f, (-f2) / f4, (-f3) / f4);
                // drawMode 0 tests only the filled body. Mode 2 accepts the body or any point the
                // polygon test passes with tolerance f. Mode 1 is handled below. Every other mode
                // misses.
                int size3 = this.drawMode;
                if (size3 == 0) {
                    return hitTest(pointF2, b);
                }
                if (size3 != 1) {
                    if (size3 == 2) {
                        if (hitTest(pointF2, b)) {
                            return true;
                        }
                        return AppUtils.isPointInPolygon(pointF2, b, f, true);
                    }
                    return false;
                }
                // Points 4 and 6 span the rectangle, which is shrunk by 10% of its span on each
                // side; a span from -10 to 10 becomes -8 to 8. Hits inside that inner area are
                // rejected, and the rest must still pass the polygon test.
                PointF pointF3 = (PointF) pointF2.get(4);
                PointF pointF4 = (PointF) pointF2.get(6);
                float f5 = (pointF4.x - pointF3.x) * 0.1f;
                float f6 = (pointF4.y - pointF3.y) * 0.1f;
                return !new RectF(pointF3.x + f5, pointF3.y + f6, pointF4.x - f5, pointF4.y - f6).contains(b.x, b.y) && AppUtils.isPointInPolygon(pointF2, b, f, true);
            case 3:
                // Scaling x by height/width turns the ellipse into a circle of radius
                // scale*height/2. With width 40, height 20 and scale 1, local point (20, 0) maps
                // to (10, 0), lies exactly on the edge, and counts. No flip is needed because the
                // ellipse is symmetric about both axes.
                PointF b2 = toLocal(pointF);
                Size2 size23 = this.size;
                float e2 = getScale() * (size23.height * 0.5f);
                float f7 = (b2.x / size23.width) * size23.height;
                b2.x = f7;
                float f8 = b2.y;
                return (f8 * f8) + (f7 * f7) <= e2 * e2;
            default:
                return super.containsPoint(pointF, f);
        }
    }

    /**
     * Needs at least seven points, since indices 0, 1, 2, 4 and 6 are read. A hit is inside the
     * rectangle spanned by points 4 and 6, or inside the triangle of points 0, 1 and 2.
     * RectF.contains is false unless left is below right and top is below bottom, so the rectangle
     * part only hits when point 4 is the smaller corner.
     */
    public static boolean hitTest(ArrayList<PointF> arrayList, PointF pointF) {
        PointF pointF2 = arrayList.get(4);
        PointF pointF3 = arrayList.get(6);
        if (new RectF(pointF2.x, pointF2.y, pointF3.x, pointF3.y).contains(pointF.x, pointF.y)) {
            return true;
        }
        PointF pointF4 = arrayList.get(0);
        PointF pointF5 = arrayList.get(1);
        PointF pointF6 = arrayList.get(2);
        return BrushFactory.isInTriangle(pointF, pointF4, pointF5, pointF6);
    }

    @Override // app.icons2.HandleShape
    public final void onReset() {
        switch (this.variant) {
            case 0:
                ArrayList<PointF> pointF3 = new ArrayList();
                Size2 size2 = this.size;
                float f = size2.width;
                CurveFactory.fillOutlinePoints(pointF3, f, (-f) / 2.0f, (-size2.height) / 2.0f);
                getPath().reset();
                // With flag set, the first six points get a corner radius of 5% of the width and
                // the rest none, so width 20 gives radius 1.
                if (flag) {
                    float f2 = size2.width * 0.05f;
                    ArrayList arrayList = new ArrayList();
                    int size = pointF3.size();
                    for (int i = 0; i < size; i++) {
                        arrayList.add(Float.valueOf(i < 6 ? f2 : 0.0f));
                    }
                    AndroidUtils.drawCornerPath(getPath(), pointF3, arrayList);
                    return;
                }
                Path path = getPath();
                int size3 = pointF3.size();
                // Without rounding, the first point starts the contour and every later point adds
                // a straight edge before the path is closed.
                for (int i2 = 0; i2 < size3; i2++) {
                    PointF pointF5 = pointF3.get(i2);
                    if (i2 == 0) {
                        path.moveTo(pointF5.x, pointF5.y);
                    } else {
                        path.lineTo(pointF5.x, pointF5.y);
                    }
                }
                path.close();
                return;
            case 1:
                Size2 size22 = this.size;
                float f3 = size22.width;
                getPath().reset();
                // addOutline gets only the width. The offset afterwards centres the result by half
                // the size, as the other variants do through their origin arguments.
                BrushFactory.addOutline(getPath(), f3);
                getPath().offset((-size22.width) / 2.0f, (-size22.height) / 2.0f);
                return;
            case 2:
                ArrayList<PointF> pointF6 = new ArrayList();
                Size2 size23 = this.size;
                float f4 = size23.width;
                float f5 = size23.height;
                Size2 size24 = this.minBounds;
                // Same points and argument as containsPoint at scale 1. With baseSize 100,
                // minBounds.height is 18 and the argument is 3.24.
                BrushFactory.fillTriangleRectPoints(pointF6, f4, f5, size24.height * 0.18f, (-f4) / 2.0f, (-f5) / 2.0f);
                getPath().reset();
                // The first three points stay sharp and the rest are rounded by 10% of
                // minBounds.height, which is 1.8 with baseSize 100.
                if (flag) {
                    float f6 = size24.height * 0.1f;
                    ArrayList arrayList2 = new ArrayList();
                    int size4 = pointF6.size();
                    for (int i3 = 0; i3 < size4; i3++) {
                        arrayList2.add(Float.valueOf(i3 < 3 ? 0.0f : f6));
                    }
                    AndroidUtils.drawCornerPath(getPath(), pointF6, arrayList2);
                    return;
                }
                Path path2 = getPath();
                int size5 = pointF6.size();
                for (int i4 = 0; i4 < size5; i4++) {
                    PointF pointF8 = pointF6.get(i4);
                    if (i4 == 0) {
                        path2.moveTo(pointF8.x, pointF8.y);
                    } else {
                        path2.lineTo(pointF8.x, pointF8.y);
                    }
                }
                path2.close();
                return;
            case 3:
                Size2 size25 = this.size;
                float f7 = size25.width;
                getPath().reset();
                Path path3 = getPath();
                BrushFactory.addEllipseOutline(f7, (-size25.width) / 2.0f, (-size25.height) / 2.0f, path3);
                return;
            default:
                getPath().reset();
                Path path4 = getPath();
                Size2 size27 = this.size;
                float f11 = size27.width;
                BrushFactory.addDefaultOutline(f11, (-f11) / 2.0f, (-size27.height) / 2.0f, path4);
                return;
        }
    }

    @Override // app.icons2.HandleShape
    public boolean isStretchable() {
        int i = this.variant;
        if (i != 1) {
            if (i == 3) {
                return false;
            }
            if (i != 4) {
                return super.isStretchable();
            }
            return false;
        }
        return false;
    }

    @Override // app.icons2.HandleShape
    public void initModes() {
        switch (this.variant) {
            case 0:
                ArrayList<Integer> arrayList = this.modes;
                arrayList.clear();
                arrayList.add(0);
                arrayList.add(2);
                return;
            case 1:
                ArrayList<Integer> arrayList2 = this.modes;
                arrayList2.clear();
                arrayList2.add(0);
                arrayList2.add(2);
                return;
            case 2:
            default:
                super.initModes();
                return;
            case 3:
                ArrayList<Integer> arrayList3 = this.modes;
                arrayList3.clear();
                arrayList3.add(0);
                arrayList3.add(2);
                return;
            case 4:
                ArrayList<Integer> arrayList4 = this.modes;
                arrayList4.clear();
                arrayList4.add(0);
                arrayList4.add(2);
                return;
        }
    }
}
