/*
 * Keeps a crop frame between two edge ratios along one axis of cropRect and lets a drag move
 * either edge. hitTest finds the edge near a touch. onTouchMove turns finger movement into a new
 * startRatio or endRatio, clamped by arRange. reset then maps both ratios back into pixel frames,
 * and onFrameChanged follows. Every method branches on axis: 0 works on left and right, and any
 * other value works on top and bottom, with the frame spanning the full crop on the other axis.
 */
package app.grid;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.log.Logger2;

public final class GridArMode extends GridBase {

    // 0 drags along x, 1 drags along y
    public final int axis;

    /**
     * axis is fixed for the object's life, and GridTouchController builds a fresh instance on
     * every layout update.
     */
    public GridArMode(int axis, float touchRadius) {
        super(touchRadius);
        this.axis = axis;
    }

    @Override
    public final float calTargetContainerAr(float imageAr) {
        switch (axis) {
            case 0: {
                return imageAr / (this.endRatio - this.startRatio);
            }
            default: {
                Intrinsics.checkNotNullParameter("GridV.calTargetContainerAr()... imageAr = " + imageAr, "log");
                return (this.endRatio - this.startRatio) * imageAr;
            }
        }
    }

    @Override
    public final int getOrientation() {
        switch (axis) {
            case 0: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }

    @Override
    public final int hitTest(PointF point) {
        switch (axis) {
            case 0: {
                float x1 = point.x - getGridFrame().left;
                float slop = this.touchSlopSquared;
                if (x1 * x1 < slop) {
                    return 0;
                }
                float x2 = point.x - getGridFrame().right;
                return x2 * x2 < slop ? 1 : -1;
            }
            default: {
                float y1 = point.y - getGridFrame().top;
                float slop = this.touchSlopSquared;
                if (y1 * y1 < slop) {
                    return 0;
                }
                float y2 = point.y - getGridFrame().bottom;
                return y2 * y2 < slop ? 1 : -1;
            }
        }
    }

    @Override
    public final void reset() {
        switch (axis) {
            case 0: {
                Rect rect = this.cropRect;
                int widthTmp = rect.width();
                int leftTmp = rect.left;
                float width = widthTmp;
                int left = kotlin.math.MathKt.roundToInt(this.startRatio * width) + leftTmp;
                int right = kotlin.math.MathKt.roundToInt(width * this.endRatio) + rect.left;
                getGridFrame().set(left, rect.top, right, rect.bottom);
                getGridFrameF().set(getGridFrame().left, getGridFrame().top, getGridFrame().right, getGridFrame().bottom);
                getGridFrame().width();
                getGridFrame().height();
                getTargetFrame().set(getGridFrameF());
                return;
            }
            default: {
                Rect rect = this.cropRect;
                int heightTmp = rect.height();
                int topTmp = rect.top;
                float height = heightTmp;
                int top = kotlin.math.MathKt.roundToInt(this.startRatio * height) + topTmp;
                int bottom = kotlin.math.MathKt.roundToInt(height * this.endRatio) + rect.top;
                getGridFrame().set(rect.left, top, rect.right, bottom);
                getGridFrameF().set(getGridFrame().left, getGridFrame().top, getGridFrame().right, getGridFrame().bottom);
                getGridFrame().width();
                getGridFrame().height();
                getTargetFrame().set(getGridFrameF());
                return;
            }
        }
    }

    @Override
    public final void onTouchMove(MotionEvent event) {
        switch (this.axis) {
            case 0: {
                PointF eventCopy = new PointF(event.getX(), event.getY());
                int action = event.getAction();
                ScaleRange range = this.arRange;
                switch (action) {
                    case 1:
                    case 3: {
                        int index = this.mGridArDragPos;
                        if (index == 0) {
                            // On release the ratio is scaled by 1000, passed through roundToInt into
                            // an int and divided back down. This puts the stored edge on a 1/1000
                            // grid before it is clamped against the other edge.
                            this.startRatio = range.clampLower(kotlin.math.MathKt.roundToInt(this.startRatio * 1000) / 1000.0f, this.endRatio);
                        } else if (index == 1) {
                            this.endRatio = range.clampUpper(kotlin.math.MathKt.roundToInt(this.endRatio * 1000) / 1000.0f, this.startRatio);
                        }
                        // With no edge chosen, later move events change neither ratio but still
                        // rebuild the frame.
                        this.mGridArDragPos = -1;
                        reset();
                        onFrameChanged();
                        break;
                    }
                    case 2: {
                        Logger2.debug("ACTION_MOVE: mGridArDragPos == GridArDragPos.START ? ", "log", this.mGridArDragPos == 0);
                        // The delta is measured from the current pixel edge. With crop left 10,
                        // width 1000, frame left 260 and a 50-pixel move, startRatio becomes (260
                        // + 50 - 10) / 1000 = 0.3 before clamping. Storing the point below makes
                        // each delta incremental rather than measured from where the drag began.
                        float f1 = eventCopy.x - this.touchPoint.x;
                        int index2 = this.mGridArDragPos;
                        Rect crop = this.cropRect;
                        if (index2 == 0) {
                            float width = (getGridFrame().left + f1 - crop.left) / crop.width();
                            this.startRatio = range.clampLower(width, this.endRatio);
                        } else if (index2 == 1) {
                            float right = (getGridFrame().right + f1 - crop.left) / crop.width();
                            this.endRatio = range.clampUpper(right, this.startRatio);
                        }
                        this.touchPoint.set(eventCopy.x, eventCopy.y);
                        reset();
                        onFrameChanged();
                        break;
                    }
                }

                break;
            }
            default: {
                PointF oldPoint = new PointF(event.getX(), event.getY());
                int action = event.getAction();
                ScaleRange range = this.arRange;
                switch (action) {
                    case 1:
                    case 3: {
                        int index = this.mGridArDragPos;
                        if (index == 0) {
                            // The y branch repeats the release handling unchanged because the
                            // ratios do not depend on the axis. Only the move delta below switches
                            // to y and to the crop's top and height.
                            this.startRatio = range.clampLower(kotlin.math.MathKt.roundToInt(this.startRatio * 1000) / 1000.0f, this.endRatio);
                        } else if (index == 1) {
                            this.endRatio = range.clampUpper(kotlin.math.MathKt.roundToInt(this.endRatio * 1000) / 1000.0f, this.startRatio);
                        }
                        this.mGridArDragPos = -1;
                        reset();
                        onFrameChanged();
                        break;
                    }
                    case 2: {
                        Logger2.debug("ACTION_MOVE: mGridArDragPos == GridArDragPos.START ? ", "log", this.mGridArDragPos == 0);
                        float f2 = oldPoint.y - this.touchPoint.y;
                        int index2 = this.mGridArDragPos;
                        Rect crop = this.cropRect;
                        if (index2 == 0) {
                            float height = (getGridFrame().top + f2 - crop.top) / crop.height();
                            this.startRatio = range.clampLower(height, this.endRatio);
                        } else if (index2 == 1) {
                            float bottom = (getGridFrame().bottom + f2 - crop.top) / crop.height();
                            this.endRatio = range.clampUpper(bottom, this.startRatio);
                        }
                        this.touchPoint.set(oldPoint.x, oldPoint.y);
                        reset();
                        onFrameChanged();
                        break;
                    }
                }
            }
        }
    }
}
