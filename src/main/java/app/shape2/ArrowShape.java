/*
 * Models a rectangle, sharp or rounded, with an arrow on one edge (direction 0 top, 1 bottom, 2
 * left, 3 right), sized from referenceSize and drawn from a Path rebuilt on demand. onRelease
 * fills pointList with handle ids for the direction, onPrepare sets size, minimum bounds and the
 * starting arrow offset, and onReset turns size, offset and flag into the outline. getHandleAt
 * maps a touch to a drag mode, onDragStart stores anchor for edge resizes, and handleDrag applies
 * each move by mode and then calls onReset for the slide and resize modes. containsPoint and
 * getTargetPoint recompute the same arrow geometry in scaled local coordinates for hit tests and
 * the tip handle.
 */
package app.shape2;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import app.filter.ui.ContainerSize;
import app.filter.ui.LineSegment;
import app.filter.ui.PinMarker;
import app.filter.ui.Size2;
import app.math.MathUtils;
import app.sticker.LineShape;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Sizes held in fields are unscaled; getScale() converts them into the scaled local space that hit
 * tests and handle positions use, while the path itself stays unscaled.
 */
public final class ArrowShape extends LineShape {
    /**
     * Half the width of the arrow's base along its edge; together with doubleRadius it also limits
     * how close the arrow centre may come to either end of its edge.
     */
    public final float arrowHalfWidth;
    public final float arrowLength;
    /**
     * Radius of the rounded corners that onReset draws when flag is set.
     */
    public final float cornerRadius;
    /**
     * doubleRadius + arrowHalfWidth is the minimum distance kept between the arrow centre and the
     * ends of its edge, 52.8 for referenceSize 1000.
     */
    public final float doubleRadius;
    /**
     * Edge carrying the arrow as onReset draws it: 0 top, 1 bottom, 2 left, 3 right.
     */
    public int direction;
    /**
     * Unscaled distance of the arrow centre from the left edge (directions 0 and 1) or from the
     * top edge (directions 2 and 3).
     */
    public float offset;
    // Arrow position kept fixed relative to the opposite edge while an edge handle is dragged.
    public float anchor;
    /**
     * Reused by getTargetPoint, so every call returns this same instance holding new values.
     */
    public final PointF targetPoint;

    /**
     * Arrow metrics are fixed at construction from referenceSize and must be set before
     * onPrepare(), which reads doubleRadius and arrowHalfWidth. Example: referenceSize 1000 gives
     * unit 120, cornerRadius 18, doubleRadius 36, arrowHalfWidth 16.8 and arrowLength 30.
     */
    public ArrowShape(ContainerSize containerSize, float screenWidth, float screenHeight, PointF refPt, int direction) {
        super(containerSize, screenWidth, screenHeight, refPt);
        this.direction = 1;
        this.targetPoint = new PointF();
        this.direction = direction;
        float f = this.referenceSize * 0.12f;
        this.cornerRadius = 0.15f * f;
        this.doubleRadius = this.cornerRadius * 2;
        this.arrowHalfWidth = 0.14f * f;
        this.arrowLength = f * 0.25f;
        // The handle list depends on direction, so it is built only after direction is assigned;
        // onPrepare then fixes the sizes and the starting offset.
        onRelease();
        onPrepare();
    }

    @Override // app.sticker.LineShape
    public final void onPrepare() {
        // One unit is 0.12 of referenceSize; the box starts 2 units wide and 1.2 units high, e.g.
        // 240 by 144 for referenceSize 1000.
        float referenceSize = this.referenceSize * 0.12f;
        float f = 2 * referenceSize;
        Size2 size2 = this.size;
        size2.width = f;
        size2.height = 1.2f * referenceSize;
        int i = this.direction;
        // Minimum height is 1.2 units for side arrows and 1 unit for top and bottom arrows;
        // minimum width equals the starting width.
        float f2 = referenceSize * ((i == 2 || i == 3) ? 1.2f : 1.0f);
        Size2 size22 = this.minBounds;
        size22.width = f;
        size22.height = f2;
        // Top and bottom arrows start centred (offset 120 for width 240); side arrows start as low
        // as the clearance allows, 144 - 52.8 = 91.2.
        if (i == 0 || i == 1) {
            this.offset = size2.width * 0.5f;
        } else if (i == 2 || i == 3) {
            this.offset = size2.height - (this.doubleRadius + this.arrowHalfWidth);
        }
    }

