package app.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.internal.ads.TextShadow;

import app.border.BorderStyle;
import app.colorpicker.ViewportCache;
import app.filter.ui.ContainerSize;
import app.filter.ui.PinMarker;
import app.filter.ui.Size2;
import app.grid.AlphaController;
import app.grid.RowSpacing;
import app.paint.ColorAlpha;
import app.paint.PaintState;

/**
 * A text item (type 1): the lines of a TextBlock drawn around the centre, each outlined with the
 * width of shapePaint in the border colour, filled with textFill and shadowed by shadow. Sizes are
 * in reference units; the text size is the block's maxWidth and rows are 1.2 text sizes times
 * alphaController.alpha (the vertical spacing, 1 at first) plus rowSpacing percent apart. A new item starts
 * from the style of the last one (the sLast statics).
 */
public class ShapeEditorState extends ResizableItem {
    public final TextBlock text;
    public final PaintState shapePaint;
    public final AlphaController alphaController;
    // progress * baseValue * 0.03 is the vertical spacing, so progress 100 is the plain spacing
    public final float baseValue;
    public final ViewportCache sizeState;
    public final Paint textPaint;
    public final TextBody body;
    public final BorderStyle border;
    public final TextShadow shadow;
    public final RowSpacing rowSpacing;
    public final ColorAlpha textFill;

