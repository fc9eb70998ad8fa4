/*
 * Shows a bitmap with an adjustable crop rectangle on top. The constructor fits the bitmap into
 * the container (the mDst rectangle), sets scale as bitmap pixels per view unit, and places the
 * first clip rectangle in view coordinates. On a press, onTouchEvent chooses a drag mode from the
 * edge band or interior that was hit. Move events then shift one edge or the whole rectangle,
 * limited by mDst and mMinSize, and call adjustToAspectRatio when a ratio is set. onDraw paints
 * from mClipBounds and linePoints, so updateLinePoints must run after every clip change.
 * getClipSrc maps the clip back to bitmap pixels.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import brush.BrushFactory;
import app.log.Logger2;
import app.loader.HostActivity;
import app.paint.PaintUtils;
import app.lazy.LazyValue;
import app.callback.ClipHost;
import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;
import app.calnelix.clip.ArClipFragment;

/**
 * View for cropping images with resize handles
 */
public final class CropView extends View {
    
    // Drag modes
    public static final int MODE_NONE = 0;
    /**
     * Edge modes name the single side of the clip rectangle that a move event shifts, and tell
     * adjustToAspectRatio which dimension to recompute.
     */
    private static final int MODE_MOVE_LEFT = 1;
    private static final int MODE_MOVE_TOP = 2;
    private static final int MODE_MOVE_RIGHT = 3;
    private static final int MODE_MOVE_BOTTOM = 4;
    /**
     * Moves the whole rectangle without resizing it.
     */
    private static final int MODE_DRAG = 9;
    
    // Dimensions
    public float touchSlop;
    /**
     * These and touchSlop are set only when the constructor gets a bitmap, as fractions of the
     * container base size: a base of 1000 gives a grid stroke of 2, a frame stroke of 10, a handle
     * radius of 20 and a touch slop of 100.
     */
    public float strokeWidth;
    public float clipStrokeWidth;
    public float handleRadius;
    
    // Image being cropped
    public Bitmap bitmap;
    
    // Optional aspect ratio and listener
    public Size2 aspectRatio;
    /**
     * Read only on ACTION_DOWN, where it is cast to ClipHost and its owner to ArClipFragment.
     */
    public CategoryPickerListener clipListener;
    
    // Paints
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint bitmapPaint;
    
    // Lazily created geometry
    public final LazyValue srcRectPool;
    public final LazyValue dstRectPool;
    public final LazyValue minSizePool;
    public final LazyValue clipBoundsPool;
    public final LazyValue dragStartPool;
    
    // Drag state
    public int dragMode;
    /**
     * Bitmap pixels per view unit, taken from widths only. It turns the initial crop into view
     * units and turns the clip back into pixels in getClipSrc.
     */
    public float scale = 1.0F;
    /**
     * Eight x,y pairs forming four segments: two vertical and two horizontal lines at the thirds
     * of the clip. It stays null until updateLinePoints first runs.
     */
    public float[] linePoints;
    
