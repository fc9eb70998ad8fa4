package app.icons2;

import android.graphics.Path;
import android.graphics.PointF;

import app.filter.ui.ContainerSize;
import app.sticker.StrokeStyle;

/**
 * An arrow: a shaft along the width with a head at the right end and, unless isSingle(), one at
 * the left end. Type 0 fills the heads; any other type draws them as open strokes. When isFixed(),
 * the head size is a fixed part of the height; otherwise it follows the stroke width. When
 * isLocked(), only the end caps resize the arrow, so its height stays.
 */
public abstract class BaseHandleShape extends HandleShape {
    public final int type;

    public BaseHandleShape(ContainerSize containerSize, float i, float j, PointF centerPt, int type) {
        super(containerSize, i, j, centerPt);
        this.type = type;
    }

    public boolean isLocked() {
        return true;
    }

    public boolean isFixed() {
        return true;
    }

    public boolean isSingle() {
        return false;
    }

    @Override
    public void onPrepare() {
        // baseSize 1000 gives a 300 × 60 arrow.
        size.width = baseSize * 0.3f;
        size.height = baseSize * getMinSize();
    }

    @Override
    public void onRelease() {
        handles.clear();
        handles.add(1);
        handles.add(2);
        handles.add(3);
        handles.add(4);
        if (!isLocked()) {
            handles.add(5);
            handles.add(6);
        }
        // The body goes last so the handles win over it.
        handles.add(0);
    }

    @Override
    public float getMinSize() {
        return 0.06f;
    }

    @Override
    public void setWidthLevel(int level) {
        super.setWidthLevel(level);
        // Open heads and heads that follow the stroke width change with it.
        onReset();
    }

    @Override
    public void onReset() {
        // The subclass flags are known only after construction, so the handles are listed again.
        onRelease();
        float strokeWidth = ((StrokeStyle) strokeStyle.style).width;
        float halfWidth = size.width * 0.5f;
        float halfHeight = size.height * 0.5f;
        int heads = isSingle() ? 1 : 2;
        float headLength = Math.min(isFixed() ? size.height : strokeWidth * 4f, size.width / heads);
        float headHalf = Math.min(isFixed() ? halfHeight : strokeWidth * 2f, halfHeight);
        boolean filled = type == 0;
        if (strokePath == null) strokePath = new Path();
        if (fillPath == null) fillPath = new Path();
        strokePath.reset();
        fillPath.reset();
        // A filled head covers the end of the shaft, so the shaft stops at its base.
        float right = filled ? halfWidth - headLength : halfWidth;
        float left = filled && heads == 2 ? headLength - halfWidth : -halfWidth;
        strokePath.moveTo(left, 0f);
        strokePath.lineTo(right, 0f);
        addHead(halfWidth, -headLength, headHalf, filled);
        if (heads == 2) {
            addHead(-halfWidth, headLength, headHalf, filled);
        }
    }

    private void addHead(float tipX, float length, float half, boolean filled) {
        Path path = filled ? fillPath : strokePath;
        path.moveTo(tipX + length, -half);
        path.lineTo(tipX, 0f);
        path.lineTo(tipX + length, half);
        if (filled) {
            path.close();
        }
    }
}
