/*
 * Builds, draws and hit-tests a frame shape on top of HandledShape. onPrepare derives the body and
 * handle sizes from baseSize. onReset turns those sizes and the current stroke width into two
 * paths: the body outline in shapePath and a padded rectangle in framePath. reset and
 * setWidthLevel let the superclass apply its change first, then call onReset. drawBody paints
 * shapePath, and the two containsPoint overloads test local points against the padded rectangle or
 * the outline, depending on mode.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;
import app.geometry.CurveFactory;
import ads.remote.AndroidUtils;
import app.sticker.StrokeStyle;
import app.util.AppUtils;

/**
 * Fixed-size frame shape with the same proportions as variant 0 of VariantShape: with baseSize 100
 * the body is 44 x 11.
 */
public final class SimpleShape extends HandledShape {
  @Override
  public final void onPrepare() {
    // Every size scales from one unit, 0.11 of baseSize, which is the same factor getMinSize
    // returns.
    float unit = baseSize * 0.11F;
    size.width = 4 * unit;
    size.height = unit;
    handleSize.width = unit;
    handleSize.height = unit;
  }// updateSizes

  @Override
  public final void onRelease() {
    // The list is cleared before the handle ids are added, so repeated calls do not pile up
    // duplicates.
    ArrayList nodes = handles;
    nodes.clear();
    nodes.add(Integer.valueOf(1));
    nodes.add(Integer.valueOf(2));
    nodes.add(Integer.valueOf(3));
    nodes.add(Integer.valueOf(4));
    nodes.add(Integer.valueOf(5));
    nodes.add(Integer.valueOf(0));
  }// resetNodes

  @Override
  public final float getMinSize() {
    return 0.11F;
  }// getSizeFactor

  @Override
  public final void onReset() {
    ArrayList<PointF> points = new ArrayList<>();
    // Offsets of minus half the width and height match the origin-centred rectangles built below
    // and in containsPoint.
    CurveFactory.fillFramePoints(points, size.width, size.height, size.width * -0.5F, size.height * -0.5F);
    // shapePath is created on the first rebuild and reused after that; reset clears the previous
    // contour so old outlines do not accumulate.
    if(shapePath == null) {
      shapePath = new Path();
    }
    shapePath.reset();
    // When flag is set, the corners are smoothed with a radius taken from a tenth of the handle
    // height plus half the stroke width. For example, handle height 11 and stroke 2 give 1.1 + 1 =
    // 2.1. Otherwise the points are joined with straight segments.
    if(this.flag) {
      float radius = (handleSize.height * 0.1F) + ((StrokeStyle)paintState.style).width * 0.5F;
      AndroidUtils.drawSmoothPath(shapePath, points, radius, true);
    } else {
      Path outline = shapePath;
      int count = points.size();
      for (int index = 0; index < count; index++) {
        PointF corner = points.get(index);
        if (index == 0) {
          outline.moveTo(corner.x, corner.y);
        } else {
          outline.lineTo(corner.x, corner.y);
        }
      }
      outline.close();
    }
    float strokeWidth = ((StrokeStyle)paintState.style).width;
    // The frame is padded by a fifth of the handle width plus the stroke width. With handle width
    // 11 and stroke 2 the margin is 4.2, which gives a 48.2 x 15.2 rectangle from (-24.1, -7.6) to
    // (24.1, 7.6).
    float margin = handleSize.width * 0.2F + strokeWidth;
    float frameWidth = size.width + margin;
    float frameHeight = size.height + margin;
    float left = frameWidth * -0.5F;
    float top = -0.5F * frameHeight;
    float right = frameWidth + left;
    float bottom = frameHeight + top;
    if(framePath == null) {
      framePath = new Path();
    }
    this.framePath.reset();
    this.framePath.moveTo(left, top);
    this.framePath.lineTo(right, top);
    this.framePath.lineTo(right, bottom);
    this.framePath.lineTo(left, bottom);
    this.framePath.close();
  }// rebuildPath

  @Override
  public final void reset() {
    // Superclass state is restored first, so onReset rebuilds both paths from the reset values.
    super.reset();
    onReset();
  }// reset

  @Override
  public final void drawBody(Canvas canvas, boolean copyPaint) {
    Paint paint = this.paint;
    // Drawing with a copy keeps the color change off the shared paint.
    if(copyPaint) {
      paint = new Paint(paint);
    }
    paint.setColor(paintState.color);
    canvas.drawPath(shapePath, paint);
  }// draw

  @Override
  public final void initModes() {
    // Only modes 0 and 2 are listed, although the hit test also has a branch for mode 1.
    ArrayList segments = modes;
    segments.clear();
    segments.add(Integer.valueOf(0));
    segments.add(Integer.valueOf(2));
  }// resetSegments

  @Override
  public final void setWidthLevel(int value) {
    // The paths are rebuilt after the level change because the smoothing radius and the frame
    // margin both read the stroke style width.
    super.setWidthLevel(value);
    onReset();
  }// setLevel

  public final boolean containsPoint(PointF point) {
    // Uses the same padded rectangle as framePath, scaled by getScale; the point is expected in
    // local coordinates.
    float scale = getScale();
    float strokeWidth = ((StrokeStyle)paintState.style).width;
    float margin = handleSize.width * 0.2F + strokeWidth;
    float halfWidth = (size.width + margin) * scale * 0.5F;
    float halfHeight = (size.height + margin) * scale * 0.5F;
    return new RectF(-halfWidth, -halfHeight, halfWidth, halfHeight).contains(point.x, point.y);
  }// containsPoint

  @Override
  public final boolean canFlipHorizontally() {
    return false;
  }// isResizable

  @Override
  public final boolean canFlipVertically() {
    return false;
  }// isDraggable

  @Override
  public final boolean containsPoint(PointF point, float tolerance) {
    PointF local = toLocal(point);
    int currentMode = this.mode;
    Size2 size = this.size;
    // Mode 0 ignores points in the middle 80% of the scaled body. Otherwise it asks
    // AppUtils.isNearPolygon about the frame outline within tolerance. At scale 1 the 44 x 11 body
    // ignores points with roughly |x| < 17.6 and |y| < 4.4.
    if(currentMode == 0) {
      float scale = getScale();
      float width = size.width * scale;
      float height = size.height * scale;
      float innerWidth = width * 0.8F;
      float innerHeight = 0.8F * height;
      if(new RectF(innerWidth * -0.5F, innerHeight * -0.5F, innerWidth * 0.5F, innerHeight * 0.5F).contains(local.x, local.y)) {
        return false;
      }
      ArrayList<PointF> points = new ArrayList<>();
      CurveFactory.fillFramePoints(points, width, height, width * -0.5F, -0.5F * height);
      return AppUtils.isNearPolygon(points, local, tolerance, true);
    } else if(currentMode == 1) {
      return containsPoint(local);
    } else {
      // Mode 2 accepts the padded rectangle first and then falls back to the outline test; any
      // other mode value matches nothing.
      if(currentMode == 2) {
        if(containsPoint(local)) {
          return true;
        }
        float scale = getScale();
        float width = size.width * scale;
        float height = size.height * scale;
        ArrayList<PointF> points = new ArrayList<>();
        CurveFactory.fillFramePoints(points, width, height, width * -0.5F, -0.5F * height);
        return AppUtils.isNearPolygon(points, local, tolerance, true);
      }
      return false;
    }
  }// hitTest

  public SimpleShape(ContainerSize container, float x, float y, PointF point) {
    super(container, x, y, point);
  }// SimpleShape
}