    public CropView(HostActivity context, ContainerSize containerSize, Rect initialCrop, Size2 initialRatio, Bitmap initialBitmap) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.strokePaint = new Paint(1);
        this.fillPaint = new Paint(1);
        this.bitmapPaint = new Paint(1);
        // Each index selects the object PoolFactory builds: 0 is the source Rect, 1 the
        // destination RectF, 2 the minimum Size2, 3 the clip RectF and 4 the drag-start PointF.
        // Every getter below casts to that type, and the view mutates the result of one call and
        // reads it back through the next.
        this.srcRectPool = new LazyValue(new PoolFactory(0));
        this.dstRectPool = new LazyValue(new PoolFactory(1));
        this.minSizePool = new LazyValue(new PoolFactory(2));
        this.clipBoundsPool = new LazyValue(new PoolFactory(3));
        this.dragStartPool = new LazyValue(new PoolFactory(4));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.setColor(this.strokePaint, 0xFFFFFFFFL);
        this.fillPaint.setStyle(Paint.Style.FILL);
        PaintUtils.setColor(this.fillPaint, 0xFFFFFFFFL);
        this.bitmapPaint.setFilterBitmap(true);
        this.bitmapPaint.setDither(true);
        // The ratio must be stored before the geometry below, because getTargetAr shapes the
        // initial clip and the minimum size.
        this.setTargetArSize(initialRatio);
        this.bitmap = initialBitmap;
        // With a null bitmap nothing else is set up: sizes stay 0, scale stays 1 and linePoints
        // stays null. onDraw draws nothing because it checks the bitmap first.
        if(initialBitmap != null) {
            Rect src = this.getMSrc();
            Bitmap mBmp = this.bitmap;
            Intrinsics.checkNotNull(mBmp);
            int mBmpWidth = mBmp.getWidth();
            Bitmap mBmp2 = this.bitmap;
            Intrinsics.checkNotNull(mBmp2);
            int mBmpHeight = mBmp2.getHeight();
            // The whole bitmap is the source, so drawBitmap scales the full image into mDst.
            src.set(0, 0, mBmpWidth, mBmpHeight);
            float containerWidth = containerSize.getBaseSize();
            this.strokeWidth = 0.002F * containerWidth;
            this.clipStrokeWidth = 0.01F * containerWidth;
            this.handleRadius = 0.02F * containerWidth;
            this.touchSlop = 0.1F * containerWidth;
            Bitmap mBmp3 = this.bitmap;
            Intrinsics.checkNotNull(mBmp3);
            float mBmpf1 = mBmp3.getWidth() * 1.0F;
            Bitmap mBmp4 = this.bitmap;
            Intrinsics.checkNotNull(mBmp4);
            float dstAr = mBmpf1 / mBmp4.getHeight();
            RectF dst = this.getMDst();
            float a = containerSize.width;
            float b = containerSize.height;
            Intrinsics.checkNotNullParameter(dst, "dst");
            // Letterboxes the image while keeping its ratio. For a 1000x800 container (1.25) and a
            // 2000x1000 bitmap (2), the image is wider, so mDst spans x 0..1000 at height 1000/2 =
            // 500, centred vertically at top (800-500)/2 = 150 and bottom 650.
            if(dstAr > (a / (float)b)) {
                dst.left = 0.0F;
                dst.right = (float)a;
                float scaledHeight = (float)a / dstAr;
                float dstWidth = (float)b - scaledHeight;
                float halfDiff = dstWidth * 0.5F;
                dst.top = halfDiff;
                dst.bottom = halfDiff + scaledHeight;
            } else {
                // The image is as tall or taller than the container, so it fills the height and is
                // centred horizontally. A 1000x2000 bitmap in 1000x800 gets width 400, left 300
                // and right 700.
                dst.top = 0.0F;
                dst.bottom = (float)b;
                float scaledWidth = dstAr * (float)b;
                float dstHeight = (float)a - scaledWidth;
                float halfDiff2 = dstHeight * 0.5F;
                dst.left = halfDiff2;
                dst.right = halfDiff2 + scaledWidth;
            }
            Bitmap mBmp5 = this.bitmap;
            Intrinsics.checkNotNull(mBmp5);
            int mBmpWidth2 = mBmp5.getWidth();
            float mDstWidth = this.getMDst().width();
            // The fit keeps the ratio, so one factor serves both axes. A bitmap 2000 wide drawn
            // 1000 wide gives scale 2.
            this.scale = (float)mBmpWidth2 / mDstWidth;
            RectF initCrop = null;
            // The initial crop is in bitmap pixels. Dividing by scale gives view units relative to
            // mDst's corner, and the offset below moves them into view space. With scale 2 and
            // mDst at (0,150), left 400 becomes 200 and top 100 becomes 50+150 = 200.
            if(initialCrop != null) {
                initCrop = new RectF(initialCrop.left / this.scale, initialCrop.top / this.scale, initialCrop.right / this.scale, initialCrop.bottom / this.scale);
            }
            if(initCrop != null) {
                initCrop.offset(this.getMDst().left, this.getMDst().top);
                this.getMClipBounds().set(initCrop);
            } else if(this.aspectRatio == null) {
                this.getMClipBounds().set(this.getMDst());
            } else {
                // With a ratio, the clip becomes the largest centred rectangle of that ratio
                // inside mDst, computed at the origin and then offset. For mDst 1000x500 at
                // (0,150) and ratio 1: 2 > 1, so the height is 500, the width 500 and left 250,
                // giving (250,150,750,650).
                RectF clipBounds = this.getMClipBounds();
                float arf = this.getTargetAr();
                float dX = this.getMDst().width();
                float dY = this.getMDst().height();
                Intrinsics.checkNotNullParameter(clipBounds, "dst");
                if(dX / (float)dY > arf) {
                    clipBounds.top = 0.0F;
                    clipBounds.bottom = (float)dY;
                    float newWidth = (float)dY * arf;
                    float widthDiff = (float)dX - newWidth;
                    float leftOffset = 0.5F * widthDiff;
                    clipBounds.left = leftOffset;
                    clipBounds.right = leftOffset + newWidth;
                } else {
                    clipBounds.left = 0.0F;
                    clipBounds.right = (float)dX;
                    float newHeight = (float)dX / arf;
                    float heightDiff = (float)dY - newHeight;
                    float topOffset = 0.5F * heightDiff;
                    clipBounds.top = topOffset;
                    clipBounds.bottom = topOffset + newHeight;
                }
                this.getMClipBounds().offset(this.getMDst().left, this.getMDst().top);
            }
            // The grid and the minimum size must exist before the first draw or touch: onDraw
            // reads linePoints, and the move limits read mMinSize.
            this.updateLinePoints();
            this.updateMinSize();
        }
    }
    
    /**
     * Width over height of the stored ratio, so 9:16 gives 0.5625. Without a ratio it returns 1,
     * which makes updateMinSize produce a square.
     */
    private final float getTargetAr() {
        Size2 aspectRatio = this.aspectRatio;
        if(aspectRatio == null) {
            return 1.0F;
        }
        Intrinsics.checkNotNull(aspectRatio);
        float arA = aspectRatio.width;
        Size2 aspectRatio2 = this.aspectRatio;
        Intrinsics.checkNotNull(aspectRatio2);
        return arA / aspectRatio2.height;
    }
    
    /**
     * Called after a single edge has moved while a ratio is set. It restores the ratio by
     * recomputing the other dimension around the current centre, keeping it inside mDst. If mDst
     * cannot fit that size, it pulls the dragged edge back. dragMode decides which edge was
     * dragged.
     */
    public final void adjustToAspectRatio() {
        float arf = this.getTargetAr();
        switch(this.dragMode) {
            case MODE_MOVE_LEFT:
            case MODE_MOVE_RIGHT: {
                // Height needed for the current width. For ratio 1, a clip 400 wide and 200 tall
                // needs 400.
                float bwf = (this.getMClipBounds().right - this.getMClipBounds().left) / arf;
                float f8 = this.getMClipBounds().height();
                if(bwf > f8) {
                    // The needed height exceeds the image, so the height is capped at mDst's
                    // height. The dragged edge moves back so that width = ratio × height, and the
                    // opposite edge stays put.
                    if(bwf > this.getMDst().height()) {
                        bwf = this.getMDst().height();
                        float newWidth = arf * bwf;
                        if(this.dragMode == MODE_MOVE_LEFT) {
                            this.getMClipBounds().left = this.getMClipBounds().right - newWidth;
                        } else {
                            this.getMClipBounds().right = this.getMClipBounds().left + newWidth;
                        }
                    }
                    if(bwf != f8) {
                        // Grows symmetrically around the centre, then shifts the rectangle. Bottom
                        // is clamped to mDst.bottom and top set to bottom - h. Top is then clamped
                        // to mDst.top and bottom recomputed. With centreY 550, h 400 and mDst
                        // 150..650, the bottom of 750 becomes 650 and the top 250.
                        float newTop = bwf * 0.5F;
                        this.getMClipBounds().bottom = newTop + this.getMClipBounds().centerY();
                        RectF vRect2 = this.getMClipBounds().bottom < this.getMDst().bottom ? this.getMClipBounds():this.getMDst();
                        this.getMClipBounds().bottom = vRect2.bottom;
                        this.getMClipBounds().top = this.getMClipBounds().bottom - bwf;
                        RectF vRect = this.getMClipBounds().top > this.getMDst().top ? this.getMClipBounds():this.getMDst();
                        this.getMClipBounds().top = vRect.top;
                        this.getMClipBounds().bottom = this.getMClipBounds().top + bwf;
                    }
                    break;
                }
                // The needed height is not larger, so centring it within the old span keeps it
                // inside mDst without clamping.
                float newTopNoClamp = (this.getMClipBounds().centerY() - 0.5F * bwf);
                this.getMClipBounds().top = newTopNoClamp;
                this.getMClipBounds().bottom = newTopNoClamp + bwf;
                break;
            }
            case MODE_MOVE_TOP:
            case MODE_MOVE_BOTTOM: {
                // Mirror of the left/right case. Width needed = height × ratio, capped at mDst's
                // width, and the dragged top or bottom edge moves back so that height = width /
                // ratio.
                float bwf2 = (this.getMClipBounds().bottom - this.getMClipBounds().top) * arf;
                float f16 = this.getMClipBounds().width();
                if(bwf2 > f16) {
                    if(bwf2 > this.getMDst().width()) {
                        bwf2 = this.getMDst().width();
                        float newWidth = bwf2 / arf;
                        if(this.dragMode == MODE_MOVE_TOP) {
                            this.getMClipBounds().top = this.getMClipBounds().bottom - newWidth;
                        } else {
                            this.getMClipBounds().bottom = this.getMClipBounds().top + newWidth;
                        }
                    }
                    if(bwf2 != f16) {
                        // Grows horizontally around the centre, then clamps right and left to mDst
                        // in that order, exactly as the vertical case does.
                        float newRight = bwf2 * 0.5F;
                        this.getMClipBounds().right = newRight + this.getMClipBounds().centerX();
                        RectF vRect4 = this.getMClipBounds().right < this.getMDst().right ? this.getMClipBounds():this.getMDst();
                        this.getMClipBounds().right = vRect4.right;
                        this.getMClipBounds().left = this.getMClipBounds().right - bwf2;
                        RectF vRect3 = this.getMClipBounds().left > this.getMDst().left ? this.getMClipBounds():this.getMDst();
                        this.getMClipBounds().left = vRect3.left;
                        this.getMClipBounds().right = this.getMClipBounds().left + bwf2;
                    }
                    break;
                }
                // Narrowing within the old span needs no clamping.
                float newLeftNoClamp = (this.getMClipBounds().centerX() - 0.5F * bwf2);
                this.getMClipBounds().left = newLeftNoClamp;
                this.getMClipBounds().right = newLeftNoClamp + bwf2;
                break;
            }
        }
    }
    
    private final Size2 getMMinSize() {
        return (Size2)this.minSizePool.get();
    }
    
    private final Rect getMSrc() {
        return (Rect)this.srcRectPool.get();
    }
    
    private final RectF getMDst() {
        return (RectF)this.dstRectPool.get();
    }
    
    private final RectF getMClipBounds() {
        return (RectF)this.clipBoundsPool.get();
    }
    
    /**
     * The minimum size is half the shorter side of mDst, shaped to the ratio so its longer side
     * equals that half. For mDst 1000x500 the half is 250: ratio 2 gives 250x125, ratio 0.5 gives
     * 125x250, and no ratio gives 250x250.
     */
    public final void updateMinSize() {
        float newSize = this.getMDst().width() > this.getMDst().height() ? this.getMDst().height():this.getMDst().width();
        float halfSize = 0.5F * newSize;
        Size2 minSize = this.getMMinSize();
        float arf = this.getTargetAr();
        if(arf == 1.0F) {
            minSize.width = halfSize;
            minSize.height = halfSize;
        } else if(arf > 1.0F) {
            minSize.width = halfSize;
            minSize.height = halfSize / arf;
        } else {
            minSize.width = arf * halfSize;
            minSize.height = halfSize;
        }
    }
    
    /**
     * Applies the current constraints to the existing clip, then rebuilds the grid. Without a
     * ratio it enforces the minimum size. With a ratio it changes one dimension until the ratio
     * matches. It does not call invalidate.
     */
    public final void clampToBounds() {
        RectF clipBounds;
        this.updateMinSize();
        if(this.aspectRatio == null) {
            // Widens to the minimum width around the centre. Left is clamped to mDst.left, right =
            // left + min is clamped to mDst.right, and left is recomputed. With centre 20, min 250
            // and mDst 0..1000, left -105 becomes 0 and right 250.
            if(this.getMClipBounds().width() < this.getMMinSize().width) {
                float newLeft = this.getMClipBounds().centerX() - 0.5F * this.getMMinSize().width;
                if(newLeft < this.getMDst().left) {
                    newLeft = this.getMDst().left;
                }
                newLeft += this.getMMinSize().width;
                float newRight = newLeft > this.getMDst().right ? this.getMDst().right:newLeft;
                newLeft = newRight - this.getMMinSize().width;
                this.getMClipBounds().left = newLeft;
                this.getMClipBounds().right = newRight;
            }
            if(this.getMClipBounds().height() < this.getMMinSize().height) {
                float newTop = this.getMClipBounds().centerY() - 0.5F * this.getMMinSize().height;
                if(newTop < this.getMDst().top) {
                    newTop = this.getMDst().top;
                }
                newTop += this.getMMinSize().height;
                float newBottom = newTop > this.getMDst().bottom ? this.getMDst().bottom:newTop;
                newTop = newBottom - this.getMMinSize().height;
                this.getMClipBounds().top = newTop;
                this.getMClipBounds().bottom = newBottom;
            }
        } else {
            clipBounds = this.getMClipBounds();
            RectF currentRect = this.getMClipBounds();
            float arf = this.getTargetAr();
            RectF dstRect = this.getMDst();
            Intrinsics.checkNotNullParameter(currentRect, "currentBounds");
            Intrinsics.checkNotNullParameter(dstRect, "maxBounds");
            // A zero height makes this ratio infinite, or NaN when the width is also zero. NaN
            // fails both comparisons, so the rectangle is kept as it is.
            float clipAr = (currentRect.right - currentRect.left) / (currentRect.bottom - currentRect.top);
            float curWidth = currentRect.right - currentRect.left;
            float curHeight = currentRect.bottom - currentRect.top;
            RectF newRect = new RectF(currentRect);
            // Too wide, so the height is derived from the width. If that exceeds mDst, the clip
            // takes mDst's full height and a narrower width centred on the current centre.
            if(clipAr > arf) {
                float newHeight = (curWidth / arf);
                if(newHeight > dstRect.height()) {
                    float newWidth = dstRect.height() * arf;
                    float newLeft = currentRect.centerX() - 0.5F * newWidth;
                    newRect.set(newLeft, dstRect.top, newWidth + newLeft, dstRect.bottom);
                } else {
                    // The new height is centred, then shifted inside mDst. For a 400x100 clip with
                    // ratio 1, centreY 600 and mDst 150..650, the top of 400 leaves the bottom at
                    // 800, so the top becomes 650-400 = 250.
                    float newTop = currentRect.centerY() - 0.5F * newHeight;
                    newRect.top = newTop;
                    float topLimit = dstRect.top;
                    if(newTop < topLimit) {
                        newTop = topLimit;
                    }
                    newRect.top = newTop;
                    float bottomLimit = dstRect.bottom;
                    if(!(newTop + newHeight < bottomLimit)) {
                        newTop = bottomLimit - newHeight;
                    }
                    newRect.top = newTop;
                    newRect.bottom = newTop + newHeight;
                }
            } else if(clipAr < arf) {
                float newWidth = curHeight * arf;
                if(newWidth > dstRect.width()) {
                    float newHeight = (dstRect.width() / arf);
                    float newTop = currentRect.centerY() - 0.5F * newHeight;
                    newRect.set(dstRect.left, newTop, dstRect.right, newHeight + newTop);
                } else {
                    float newLeft = currentRect.centerX() - 0.5F * newWidth;
                    newRect.left = newLeft;
                    float leftLimit = dstRect.left;
                    if(newLeft < leftLimit) {
                        newLeft = leftLimit;
                    }
                    newRect.left = newLeft;
                    float rightLimit = dstRect.right;
                    if(!(newLeft + newWidth < rightLimit)) {
                        newLeft = rightLimit - newWidth;
                    }
                    newRect.left = newLeft;
                    newRect.right = newLeft + newWidth;
                }
            }
            // currentRect and clipBounds are the same object, so the work happens on a copy and is
            // written back once. Otherwise later steps would read values already changed.
            clipBounds.set(newRect);
        }
        this.updateLinePoints();
    }
    
    /**
     * A new array is built on each call. For a clip (0,0,300,300), the vertical lines sit at x 100
     * and 200 and the horizontal lines at y 100 and 200, each spanning the full clip.
     */
    public final void updateLinePoints() {
        float stepX = this.getMClipBounds().width() / 3.0F;
        float stepY = this.getMClipBounds().height() / 3.0F;
        this.linePoints = new float[]{
            this.getMClipBounds().left + stepX, this.getMClipBounds().top,
            this.getMClipBounds().left + stepX, this.getMClipBounds().bottom,
            this.getMClipBounds().right - stepX, this.getMClipBounds().top,
            this.getMClipBounds().right - stepX, this.getMClipBounds().bottom,
            this.getMClipBounds().left, this.getMClipBounds().top + stepY,
            this.getMClipBounds().right, this.getMClipBounds().top + stepY,
            this.getMClipBounds().left, this.getMClipBounds().bottom - stepY,
            this.getMClipBounds().right, this.getMClipBounds().bottom - stepY,
        };
    }
    
    /**
     * Only stores the ratio. The clip, minimum size and grid are not recomputed here.
     * clampToBounds, which calls updateMinSize, applies the ratio to the current clip.
     */
    public final void setTargetArSize(Size2 ar) {
        this.aspectRatio = ar;
    }
    
    /**
     * Reverses the constructor's mapping: subtract mDst's corner, multiply by scale and convert
     * with BrushFactory.round. Right and bottom add the converted width and height to the
     * converted left and top, then everything is clamped to the bitmap. Clip (250,150,750,650)
     * with mDst at (0,150) and scale 2 gives (500,0,1500,1000). Without a bitmap it returns an
     * empty Rect.
     */
    public final Rect getClipSrc() {
        if(this.bitmap != null) {
            Bitmap bmp = this.bitmap;
            Intrinsics.checkNotNull(bmp);
            int bmpWidth = bmp.getWidth();
            Bitmap bmp2 = this.bitmap;
            Intrinsics.checkNotNull(bmp2);
            int bmpHeight = bmp2.getHeight();
            float clipLeft = this.getMClipBounds().left - this.getMDst().left;
            int srcLeft = BrushFactory.round(clipLeft * this.scale);
            float clipTop = this.getMClipBounds().top - this.getMDst().top;
            int srcTop = BrushFactory.round(clipTop * this.scale);
            float srcRightFloat = this.getMClipBounds().width() * this.scale;
            int srcRight = BrushFactory.round(srcRightFloat) + srcLeft;
            float bottomFloat = this.getMClipBounds().height() * this.scale;
            int srcBottom = BrushFactory.round(bottomFloat) + srcTop;
            if(srcLeft < 0) {
                srcLeft = 0;
            }
            if(srcTop < 0) {
                srcTop = 0;
            }
            if(srcRight > bmpWidth) {
                srcRight = bmpWidth;
            }
            if(srcBottom > bmpHeight) {
                srcBottom = bmpHeight;
            }
            return new Rect(srcLeft, srcTop, srcRight, srcBottom);
        }
        return new Rect();
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if(this.bitmap != null) {
            Bitmap bitmap = this.bitmap;
            Intrinsics.checkNotNull(bitmap);
            // The order matters. clipOutRect limits the shade to the area outside the crop. The
            // second save limits the grid and frame to the inside, so only the inner half of the
            // frame stroke shows. The handles are drawn after restore so they can extend past the
            // crop.
            canvas.drawBitmap(bitmap, this.getMSrc(), this.getMDst(), this.bitmapPaint);
            canvas.save();
            RectF outRect = this.getMClipBounds();
            Intrinsics.checkNotNullParameter(outRect, "rect");
            canvas.clipOutRect(outRect);
            // Set on every draw because the same fillPaint gets the handle colour further down.
            PaintUtils.setColor(this.fillPaint, 0x88FFFFFFL);
            canvas.drawRect(this.getMDst(), this.fillPaint);
            canvas.restore();
            canvas.save();
            canvas.clipRect(this.getMClipBounds());
            float currentStroke = this.strokeWidth;
            this.strokePaint.setStrokeWidth(currentStroke);
            // Reset because the previous frame left the frame width and colour on strokePaint.
            PaintUtils.setColor(this.strokePaint, 0xFFFFFFFFL);
            float[] points = this.linePoints;
            if(points != null) {
                canvas.drawLines(points, this.strokePaint);
            } else {
                // Reached only when updateLinePoints has never run; the Kotlin intrinsic throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("mLinePts");
                throw null;
            }
            this.strokePaint.setStrokeWidth(this.clipStrokeWidth);
            PaintUtils.setColor(this.strokePaint, 0xCC00FF00L);
            canvas.drawRect(this.getMClipBounds(), this.strokePaint);
            canvas.restore();
            PaintUtils.setColor(this.fillPaint, 0xCC00FF00L);
            float centerPt = this.getMClipBounds().centerX();
            float r = this.getMClipBounds().top;
            float radius = this.handleRadius;
            // One handle at the midpoint of each edge, matching the edge bands onTouchEvent
            // hit-tests.
            canvas.drawCircle(centerPt, r, radius, this.fillPaint);
            canvas.drawCircle(this.getMClipBounds().centerX(), this.getMClipBounds().bottom, radius, this.fillPaint);
            canvas.drawCircle(this.getMClipBounds().left, this.getMClipBounds().centerY(), radius, this.fillPaint);
            canvas.drawCircle(this.getMClipBounds().right, this.getMClipBounds().centerY(), radius, this.fillPaint);
        }
    }
    
    public final void setColorFilter(ColorFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // bitmapPaint is used only for drawBitmap, so the filter tints the image but not the
        // overlay.
        this.bitmapPaint.setColorFilter(filter);
    }
    
    public final void setOnClipRegionChangeListener(CategoryPickerListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.clipListener = listener;
    }
    
    /** Adds delta to current, then clamps the result to [min, max]. */
    public static float clampMove(float current, float delta, float min, float max) {
        // The minimum is applied first, so when min exceeds max the result is max. Current 100,
        // delta -150, min 0 and max 200 gives -50, clamped to 0.
        float newValue = current + delta;
        if(newValue < min) {
            newValue = min;
        }
        if(newValue > max) {
            newValue = max;
        }
        return newValue;
    }
    
    /**
     * Holds the last touch position. It is updated on every move, so each delta is incremental
     * rather than measured from the press.
     */
    private final PointF getMDragStartPt() {
        return (PointF)this.dragStartPool.get();
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returns true while a drag mode is active. After a press that hits nothing it returns
        // false, and the later moves of that gesture are not delivered. UP and CANCEL reset the
        // mode.
        Intrinsics.checkNotNullParameter(event, "event");
        float x = event.getX();
        float y = event.getY();
        boolean needsUpdate = false;
        int action = event.getAction();
        if(action != MotionEvent.ACTION_DOWN) {
            if(action != MotionEvent.ACTION_UP) {
                if(action == MotionEvent.ACTION_MOVE) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("MotionEvent.ACTION_MOVE...x = ");
                    sb.append(x);
                    Intrinsics.checkNotNullParameter(sb.toString(), "log");
                    switch(this.dragMode) {
                        // The left edge stays at or right of mDst.left and at least the minimum
                        // width from the right edge. The right edge never moves here.
                        case MODE_MOVE_LEFT: {
                            float deltaX = x - this.getMDragStartPt().x;
                            this.getMDragStartPt().x = x;
                            float newLeft = clampMove(this.getMClipBounds().left, deltaX, this.getMDst().left, this.getMClipBounds().right - this.getMMinSize().width);
                            // The view is only marked for redraw when the clamped value actually
                            // changes, so dragging against a limit does not redraw.
                            if(this.getMClipBounds().left != newLeft) {
                                this.getMClipBounds().left = newLeft;
                                // Runs after the edge is written, because adjustToAspectRatio
                                // reads the new width.
                                if(this.aspectRatio != null) {
                                    this.adjustToAspectRatio();
                                }
                                needsUpdate = true;
                            }
                            break;
                        }
                        case MODE_MOVE_TOP: {
                            float deltaY = (y - this.getMDragStartPt().y);
                            this.getMDragStartPt().y = y;
                            // Top is limited to mDst.top and to the minimum height above bottom.
                            float newTop = clampMove(this.getMClipBounds().top, deltaY, this.getMDst().top, this.getMClipBounds().bottom - this.getMMinSize().height);
                            if(this.getMClipBounds().top != newTop) {
                                this.getMClipBounds().top = newTop;
                                if(this.aspectRatio != null) {
                                    this.adjustToAspectRatio();
                                }
                                needsUpdate = true;
                            }
                            break;
                        }
                        case MODE_MOVE_RIGHT: {
                            float deltaX2 = x - this.getMDragStartPt().x;
                            this.getMDragStartPt().x = x;
                            // Right is limited to the minimum width past left and to mDst.right.
                            float newRight = clampMove(this.getMClipBounds().right, deltaX2, this.getMClipBounds().left + this.getMMinSize().width, this.getMDst().right);
                            if(this.getMClipBounds().right != newRight) {
                                this.getMClipBounds().right = newRight;
                                if(this.aspectRatio != null) {
                                    this.adjustToAspectRatio();
                                }
                                needsUpdate = true;
                            }
                            break;
                        }
                        case MODE_MOVE_BOTTOM: {
                            float deltaY2 = y - this.getMDragStartPt().y;
                            this.getMDragStartPt().y = y;
                            // Bottom is limited to the minimum height below top and to
                            // mDst.bottom.
                            float newBottom = clampMove(this.getMClipBounds().bottom, deltaY2, this.getMClipBounds().top + this.getMMinSize().height, this.getMDst().bottom);
                            if(this.getMClipBounds().bottom != newBottom) {
                                this.getMClipBounds().bottom = newBottom;
                                if(this.aspectRatio != null) {
                                    this.adjustToAspectRatio();
                                }
                                needsUpdate = true;
                            }
                            break;
                        }
                        // Moves without resizing. Each delta is shrunk so the matching edge stops
                        // at mDst. With left 10, dx -30 and mDst.left 0, the new left of -20
                        // becomes 0, so dx becomes -10.
                        case MODE_DRAG: {
                            float deltaX3 = x - this.getMDragStartPt().x;
                            float deltaY3 = y - this.getMDragStartPt().y;
                            this.getMDragStartPt().set(x, y);
                            RectF maxBounds = this.getMDst();
                            RectF clipRect = this.getMClipBounds();
                            Intrinsics.checkNotNullParameter(clipRect, "rect");
                            Intrinsics.checkNotNullParameter(maxBounds, "maxBounds");
                            // Limit the move so the crop stays inside the image
                            float newDX = deltaX3;
                            if(newDX < 0.0F) {
                                float left = clipRect.left;
                                float newLeft = newDX + left;
                                float leftLimit = maxBounds.left;
                                newDX = (newLeft < leftLimit ? leftLimit:newLeft) - left;
                            }
                            if(newDX > 0.0F) {
                                float right = clipRect.right;
                                float newRight = newDX + right;
                                float rightLimit = maxBounds.right;
                                newDX = (newRight > rightLimit ? rightLimit:newRight) - right;
                            }
                            float newDY = deltaY3;
                            if(newDY < 0.0F) {
                                float top = clipRect.top;
                                float newTop = newDY + top;
                                float topLimit = maxBounds.top;
                                newDY = (newTop < topLimit ? topLimit:newTop) - top;
                            }
                            if(newDY > 0.0F) {
                                float bottom = clipRect.bottom;
                                float newBottom = newDY + bottom;
                                float bottomLimit = maxBounds.bottom;
                                newDY = (newBottom > bottomLimit ? bottomLimit:newBottom) - bottom;
                            }
                            // Redraws only if some movement remains after the limits.
                            needsUpdate = newDX == 0.0F && newDY == 0.0F ? false:true;
                            if(needsUpdate) {
                                this.getMClipBounds().offset(newDX, newDY);
                            }
                        }
                    }
                    // The grid is rebuilt after any change, including one from
                    // adjustToAspectRatio, before invalidate requests onDraw.
                    if(needsUpdate) {
                        this.updateLinePoints();
                        this.invalidate();
                    }
                } else if(action == MotionEvent.ACTION_CANCEL) {
                    this.dragMode = MODE_NONE;
                }
            } else {
                this.dragMode = MODE_NONE;
            }
        } else {
            // On each press the listener's owning ArClipFragment gets stateRestored set to true.
            CategoryPickerListener listener = this.clipListener;
            if(listener != null) {
                ArClipFragment fragment = (ArClipFragment)((ClipHost)listener).owner;
                if(!fragment.stateRestored) {
                    fragment.stateRestored = true;
                }
            }
            // Each edge band is 20% of the clip's shorter side. A 500x300 clip gives 60. The left
            // band runs from left - touchSlop to left + 60 in x, and only between top + 60 and
            // bottom - 60 in y. The first match wins: left, right, top, bottom, then the interior.
            // Points near the corners therefore move the whole rectangle or nothing.
            float edgeSize = this.getMClipBounds().width() > this.getMClipBounds().height() ? this.getMClipBounds().height():this.getMClipBounds().width();
            edgeSize *= 0.2F;
            if(this.getMClipBounds().left - this.touchSlop < x && x < edgeSize + this.getMClipBounds().left && (this.getMClipBounds().top + edgeSize) < y && y < this.getMClipBounds().bottom - edgeSize) {
                this.dragMode = MODE_MOVE_LEFT;
            } else if(this.getMClipBounds().right - edgeSize < x && x < this.getMClipBounds().right + this.touchSlop && this.getMClipBounds().top + edgeSize < y && y < this.getMClipBounds().bottom - edgeSize) {
                this.dragMode = MODE_MOVE_RIGHT;
            } else if((this.getMClipBounds().top - this.touchSlop) < y && y < this.getMClipBounds().top + edgeSize && this.getMClipBounds().left + edgeSize < x && x < this.getMClipBounds().right - edgeSize) {
                this.dragMode = MODE_MOVE_TOP;
            } else if((this.getMClipBounds().bottom - edgeSize) < y && y < this.getMClipBounds().bottom + this.touchSlop && this.getMClipBounds().left + edgeSize < x && x < this.getMClipBounds().right - edgeSize) {
                this.dragMode = MODE_MOVE_BOTTOM;
            } else if(this.getMClipBounds().contains(x, y)) {
                this.dragMode = MODE_DRAG;
            } else {
                this.dragMode = MODE_NONE;
            }
            if(this.dragMode != MODE_NONE) {
                // The start point is recorded only when a mode is chosen, since moves compute
                // their deltas from it.
                this.getMDragStartPt().set(x, y);
            }
            Logger2.log(this.dragMode, "mClickPos = ", "log");
        }
        return this.dragMode != MODE_NONE;
    }
}