    @Override // app.sticker.LineShape
    public final void onRelease() {
        // Handle ids: 1 scale corner, 2 rotate corner, 3 to 6 the left, right, top and bottom edge
        // centres, 7 the arrow tip, 0 the body. The edge centre on the arrow's own edge is left
        // out, e.g. direction 0 gets 3, 4 and 6 but not the top handle 5.
        Integer num = 4;
        Integer num2 = 6;
        Integer num3 = 5;
        Integer num4 = 3;
        ArrayList arrayList = this.pointList;
        arrayList.clear();
        arrayList.add(1);
        arrayList.add(2);
        int i = this.direction;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        arrayList.add(num4);
                        arrayList.add(num3);
                        arrayList.add(num2);
                    }
                } else {
                    arrayList.add(num);
                    arrayList.add(num3);
                    arrayList.add(num2);
                }
            } else {
                arrayList.add(num4);
                arrayList.add(num);
                arrayList.add(num3);
            }
        } else {
            arrayList.add(num4);
            arrayList.add(num);
            arrayList.add(num2);
        }
        // Tip and body come last, so getHandleAt tries every corner and edge handle before them,
        // and drawHint, which walks the list backwards, paints the two corner handles last.
        arrayList.add(7);
        arrayList.add(0);
    }

    @Override // app.sticker.LineShape
    public final boolean handleDrag(int i, PointF prevPt, PointF currentPt) {
        // Move delta of this step in screen units; only the move and arrow-slide modes use it
        // directly.
        float f = currentPt.x - prevPt.x;
        float f2 = currentPt.y - prevPt.y;
        PointF pointF = this.centerPt;
        switch (i) {
            // Body drag: the centre moves by the raw delta.
            case 3:
                pointF.offset(f, f2);
                syncRatio();
                break;
            // Scale handle: userScale is multiplied by the ratio of the touch's distance from the
            // centre now and before, e.g. 100 to 150 gives a factor of 1.5.
            case 5:
                float f4 = prevPt.x - pointF.x;
                float f5 = prevPt.y - pointF.y;
                float f6 = currentPt.x - pointF.x;
                float y = currentPt.y - pointF.y;
                setScale2(this.userScale * ((float) Math.sqrt(((y * y) + (f6 * f6)) / ((f5 * f5) + (f4 * f4)))));
                break;
            // Rotate handle: adds the change in the touch's angle around the centre, truncated
            // toward zero to whole degrees.
            case 6:
                float f7 = prevPt.x - pointF.x;
                float f8 = prevPt.y - pointF.y;
                float f9 = currentPt.x - pointF.x;
                float f10 = currentPt.y - pointF.y;
                // Radians to degrees
                int degrees = (int) (float) ((Math.atan2(f10, f9) - Math.atan2(f8, f7)) / 0.017453292519943295);
                // Below one whole degree prevPt is kept, so small movements add up over later calls.
                if (degrees == 0) return false;
                this.rotation += degrees;
                break;
            case 7:
                // Slide the arrow along its edge, kept clear of the rounded corners.
                float scale = getScale();
                // Clearance and edge length at the current scale; the arrow centre is held within
                // [-len/2 + clearance, len/2 - clearance] in edge coordinates centred on the box.
                float f11 = (this.doubleRadius + this.arrowHalfWidth) * scale;
                int i2 = this.direction;
                float f12 = (i2 == 0 || i2 == 1 ? this.size.width : this.size.height) * scale;
                float f15 = 0.0f - (0.5f * f12);
                float f16 = f15 + f11;
                float f18 = (f12 + f15) - f11;
                float[] fArr = {0.0f, 0.0f};
                // Rotating the delta by -rotation expresses it in the shape's own axes, so only
                // motion along the arrow's edge moves the arrow.
                getMatrix().reset();
                getMatrix().setRotate(-this.rotation);
                getMatrix().mapPoints(fArr, new float[]{f, f2});
                float f19 = i2 == 0 || i2 == 1 ? fArr[0] : fArr[1];
                // Example: referenceSize 1000, scale 1, direction 0: edge 240, range -67.2 to
                // 67.2, offset 120 sits at 0; a 100 px drag along x gives 100, clamped to 67.2, so
                // offset becomes 187.2.
                float stickWidth = f15 + (this.offset * scale) + f19;
                if (stickWidth < f16) {
                    stickWidth = f16;
                }
                if (stickWidth > f18) {
                    stickWidth = f18;
                }
                // Back to unscaled units, measured again from the start of the edge.
                this.offset = (stickWidth - f15) / scale;
                onReset();
                break;
            // Left edge handle. For top or bottom arrows the arrow keeps the distance to the right
            // edge that onDragStart put in anchor, pushed in to at least the clearance; anchor is
            // rewritten so later steps start from the clamped spot. Example: anchor 120 and width
            // 240 to 200 gives offset 80.
            case 200:
                resizeStep(new LineSegment(getRefPoint(), prevPt), new LineSegment(getRefPoint(), currentPt), i);
                int i3 = this.direction;
                if (i3 == 0 || i3 == 1) {
                    Size2 size22 = this.size;
                    float f20 = size22.width - this.anchor;
                    this.offset = f20;
                    float f21 = this.doubleRadius + this.arrowHalfWidth;
                    if (f20 < f21) {
                        f20 = f21;
                    }
                    this.offset = f20;
                    this.anchor = size22.width - f20;
                }
                onReset();
                break;
            // Top edge handle: the same rule along the height for side arrows, keeping the
            // distance to the bottom edge.
            case 201:
                resizeStep(new LineSegment(getRefPoint(), prevPt), new LineSegment(getRefPoint(), currentPt), i);
                int i4 = this.direction;
                if (i4 == 2 || i4 == 3) {
                    Size2 size23 = this.size;
                    float f22 = size23.height - this.anchor;
                    this.offset = f22;
                    float f23 = this.doubleRadius + this.arrowHalfWidth;
                    if (f22 < f23) {
                        f22 = f23;
                    }
                    this.offset = f22;
                    this.anchor = size23.height - f22;
                }
                onReset();
                break;
            // Right edge handle: for top or bottom arrows the distance from the left edge stays at
            // anchor, capped at width minus the clearance, so a shrinking box pushes the arrow
            // toward the left edge.
            case 202:
                resizeStep(new LineSegment(getRefPoint(), prevPt), new LineSegment(getRefPoint(), currentPt), i);
                int i5 = this.direction;
                if (i5 == 0 || i5 == 1) {
                    float f24 = this.anchor;
                    this.offset = f24;
                    float f25 = this.size.width - (this.doubleRadius + this.arrowHalfWidth);
                    if (f24 > f25) {
                        f24 = f25;
                    }
                    this.offset = f24;
                    this.anchor = f24;
                }
                onReset();
                break;
            // Bottom edge handle: the same rule along the height for side arrows.
            case 203:
                resizeStep(new LineSegment(getRefPoint(), prevPt), new LineSegment(getRefPoint(), currentPt), i);
                int i6 = this.direction;
                if (i6 == 2 || i6 == 3) {
                    float f26 = this.anchor;
                    this.offset = f26;
                    float f27 = this.size.height - (this.doubleRadius + this.arrowHalfWidth);
                    if (f26 > f27) {
                        f26 = f27;
                    }
                    this.offset = f26;
                    this.anchor = f26;
                }
                onReset();
                break;
        }
        // Every path except the sub-degree rotation advances prevPt here, and every path returns
        // false; an unknown mode changes nothing else.
        prevPt.set(currentPt.x, currentPt.y);
        return false;
    }

    @Override // app.sticker.LineShape
    public final float getMinSize() {
        return 0.12f;
    }

    @Override // app.sticker.LineShape
    public final void onReset() {
        // Coordinates are unscaled and centred on the origin, with left and top at minus half the
        // size. The arrow base spans offset ± arrowHalfWidth along its edge and its tip stands out
        // to arrowLength beyond it.
        float f4 = this.arrowHalfWidth;
        float f5 = this.arrowLength;
        // Rounded style: each corner is a quadratic curve with the corner point as control,
        // starting and ending cornerRadius away from it (18 for referenceSize 1000).
        if (this.flag) {
            float f6 = this.size.width;
            float f7 = this.size.height;
            float f8 = (-f6) * 0.5f;
            float f9 = (-f7) * 0.5f;
            float f10 = f6 + f8;
            float f11 = f7 + f9;
            int i = this.direction;
            float f12 = (i == 0 || i == 1 ? f8 : f9) + this.offset;
            float f13 = f12 - f4;
            float f14 = f12 + f4;
            getPath().reset();
            float f15 = this.cornerRadius;
            int i2 = this.direction;
            if (i2 == 0) {
                // The arrow's sides end 0.7 × arrowLength outside the edge and the tip curve has
                // its control at the full length, so the curve's middle reaches 0.85 ×
                // arrowLength, 25.5 instead of 30 for referenceSize 1000.
                float f16 = f9 - (0.7f * f5);
                PointF pointF = new PointF(MathUtils.blend(f12, f14, 0.7f, f14), f16);
                PointF pointF2 = new PointF(MathUtils.blend(f12, f13, 0.7f, f13), f16);
                // The outline runs clockwise on screen from just below the top-left corner, with
                // the arrow inserted into the top edge.
                getPath().moveTo(f8, f9 + f15);
                getPath().quadTo(f8, f9, f8 + f15, f9);
                getPath().lineTo(f13, f9);
                getPath().lineTo(pointF2.x, pointF2.y);
                getPath().quadTo(f12, f9 - f5, pointF.x, pointF.y);
                getPath().lineTo(f14, f9);
                getPath().lineTo(f10 - f15, f9);
                getPath().quadTo(f10, f9, f10, f9 + f15);
                getPath().lineTo(f10, f11 - f15);
                getPath().quadTo(f10, f11, f10 - f15, f11);
                getPath().lineTo(f8 + f15, f11);
                getPath().quadTo(f8, f11, f8, f11 - f15);
                getPath().close();
            } else if (i2 == 1) {
                // Same outline with the arrow in the bottom edge, which is walked right to left,
                // so the base end f14 comes before f13.
                float f17 = f11 + (0.7f * f5);
                PointF pointF3 = new PointF(MathUtils.blend(f12, f14, 0.7f, f14), f17);
                PointF pointF4 = new PointF(MathUtils.blend(f12, f13, 0.7f, f13), f17);
                getPath().moveTo(f8, f9 + f15);
                getPath().quadTo(f8, f9, f8 + f15, f9);
                getPath().lineTo(f10 - f15, f9);
                getPath().quadTo(f10, f9, f10, f9 + f15);
                getPath().lineTo(f10, f11 - f15);
                getPath().quadTo(f10, f11, f10 - f15, f11);
                getPath().lineTo(f14, f11);
                getPath().lineTo(pointF3.x, pointF3.y);
                getPath().quadTo(f12, f11 + f5, pointF4.x, pointF4.y);
                getPath().lineTo(f13, f11);
                getPath().lineTo(f8 + f15, f11);
                getPath().quadTo(f8, f11, f8, f11 - f15);
                getPath().close();
            } else if (i2 == 2) {
                // Left arrow: inserted after the bottom-left corner, on the way back up the left
                // edge to the start point.
                float f18 = f8 - (0.7f * f5);
                PointF pointF5 = new PointF(f18, MathUtils.blend(f12, f14, 0.7f, f14));
                PointF pointF6 = new PointF(f18, MathUtils.blend(f12, f13, 0.7f, f13));
                getPath().moveTo(f8, f9 + f15);
                getPath().quadTo(f8, f9, f8 + f15, f9);
                getPath().lineTo(f10 - f15, f9);
                getPath().quadTo(f10, f9, f10, f9 + f15);
                getPath().lineTo(f10, f11 - f15);
                getPath().quadTo(f10, f11, f10 - f15, f11);
                getPath().lineTo(f8 + f15, f11);
                getPath().quadTo(f8, f11, f8, f11 - f15);
                getPath().lineTo(f8, f14);
                getPath().lineTo(pointF5.x, pointF5.y);
                getPath().quadTo(f8 - f5, f12, pointF6.x, pointF6.y);
                getPath().lineTo(f8, f13);
                getPath().close();
            } else if (i2 == 3) {
                // Right arrow: inserted on the way down the right edge, between the two right
                // corners.
                float f19 = f10 + (0.7f * f5);
                PointF pointF7 = new PointF(f19, MathUtils.blend(f12, f14, 0.7f, f14));
                PointF pointF8 = new PointF(f19, MathUtils.blend(f12, f13, 0.7f, f13));
                getPath().moveTo(f8, f9 + f15);
                getPath().quadTo(f8, f9, f8 + f15, f9);
                getPath().lineTo(f10 - f15, f9);
                getPath().quadTo(f10, f9, f10, f9 + f15);
                getPath().lineTo(f10, f13);
                getPath().lineTo(pointF8.x, pointF8.y);
                getPath().quadTo(f10 + f5, f12, pointF7.x, pointF7.y);
                getPath().lineTo(f10, f14);
                getPath().lineTo(f10, f11 - f15);
                getPath().quadTo(f10, f11, f10 - f15, f11);
                getPath().lineTo(f8 + f15, f11);
                getPath().quadTo(f8, f11, f8, f11 - f15);
                getPath().close();
            }
        } else {
            // Sharp style: plain corners and a triangular arrow whose tip sits exactly arrowLength
            // outside the edge, in the same clockwise order as the rounded outline.
            float f20 = this.size.width;
            float f21 = this.size.height;
            float f22 = (-f20) * 0.5f;
            float f23 = (-f21) * 0.5f;
            float f24 = f22 + f20;
            float f25 = f23 + f21;
            int i3 = this.direction;
            float f26 = (i3 == 0 || i3 == 1 ? f22 : f23) + this.offset;
            float f27 = f26 - f4;
            float f28 = f26 + f4;
            getPath().reset();
            int i4 = this.direction;
            if (i4 == 0) {
                getPath().moveTo(f22, f23);
                getPath().lineTo(f27, f23);
                getPath().lineTo(f26, f23 - f5);
                getPath().lineTo(f28, f23);
                getPath().lineTo(f24, f23);
                getPath().lineTo(f24, f25);
                getPath().lineTo(f22, f25);
                getPath().close();
            } else if (i4 == 1) {
                getPath().moveTo(f22, f23);
                getPath().lineTo(f24, f23);
                getPath().lineTo(f24, f25);
                getPath().lineTo(f28, f25);
                getPath().lineTo(f26, f25 + f5);
                getPath().lineTo(f27, f25);
                getPath().lineTo(f22, f25);
                getPath().close();
            } else if (i4 == 2) {
                getPath().moveTo(f22, f23);
                getPath().lineTo(f24, f23);
                getPath().lineTo(f24, f25);
                getPath().lineTo(f22, f25);
                getPath().lineTo(f22, f28);
                getPath().lineTo(f22 - f5, f26);
                getPath().lineTo(f22, f27);
                getPath().close();
            } else if (i4 == 3) {
                getPath().moveTo(f22, f23);
                getPath().lineTo(f24, f23);
                getPath().lineTo(f24, f27);
                getPath().lineTo(f24 + f5, f26);
                getPath().lineTo(f24, f28);
                getPath().lineTo(f24, f25);
                getPath().lineTo(f22, f25);
                getPath().close();
            }
        }
    }

    public final PointF getTargetPoint() {
        // Tip position in scaled local coordinates, pushed a further padding beyond the arrow tip.
        // Example at scale 1, width 240, height 144, offset 120, direction 0: x is 0 and y is -(72
        // + 30 + padding).
        float scale = getScale();
        float f = this.arrowLength;
        Size2 size2 = this.size;
        PointF pointF = this.targetPoint;
        int i = this.direction;
        if (i == 0) {
            pointF.x = ((size2.width * -0.5f) + this.offset) * scale;
            pointF.y = ((size2.height * 0.5f) + f + this.padding) * scale * -1.0f;
        } else if (i == 1) {
            pointF.x = ((size2.width * -0.5f) + this.offset) * scale;
            pointF.y = ((size2.height * 0.5f) + f + this.padding) * scale;
        } else if (i == 2) {
            pointF.x = ((size2.width * 0.5f) + f + this.padding) * scale * -1.0f;
            pointF.y = ((size2.height * -0.5f) + this.offset) * scale;
        } else if (i == 3) {
            pointF.x = ((size2.width * 0.5f) + f + this.padding) * scale;
            pointF.y = ((size2.height * -0.5f) + this.offset) * scale;
        }
        // A direction outside 0 to 3 returns whatever values the point held before.
        return pointF;
    }

    @Override // app.sticker.LineShape
    public final void drawHint(Canvas canvas, PinMarker pinMarker) {
        // No hint is drawn while a drag is active: these are exactly the modes handleDrag acts on.
        int i = this.mode;
        if (i == 3 || i == 200 || i == 202 || i == 201 || i == 203 || i == 5 || i == 6 || i == 7) {
            return;
        }
        RectF paddedBounds = getPaddedBounds();
        canvas.save();
        PointF pointF = this.centerPt;
        // Handles are placed in the shape's rotated local frame, the same frame toLocal maps
        // touches into for getHandleAt.
        canvas.translate(pointF.x, pointF.y);
        canvas.rotate(this.rotation);
        pinMarker.drawBounds(canvas, paddedBounds);
        ArrayList arrayList = this.pointList;
        // Walking backwards paints the scale and rotate corners over the rest; the body id 0 falls
        // to default and draws nothing.
        for (int size = arrayList.size() - 1; -1 < size; size--) {
            switch (((Number) arrayList.get(size)).intValue()) {
                case 1:
                    pinMarker.drawShadow(canvas, getBottomRight(paddedBounds));
                    break;
                case 2:
                    pinMarker.drawPin(canvas, getTopRight(paddedBounds));
                    break;
                case 3:
                    pinMarker.drawDotAt(canvas, getLeftCenter(paddedBounds));
                    break;
                case 4:
                    pinMarker.drawDotAt(canvas, getRightCenter(paddedBounds));
                    break;
                case 5:
                    pinMarker.drawDotAt(canvas, getTopCenter(paddedBounds));
                    break;
                case 6:
                    pinMarker.drawDotAt(canvas, getBottomCenter(paddedBounds));
                    break;
                case 7:
                    pinMarker.drawDotAt(canvas, getTargetPoint());
                    break;
                default:
                    break;
            }
        }
        canvas.restore();
    }

    @Override // app.sticker.LineShape
    public final boolean isRotatable() {
        return false;
    }

    @Override // app.sticker.LineShape
    public final boolean isScalable() {
        return false;
    }

    @Override // app.sticker.LineShape
    public final boolean containsPoint(PointF pointF, float f) {
        // Flips are undone by negating the local axes, so the polygon below is built unflipped.
        PointF local = toLocal(pointF);
        local.x *= this.flipX ? -1 : 1;
        local.y *= this.flipY ? -1 : 1;
        float scale = getScale();
        // All geometry here is scaled, unlike onReset, and always uses the sharp triangular arrow
        // even when the path is drawn rounded.
        float f2 = this.size.width * scale;
        float f3 = this.size.height * scale;
        ArrayList arrayList2 = new ArrayList();
        float f4 = (-f2) * 0.5f;
        float f5 = (-f3) * 0.5f;
        float f6 = this.offset * scale;
        float f7 = 0.0f + f4;
        float f8 = 0.0f + f5;
        float f9 = f7 + f2;
        float f10 = f8 + f3;
        int i = this.direction;
        float f11 = ((i == 0 || i == 1) ? f7 : f8) + f6;
        float f12 = this.arrowHalfWidth * scale;
        float f13 = f11 - f12;
        float f14 = f11 + f12;
        float f15 = this.arrowLength * scale;
        // Polygon vertices follow the same clockwise order as the sharp outline in onReset.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        arrayList2.add(new PointF(f7, f8));
                        arrayList2.add(new PointF(f9, f8));
                        arrayList2.add(new PointF(f9, f13));
                        arrayList2.add(new PointF(f9 + f15, f11));
                        arrayList2.add(new PointF(f9, f14));
                        arrayList2.add(new PointF(f9, f10));
                        arrayList2.add(new PointF(f7, f10));
                    }
                } else {
                    arrayList2.add(new PointF(f7, f8));
                    arrayList2.add(new PointF(f9, f8));
                    arrayList2.add(new PointF(f9, f10));
                    arrayList2.add(new PointF(f7, f10));
                    arrayList2.add(new PointF(f7, f14));
                    arrayList2.add(new PointF(f7 - f15, f11));
                    arrayList2.add(new PointF(f7, f13));
                }
            } else {
                arrayList2.add(new PointF(f7, f8));
                arrayList2.add(new PointF(f9, f8));
                arrayList2.add(new PointF(f9, f10));
                arrayList2.add(new PointF(f14, f10));
                arrayList2.add(new PointF(f11, f10 + f15));
                arrayList2.add(new PointF(f13, f10));
                arrayList2.add(new PointF(f7, f10));
            }
        } else {
            arrayList2.add(new PointF(f7, f8));
            arrayList2.add(new PointF(f13, f8));
            arrayList2.add(new PointF(f11, f8 - f15));
            arrayList2.add(new PointF(f14, f8));
            arrayList2.add(new PointF(f9, f8));
            arrayList2.add(new PointF(f9, f10));
            arrayList2.add(new PointF(f7, f10));
        }
        // Body rectangle alone, without the arrow.
        RectF rectF = new RectF(f4, f5, f2 * 0.5f, f3 * 0.5f);
        int i2 = this.drawMode;
        // drawMode 0 hits only inside the body rectangle, 2 hits inside the body or near the arrow
        // polygon, and any value other than 0, 1 and 2 never hits.
        if (i2 != 0) {
            if (i2 == 1) {
                // Outline only: the inner area does not count as a hit.
                float f16 = f2 * 0.1f;
                float f17 = f3 * 0.1f;
                return !new RectF(rectF.left + f16, rectF.top + f17, rectF.right - f16, rectF.bottom - f17).contains(local.x, local.y) && AppUtils.isNearPolygon(arrayList2, local, f, true);
            } else if (i2 == 2) {
                return rectF.contains(local.x, local.y) || AppUtils.isNearPolygon(arrayList2, local, f, true);
            }
            return false;
        }
        return rectF.contains(local.x, local.y);
    }

    @Override // app.sticker.LineShape
    public final int getHandleAt(PointF touch, float f) {
        // Every test compares a squared distance with f, so f must be a squared radius. The first
        // match in pointList order wins.
        RectF paddedBounds = getPaddedBounds();
        // Handle positions are compared in local coordinates; the body test passes the raw touch
        // because containsPoint converts it itself.
        PointF local = toLocal(touch);
        Iterator it = this.pointList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            int intValue = ((Number) next).intValue();
            // Ids map to drag modes: 0 to 3 move, 1 to 5 scale, 2 to 6 rotate, 3 to 200 left, 4 to
            // 202 right, 5 to 201 top, 6 to 203 bottom, 7 to 7 arrow slide.
            if (intValue != 0) {
                if (intValue != 1) {
                    if (intValue != 7) {
                        float f2;
                        float f3;
                        switch (intValue) {
                            case 2:
                                PointF rotateHandle = getTopRight(paddedBounds);
                                f2 = local.x - rotateHandle.x;
                                f3 = local.y - rotateHandle.y;
                                if ((f3 * f3) + (f2 * f2) < f) {
                                    return 6;
                                }
                                break;
                            case 3:
                                PointF leftHandle = getLeftCenter(paddedBounds);
                                f2 = local.x - leftHandle.x;
                                f3 = local.y - leftHandle.y;
                                if ((f3 * f3) + (f2 * f2) < f) {
                                    return 200;
                                }
                                break;
                            case 4:
                                PointF rightHandle = getRightCenter(paddedBounds);
                                f2 = local.x - rightHandle.x;
                                f3 = local.y - rightHandle.y;
                                if ((f3 * f3) + (f2 * f2) < f) {
                                    return 202;
                                }
                                break;
                            case 5:
                                PointF topHandle = getTopCenter(paddedBounds);
                                f2 = local.x - topHandle.x;
                                f3 = local.y - topHandle.y;
                                if ((f3 * f3) + (f2 * f2) < f) {
                                    return 201;
                                }
                                break;
                            case 6:
                                PointF bottomHandle = getBottomCenter(paddedBounds);
                                f2 = local.x - bottomHandle.x;
                                f3 = local.y - bottomHandle.y;
                                if ((f3 * f3) + (f2 * f2) < f) {
                                    return 203;
                                }
                                break;
                        }
                    } else {
                        PointF targetPoint = getTargetPoint();
                        float f4 = local.x - targetPoint.x;
                        float f5 = local.y - targetPoint.y;
                        if ((f5 * f5) + (f4 * f4) < f) {
                            return 7;
                        }
                    }
                } else {
                    PointF scaleHandle = getBottomRight(paddedBounds);
                    float f6 = local.x - scaleHandle.x;
                    float f7 = local.y - scaleHandle.y;
                    if ((f7 * f7) + (f6 * f6) < f) {
                        return 5;
                    }
                }
            } else if (containsPoint(touch, f)) {
                return 3;
            }
        }
        // Returns 0 when nothing matches; handleDrag has no case for 0.
        return 0;
    }

    @Override // app.sticker.LineShape
    public final void onDragStart(PointF pointF) {
        // Must run before handleDrag in an edge mode, since those steps read anchor. Left (200)
        // and top (201) store the arrow's distance to the right or bottom edge; right (202) and
        // bottom (203) store offset itself. Each mode changes anchor only when the arrow lies on
        // an edge running along that handle's axis.
        super.onDragStart(pointF);
        int i = this.mode;
        Size2 size2 = this.size;
        if (i != 200) {
            if (i != 201) {
                if (i != 202) {
                    if (i == 203) {
                        int i2 = this.direction;
                        if (i2 == 2 || i2 == 3) {
                            this.anchor = this.offset;
                            return;
                        }
                        return;
                    }
                    return;
                }
                int i3 = this.direction;
                if (i3 == 0 || i3 == 1) {
                    this.anchor = this.offset;
                    return;
                }
                return;
            }
            int i4 = this.direction;
            if (i4 == 2 || i4 == 3) {
                this.anchor = size2.height - this.offset;
                return;
            }
            return;
        }
        int i5 = this.direction;
        if (i5 == 0 || i5 == 1) {
            this.anchor = size2.width - this.offset;
        }
    }
}
