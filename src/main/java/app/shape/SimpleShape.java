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
 * Fixed-size frame shape with the same proportions as variant 0 of VariantShape: with _scale 100
 * the body is 44 x 11.
 */
public final class SimpleShape extends HandledShape {
  @Override
  public final void updateSizes() {
    float unit = _scale * 0.11F;
    _size.width = 4 * unit;
    _size.height = unit;
    _handleSize.width = unit;
    _handleSize.height = unit;
  }// updateSizes

  @Override
  public final void resetNodes() {
    ArrayList nodes = _nodeList;
    nodes.clear();
    nodes.add(Integer.valueOf(1));
    nodes.add(Integer.valueOf(2));
    nodes.add(Integer.valueOf(3));
    nodes.add(Integer.valueOf(4));
    nodes.add(Integer.valueOf(5));
    nodes.add(Integer.valueOf(0));
  }// resetNodes

  @Override
  public final float getSizeFactor() {
    return 0.11F;
  }// getSizeFactor

  @Override
  public final void rebuildPath() {
    ArrayList<PointF> points = new ArrayList<>();
    CurveFactory.fillFramePoints(points, _size.width, _size.height, _size.width * -0.5F, _size.height * -0.5F);
    if(_outlinePath == null) {
      _outlinePath = new Path();
    }
    _outlinePath.reset();
    if(this.rounded) {
      // The corner radius is 10% of the handle height plus half the stroke. Handle 11 and stroke 3
      // give 1.1 + 1.5 = 2.6.
      float radius = (_handleSize.height * 0.1F) + ((StrokeStyle)_paintState.style).width * 0.5F;
      AndroidUtils.drawSmoothPath(_outlinePath, points, radius, true);
    } else {
      Path outline = _outlinePath;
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
    float strokeWidth = ((StrokeStyle)_paintState.style).width;
    // This must match the margin in containsPoint, which applies the same size in scaled
    // coordinates.
    float margin = _handleSize.width * 0.2F + strokeWidth;
    float frameWidth = _size.width + margin;
    float frameHeight = _size.height + margin;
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
    // The paths are rebuilt after the base reset so they reflect the restored state.
    super.reset();
    rebuildPath();
  }// reset

  @Override
  public final void draw(Canvas canvas, boolean copyPaint) {
    Paint paint = _paint;
    if(copyPaint) {
      paint = new Paint(_paint);
    }
    paint.setColor(_paintState.color);
    canvas.drawPath(_outlinePath, paint);
  }// draw

  @Override
  public final void resetSegments() {
    ArrayList segments = _segmentList;
    segments.clear();
    segments.add(Integer.valueOf(0));
    segments.add(Integer.valueOf(2));
  }// resetSegments

  @Override
  public final void setLevel(int value) {
    super.setLevel(value);
    // The level can change stroke width, and both the corner radius and the frame margin depend on
    // it.
    rebuildPath();
  }// setLevel

  public final boolean containsPoint(PointF point) {
    float scale = getScale();
    float strokeWidth = ((StrokeStyle)_paintState.style).width;
    float margin = _handleSize.width * 0.2F + strokeWidth;
    float halfWidth = (_size.width + margin) * scale * 0.5F;
    float halfHeight = (_size.height + margin) * scale * 0.5F;
    return new RectF(-halfWidth, -halfHeight, halfWidth, halfHeight).contains(point.x, point.y);
  }// containsPoint

  @Override
  public final boolean isResizable() {
    return false;
  }// isResizable

  @Override
  public final boolean isDraggable() {
    return false;
  }// isDraggable

  @Override
  public final boolean hitTest(PointF point, float tolerance) {
    PointF local = toLocal(point);
    int currentMode = this.mode;
    Size2 size = _size;
    // In mode 0 the central 80% of the body is ignored. Mode 1 tests the whole frame box, and mode
    // 2 tests the box or the body edge. Any other mode never hits.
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