    public ShapeEditorState(ContainerSize containerSize, float containerScale, float referenceSize, PointF centerPtR, TextBlock text) {
        super(containerSize, containerScale, referenceSize, centerPtR);
        this.text = text;
        body = new TextBody();
        border = new BorderStyle();
        shadow = new TextShadow();
        shadow.offsetX = new ShadowParam(ShadowParam.sLastOffsetX);
        shadow.offsetY = new ShadowParam(ShadowParam.sLastOffsetY);
        shadow.color = new ShadowParam(ShadowParam.sLastColor);
        rowSpacing = new RowSpacing();
        textFill = TextBlock.sLastTextFill.copy();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shapePaint = new PaintState(0, text.maxWidth);
        ((StrokeStyle) shapePaint.style).width = 0f;
        alphaController = new AlphaController();
        baseValue = 1f / 3f;
        alphaController.progress = 100;
        alphaController.alpha = 1f;
        sizeState = new ViewportCache();
        sizeState.scale = referenceSize * 0.01f;
        onRelease();
        refreshSize();
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Measures every line and sets the block and item size from them.
     */
    public void refreshSize() {
        onPrepare();
        refreshLayout(false);
    }

    /**
     * Sets the heights from the line spacing and places the lines under each other, aligned within
     * the block, around the centre.
     */
    public void refreshLayout(boolean redraw) {
        Size2 blockSize = text.getSize();
        float lineHeight = getLineHeight();
        blockSize.height = lineHeight * Math.max(1, text.lines.size());
        size.height = blockSize.height + ((StrokeStyle) shapePaint.style).width;
        float top = -blockSize.height * 0.5f;
        for (TextLine line : text.lines) {
            line.box.origin.set(-blockSize.width * 0.5f, top + text.maxWidth);
            line.box.left = -blockSize.width * 0.5f;
            line.box.top = top;
            top += lineHeight;
        }
        text.alignLines();
        if (redraw) {
            onReset();
        }
    }

    @Override
    public void onPrepare() {
        applyPaint(textPaint);
        float width = 0f;
        Rect measured = new Rect();
        for (TextLine line : text.lines) {
            textPaint.getTextBounds(line.text, 0, line.text.length(), measured);
            float lineWidth = textPaint.measureText(line.text);
            line.bounds.rect.set(0f, measured.top, lineWidth, measured.bottom);
            width = Math.max(width, lineWidth);
        }
        float outline = ((StrokeStyle) shapePaint.style).width;
        Size2 blockSize = text.getSize();
        blockSize.width = width;
        size.width = blockSize.width + outline;
    }

    public final float getLineHeight() {
        return text.maxWidth * (1.2f * alphaController.alpha + rowSpacing.value * 0.01f);
    }

    private void applyPaint(Paint paint) {
        paint.setTextSize(text.maxWidth);
        paint.setTypeface(android.graphics.Typeface.create(text.typeface, body.style));
        if (shadow.enabled) {
            paint.setShadowLayer(Math.max(shadow.radius, 0.01f), ((ShadowParam) shadow.offsetX).value, ((ShadowParam) shadow.offsetY).value, ((ShadowParam) shadow.color).value);
        } else {
            paint.clearShadowLayer();
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRelease() {
        pointList.clear();
        pointList.add(1);
        pointList.add(2);
        pointList.add(0);
    }

    @Override
    public float getMinSize() {
        return 0.07f;
    }

    @Override
    public void draw(Canvas canvas, boolean flag) {
        float scale = getScale();
        Paint paint = flag ? new Paint(textPaint) : textPaint;
        applyPaint(paint);
        canvas.save();
        canvas.translate(centerPt.x, centerPt.y);
        canvas.rotate((float) rotation);
        canvas.scale(scale * (flipX ? -1 : 1), scale * (flipY ? -1 : 1));
        float outline = ((StrokeStyle) shapePaint.style).width;
        for (TextLine line : text.lines) {
            if (outline > 0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(outline);
                paint.setColor(((ColorParam) border.color).value);
                paint.setAlpha(shapePaint.alpha);
                canvas.drawText(line.text, line.position.x, line.box.origin.y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textFill.color);
            paint.setAlpha(textFill.alpha);
            canvas.drawText(line.text, line.position.x, line.box.origin.y, paint);
        }
        canvas.restore();
    }

    @Override
    public void drawHint(Canvas canvas, PinMarker hinter) {
        // The frame and pin are hidden while the item is dragged, scaled or rotated.
        if (mode == 3 || mode == 5 || mode == 6) {
            return;
        }
        RectF bounds = getBounds();
        canvas.save();
        canvas.translate(centerPt.x, centerPt.y);
        canvas.rotate((float) rotation);
        hinter.drawBounds(canvas, bounds);
        hinter.drawShadow(canvas, new PointF(bounds.right, bounds.bottom));
        hinter.drawPin(canvas, new PointF(bounds.right, bounds.top));
        canvas.restore();
    }

    /**
     * 5 at the bottom-right corner (scale), 6 at the top-right corner (rotate), 3 on the body and
     * 0 elsewhere; radius is a squared distance.
     */
    @Override
    public int getHandleAt(PointF pt, float radius) {
        PointF local = toLocal(pt);
        RectF bounds = getBounds();
        float dx = local.x - bounds.right;
        float dy = local.y - bounds.bottom;
        if (dx * dx + dy * dy < radius) {
            return 5;
        }
        dy = local.y - bounds.top;
        if (dx * dx + dy * dy < radius) {
            return 6;
        }
        return bounds.contains(local.x, local.y) ? 3 : 0;
    }

    @Override
    public boolean handleDrag(int dragMode, PointF lastPt, PointF pt) {
        switch (dragMode) {
            case 3:
                moveBy(pt.x - lastPt.x, pt.y - lastPt.y);
                break;
            case 5: {
                float startDistance = (float) Math.hypot(lastPt.x - centerPt.x, lastPt.y - centerPt.y);
                float distance = (float) Math.hypot(pt.x - centerPt.x, pt.y - centerPt.y);
                if (startDistance > 0f) {
                    setScale2(userScale * distance / startDistance);
                }
                break;
            }
            case 6: {
                int sweptDegrees = (int) Math.toDegrees(Math.atan2(pt.y - centerPt.y, pt.x - centerPt.x) - Math.atan2(lastPt.y - centerPt.y, lastPt.x - centerPt.x));
                // Below one whole degree lastPt is kept, so small movements add up over later calls.
                if (sweptDegrees == 0) return false;
                rotation += sweptDegrees;
                break;
            }
        }
        lastPt.set(pt.x, pt.y);
        return false;
    }
}
