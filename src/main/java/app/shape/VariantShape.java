/*
 * Draws and hit-tests one of several line or frame styles, selected by the variant passed to the
 * constructor. Variant 0 is a rectangle with a border-enlarged rectangle around it, and variant 1
 * is a thin line above a thick one. Any other value draws two horizontal lines with a wider,
 * thicker pair around them. Each variant keeps its inner geometry in shapePath and its second
 * stroke in the Path held by _pathHolder; variants other than 1 also keep a padded rectangle in
 * framePath. The width and line-spacing setters rebuild only the paths that read stroke widths.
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
import app.lazy.LazyValue;
import app.sticker.StrokeStyle;
import app.util.AppUtils;

public final class VariantShape extends HandledShape {
  /**
   * Variants 0 and 1 have their own branches. Variant 2 differs from other default values only in
   * the constructor, initModes and the flip checks; every other value takes the default branches.
   */
  public final int _variant;
  /**
   * Holds the second drawn Path, read through getValue: the outer rectangle for variant 0, the
   * thick line for variant 1, and the outer line pair otherwise.
   */
  public final LazyValue _pathHolder;

  @Override
  public final float getMinSize() {
    // These factors match the unit multipliers used in onPrepare for each variant.
    switch (_variant) {
      case 0: return 0.11F;
      case 1: return 0.14F;
      default: return 0.115F;
    }
  }// getSizeFactor

  public VariantShape(ContainerSize container, float x, float y, PointF point, int variant) {
    super(container, x, y, point);
    _variant = variant;
    PathFactory factory;
    // _pathHolder is assigned before onReset in every branch, because each variant's rebuild
    // writes into that path.
    switch (_variant) {
      case 1: 
        factory = new PathFactory(11);
        _pathHolder = new LazyValue(factory);
        onReset();
        paintState.color = (int)(0xff000000L);
        setFillMode(0);
        return;
      case 2: 
        factory = new PathFactory(14);
        _pathHolder = new LazyValue(factory);
        setFillMode(0);
        paintState.color = (int)(0xff000000L);
        fillStyle.color = (int)(0xffffffffL);
        fillStyle.alpha = 80;
        onReset();
        return;
      default: 
        factory = new PathFactory(2);
        _pathHolder = new LazyValue(factory);
        setFillMode(0);
        paintState.color = (int)(0xff000000L);
        fillStyle.color = (int)(0xffffffffL);
        fillStyle.alpha = 80;
        // Calling the superclass setter stores the level without the per-variant rebuild; the
        // onReset right after it builds every path once.
        super.setWidthLevel(30);
        onReset();
        return;
    }
  }// VariantShape

  @Override
  public final void onPrepare() {
    switch (_variant) {
      // With baseSize 100: unit 11, body 44 x 11, handles 11 x 11, stroke offsets 0.22 and 0.022.
      case 0: {
          float unit = baseSize * 0.11F;
          size.width = 4 * unit;
          size.height = unit;
          handleSize.width = unit;
          handleSize.height = unit;
          // Each prepare gives lineSpacing a new StrokeStyle whose base and step are proportional
          // to unit, so the spacing scales with baseSize.
          StrokeStyle style = new StrokeStyle();
          style.base = 0.02F * unit;
          style.step = unit * 0.002F;
          style.setLevel(25);
          lineSpacing = style;
          return;
        }
      // With baseSize 100: unit 14, body 28 x 4.9, handles 14 x 4.9.
      case 1: {
          float unit = baseSize * 0.14F;
          float height = 0.35F * unit;
          size.width = 2 * unit;
          size.height = height;
          handleSize.width = unit;
          handleSize.height = height;
          StrokeStyle style = new StrokeStyle();
          style.base = 0.02F * unit;
          style.step = unit * 0.002F;
          style.setLevel(13);
          lineSpacing = style;
          return;
        }
      // With baseSize 100: unit 11.5, body 23 x 11.5, handles 11.5 x 11.5.
      default: {
          float unit = baseSize * 0.115F;
          size.width = 2 * unit;
          size.height = unit;
          handleSize.width = unit;
          handleSize.height = unit;
          StrokeStyle style = new StrokeStyle();
          style.base = 0.02F * unit;
          style.step = unit * 0.002F;
          style.setLevel(20);
          lineSpacing = style;
          return;
        }
    }
  }// updateSizes

  /**
   * With baseSize 100 and width 23: 11.5 + 1.15 = 12.65.
   */
  public float getHalfWidth() {
    float halfWidth = size.width * 0.5F;
    // The padding uses the 0.115 factor whatever the variant. Its callers here are the
    // default-variant line and frame builders and the default hit test.
    return baseSize * 0.115F * 0.1F + halfWidth;
  }// getHalfWidth

  public float getHalfHeight() {
    // Returns half the body height plus the line-metrics width plus 1.3 stroke widths. For
    // example, height 11.5, metrics width 1 and stroke 2 give 5.75 + 1 + 2.6 = 9.35.
    float halfHeight = size.height * 0.5F + getLineMetrics().width;
    return ((StrokeStyle)paintState.style).width * 1.3F + halfHeight;
  }// getHalfHeight

  public float getBorderWidth() {
    // Returns three stroke widths plus two line-metrics widths. For example, stroke 2 and metrics
    // width 1 give 6 + 2 = 8.
    return ((StrokeStyle)paintState.style).width + ((StrokeStyle)paintState.style).width * 2F + getLineMetrics().width * 2;
  }// getBorderWidth

  public Path getBodyPath() {
    return (Path)_pathHolder.getValue();
  }// getBodyPath

  @Override
  public void updateBounds() {
    switch (_variant) {
      case 0: {
          // Variant 0 recomputes framePath from the state left by the superclass update.
          super.updateBounds();
          buildBoxPath();
          return;
        }
      default:
        super.updateBounds();
        return;
    }
  }// updateBounds

  @Override
  public final void onRelease() {
    // Variant 1 registers four handle ids, and every other variant registers six. Each list is
    // cleared first so repeated calls do not duplicate ids.
    switch (_variant) {
      case 0: {
          ArrayList nodes = handles;
          nodes.clear();
          nodes.add(Integer.valueOf(1));
          nodes.add(Integer.valueOf(2));
          nodes.add(Integer.valueOf(3));
          nodes.add(Integer.valueOf(4));
          nodes.add(Integer.valueOf(5));
          nodes.add(Integer.valueOf(0));
          return;
        }
      case 1: {
          ArrayList nodes = handles;
          nodes.clear();
          nodes.add(Integer.valueOf(1));
          nodes.add(Integer.valueOf(2));
          nodes.add(Integer.valueOf(3));
          nodes.add(Integer.valueOf(0));
          return;
        }
      default: {
          ArrayList nodes = handles;
          nodes.clear();
          nodes.add(Integer.valueOf(1));
          nodes.add(Integer.valueOf(2));
          nodes.add(Integer.valueOf(3));
          nodes.add(Integer.valueOf(4));
          nodes.add(Integer.valueOf(5));
          nodes.add(Integer.valueOf(0));
          return;
        }
    }
  }// resetNodes

  @Override
  public final void onReset() {
    switch (_variant) {
      case 0: {
          ArrayList<PointF> points = new ArrayList<>();
          Size2 size = this.size;
          float width = size.width;
          float height = size.height;
          // Inner rectangle of size, centered on the origin. The outer rectangle in _pathHolder
          // and the frame are rebuilt from it below.
          CurveFactory.fillRectPoints(points, width, height, width * -0.5F, -0.5F * height);
          // The path object is created once and reused; reset discards the previous contour.
          Path path = shapePath;
          if (path == null) {
            path = new Path();
          }
          shapePath = path;
          path.reset();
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
          buildOutlinePath();
          buildBoxPath();
          return;
        }
      case 1: {
          // The two stroked lines fill a band of height borderWidth + 2.6 strokeWidth centred on y
          // = 0, with borderWidth of gap between them. With metrics width 1 and stroke 2: the
          // thick width is 3.2 and half is 3.1. thinY is -2.1, so the thin stroke covers -3.1 to
          // -1.1. thickY is 1.5, so the thick stroke covers -0.1 to 3.1. The 1.6 factor must match
          // the thick width set in drawOutline.
          float borderWidth = getLineMetrics().width;
          float strokeWidth = ((StrokeStyle)paintState.style).width;
          float thickWidth = 1.6F * strokeWidth;
          float half = (borderWidth + strokeWidth + thickWidth) * 0.5F;
          // thin line above the center, thick line below it
          float thinY = strokeWidth * 0.5F - half;
          float thickY = half - thickWidth * 0.5F;
          float halfLength = size.width * 0.5F;
          float left = -1 * halfLength;
          float right = halfLength;
          Path path = shapePath;
          if (path == null) {
            path = new Path();
          }
          shapePath = path;
          path.reset();
          shapePath.moveTo(left, thinY);
          shapePath.lineTo(right, thinY);
          ((Path)_pathHolder.getValue()).reset();
          ((Path)_pathHolder.getValue()).moveTo(left, thickY);
          ((Path)_pathHolder.getValue()).lineTo(right, thickY);
          return;
        }
      // Two horizontal lines on the top and bottom edges of size. The wider pair in the body path
      // and the frame are derived after them.
      default: {
          Size2 size = this.size;
          float halfWidth = size.width * 0.5F;
          float halfHeight = size.height * 0.5F;
          float left = -halfWidth;
          float top = -halfHeight;
          float right = halfWidth;
          float bottom = halfHeight;
          Path path = shapePath;
          if (path == null) {
            path = new Path();
          }
          shapePath = path;
          path.reset();
          shapePath.moveTo(left, top);
          shapePath.lineTo(right, top);
          shapePath.moveTo(left, bottom);
          shapePath.lineTo(right, bottom);
          // The lines in shapePath depend only on size, while these two builders also read stroke
          // and metrics widths. That is why the setters rerun just these two.
          buildHandlePath();
          buildBodyPath();
          return;
        }
    }
  }// rebuildPath

  @Override
  public final void drawOutline(Canvas canvas, boolean copyPaint) {
    switch (_variant) {
      case 0: {
          Paint paint = this.paint;
          // Drawing with a copy leaves the shared paint's color and width untouched.
          if (copyPaint) {
            paint = new Paint(paint);
          }
          paint.setColor(paintState.color);
          // one of the two outlines is drawn with double stroke width
          paint.setStrokeWidth(((StrokeStyle)paintState.style).width * (thickOutline ? 1.0F : 2.0F));
          canvas.drawPath((Path)_pathHolder.getValue(), paint);
          paint.setStrokeWidth(((StrokeStyle)paintState.style).width * (!thickOutline ? 1.0F : 2.0F));
          canvas.drawPath(shapePath, paint);
          return;
        }
      case 1: {
          Paint paint = this.paint;
          if (copyPaint) {
            paint = new Paint(paint);
          }
          // Caps are round when flag is set and butt otherwise. The thick line is drawn at 1.6
          // stroke widths, the same value onReset used to place it.
          paint.setStrokeCap(flag ? Paint.Cap.ROUND : Paint.Cap.BUTT);
          int color = paintState.color;
          StrokeStyle style = (StrokeStyle)paintState.style;
          paint.setColor(color);
          paint.setStrokeWidth(style.width);
          canvas.drawPath(shapePath, paint);
          paint.setStrokeWidth(style.width * 1.6F);
          canvas.drawPath((Path)_pathHolder.getValue(), paint);
          return;
        }
      default: {
          Paint paint = this.paint;
          if (copyPaint) {
            paint = new Paint(paint);
          }
          int color = paintState.color;
          StrokeStyle style = (StrokeStyle)paintState.style;
          paint.setColor(color);
          paint.setStrokeCap(flag ? Paint.Cap.ROUND : Paint.Cap.BUTT);
          paint.setStrokeWidth(style.width);
          canvas.drawPath(shapePath, paint);
          // The 1.6 factor matches the thickWidth that buildBodyPath uses to pad framePath.
          paint.setStrokeWidth(style.width * 1.6F);
          canvas.drawPath(getBodyPath(), paint);
          return;
        }
    }
  }// drawOutline

  @Override
  public void initModes() {
    // Variants 0 and 2 offer modes 0 and 2; variant 1 and other values keep the superclass list.
    switch (_variant) {
      case 0: {
          ArrayList segments = modes;
          segments.clear();
          segments.add(Integer.valueOf(0));
          segments.add(Integer.valueOf(2));
          return;
        }
      case 2: {
          ArrayList segments = modes;
          segments.clear();
          segments.add(Integer.valueOf(0));
          segments.add(Integer.valueOf(2));
          return;
        }
      default:
        super.initModes();
        return;
    }
  }// resetSegments

  @Override
  public final boolean hasBorder() {
    // Every branch returns true.
    switch (_variant) {
      case 0:
        return true;
      case 1:
        return true;
      default:
        return true;
    }
  }// hasStroke

  @Override
  public boolean isRotatable() {
    // Only variant 0 refuses rotation; the others defer to the superclass.
    switch (_variant) {
      case 0:
        return false;
      default:
        return super.isRotatable();
    }
  }// isRotatable

  @Override
  public boolean isCroppable() {
    // Only variant 1 refuses cropping; the others defer to the superclass.
    switch (_variant) {
      case 1:
        return false;
      default:
        return super.isCroppable();
    }
  }// isFillable

  @Override
  public final void setLineSpacing(int value) {
    switch (_variant) {
      case 0:
        // Weight changes feed stroke and border widths, so the width-derived paths are rebuilt
        // afterwards. The inner outline depends only on size.
        super.setLineSpacing(value);
        buildOutlinePath();
        buildBoxPath();
        return;
      case 1:
        // Variant 1 reruns the whole onReset, because both line positions depend on the stroke and
        // metrics widths.
        super.setLineSpacing(value);
        onReset();
        return;
      default:
        // Default variants rebuild the outer line pair and framePath; the inner lines in shapePath
        // depend only on size.
        super.setLineSpacing(value);
        buildHandlePath();
        buildBodyPath();
        return;
    }
  }// setWeight

  @Override
  public final void setWidthLevel(int value) {
    // Uses the same per-variant rebuild split as setLineSpacing.
    switch (_variant) {
      case 0:
        super.setWidthLevel(value);
        buildOutlinePath();
        buildBoxPath();
        return;
      case 1:
        super.setWidthLevel(value);
        onReset();
        return;
      default:
        super.setWidthLevel(value);
        buildHandlePath();
        buildBodyPath();
        return;
    }
  }// setLevel

  public boolean frameContains(PointF point) {
    // Uses the same rectangle math as buildBoxPath, scaled by getScale; the point is expected in
    // local coordinates.
    float scale = getScale();
    float borderWidth = getBorderWidth();
    float strokeExtent = ((StrokeStyle)paintState.style).width * (thickOutline ? 1.0F : 2.0F) + borderWidth;
    float margin = handleSize.width * 0.2F + strokeExtent;
    float halfWidth = (size.width + margin) * scale * 0.5F;
    float halfHeight = (size.height + margin) * scale * 0.5F;
    return new RectF(-halfWidth, -halfHeight, halfWidth, halfHeight).contains(point.x, point.y);
  }// frameContains

  public void buildBodyPath() {
    // Pads the outer line pair by half of a fifth of the handle width plus the thick stroke width.
    // With baseSize 100, handle width 11.5 and stroke 2: thick is 3.2, padding is (2.3 + 3.2) / 2
    // = 2.75, and halfWidth is 12.65 + 2.75 = 15.4.
    float thickWidth = ((StrokeStyle)paintState.style).width * 1.6F;
    float padding = (handleSize.width * 0.2F + thickWidth) * 0.5F;
    float halfWidth = getHalfWidth() + padding;
    float halfHeight = getHalfHeight() + padding;
    Path path = framePath;
    if (path == null) {
      path = new Path();
    }
    framePath = path;
    path.reset();
    framePath.moveTo(-halfWidth, -halfHeight);
    framePath.lineTo(halfWidth, -halfHeight);
    framePath.lineTo(halfWidth, halfHeight);
    framePath.lineTo(-halfWidth, halfHeight);
    framePath.close();
  }// buildBodyPath

  public void buildBoxPath() {
    // The margin adds a fifth of the handle width, the single or doubled stroke chosen by
    // thickOutline, and the border width. With handle 11, stroke 2, metrics width 1 and
    // thickOutline clear, that is 2.2 + 4 + 8 = 14.2, so the 44 x 11 body gets a 58.2 x 25.2
    // frame.
    float borderWidth = getBorderWidth();
    float strokeExtent = ((StrokeStyle)paintState.style).width * (thickOutline ? 1.0F : 2.0F) + borderWidth;
    float margin = handleSize.width * 0.2F + strokeExtent;
    float width = size.width + margin;
    float height = size.height + margin;
    float left = width * -0.5F;
    float top = -0.5F * height;
    float right = width + left;
    float bottom = height + top;
    Path path = framePath;
    if (path == null) {
      path = new Path();
    }
    framePath = path;
    path.reset();
    framePath.moveTo(left, top);
    framePath.lineTo(right, top);
    framePath.lineTo(right, bottom);
    framePath.lineTo(left, bottom);
    framePath.close();
  }// buildBoxPath

  public void buildOutlinePath() {
    ArrayList<PointF> points = new ArrayList<>();
    // halfBorder * 2 is the full border width, so the outer rectangle grows by half a border on
    // each side. A 44 x 11 body with border 8 becomes 52 x 19.
    float halfBorder = getBorderWidth() * 0.5F;
    float extra = halfBorder * 2;
    float width = size.width + extra;
    float height = size.height + extra;
    CurveFactory.fillRectPoints(points, width, height, width * -0.5F, -0.5F * height);
    ((Path)_pathHolder.getValue()).reset();
    // The path is reset just above, so the rebuilt rectangle replaces any earlier contour.
    Path path = (Path)_pathHolder.getValue();
    int count = points.size();
    for (int index = 0; index < count; index++) {
      PointF corner = points.get(index);
      if (index == 0) {
        path.moveTo(corner.x, corner.y);
      } else {
        path.lineTo(corner.x, corner.y);
      }
    }
    path.close();
  }// buildOutlinePath

  public void buildHandlePath() {
    // Writes two separate open horizontal lines, not a closed shape. With the getHalfWidth and
    // getHalfHeight examples, they run from x -12.65 to 12.65 at y -9.35 and 9.35.
    float halfWidth = getHalfWidth();
    float halfHeight = getHalfHeight();
    getBodyPath().reset();
    getBodyPath().moveTo(-halfWidth, -halfHeight);
    getBodyPath().lineTo(halfWidth, -halfHeight);
    getBodyPath().moveTo(-halfWidth, halfHeight);
    getBodyPath().lineTo(halfWidth, halfHeight);
  }// buildHandlePath

  @Override
  public boolean canFlipHorizontally() {
    // Variants 1 and 2 refuse horizontal flips; variant 0 and other values defer to the
    // superclass.
    switch (_variant) {
      case 2:
      case 1: {
          return false;
        }
      default:
        return super.canFlipHorizontally();
    }
  }// isResizable

  @Override
  public boolean canFlipVertically() {
    // Variants 0 and 2 refuse vertical flips; variant 1 and other values defer to the superclass.
    switch (_variant) {
      case 2:
      case 0: {
          return false;
        }
      default:
        return super.canFlipVertically();
    }
  }// isDraggable

  @Override
  public final boolean containsPoint(PointF point, float tolerance) {
    switch (_variant) {
      case 0: {
          PointF local = toLocal(point);
          int currentMode = mode;
          Size2 size = this.size;
          // Mode 1 tests the frame rectangle. Mode 2 also accepts points near the border-enlarged
          // rectangle that buildOutlinePath draws, scaled. Any other nonzero mode returns false.
          if (currentMode != 0) {
            if (currentMode == 1) {
              return frameContains(local);
            }
            if (currentMode == 2) {
              if (frameContains(local)) {
                return true;
              }
              float scale = getScale();
              float borderWidth = getBorderWidth();
              float width = (size.width + borderWidth) * scale;
              float height = (size.height + borderWidth) * scale;
              ArrayList<PointF> points = new ArrayList<>();
              CurveFactory.fillRectPoints(points, width, height, width * -0.5F, -0.5F * height);
              return AppUtils.isNearPolygon(points, local, tolerance, true);
            }
          } else {
            // Mode 0 ignores the middle 80% of the scaled body, then tests the inner rectangle and
            // the border-enlarged one in turn. The list is cleared between the two tests so the
            // second sees only the outer corners.
            float scale = getScale();
            ArrayList<PointF> points = new ArrayList<>();
            float width = size.width * scale;
            float height = size.height * scale;
            float innerWidth = width * 0.8F;
            float innerHeight = 0.8F * height;
            if (!new RectF(innerWidth * -0.5F, innerHeight * -0.5F, innerWidth * 0.5F, innerHeight * 0.5F).contains(local.x, local.y)) {
              CurveFactory.fillRectPoints(points, width, height, width * -0.5F, height * -0.5F);
              if (AppUtils.isNearPolygon(points, local, tolerance, true)) {
                return true;
              }
              float borderWidth = getBorderWidth();
              float outerWidth = (size.width + borderWidth) * scale;
              float outerHeight = (size.height + borderWidth) * scale;
              points.clear();
              CurveFactory.fillRectPoints(points, outerWidth, outerHeight, outerWidth * -0.5F, -0.5F * outerHeight);
              return AppUtils.isNearPolygon(points, local, tolerance, true);
            }
          }
          return false;
        }
      case 1: {
          PointF local = toLocal(point);
          // Variant 1 ignores mode and tests a single horizontal segment at y = 0 spanning the
          // scaled width.
          float scale = getScale();
          float width = size.width;
          return AppUtils.isNearSegment(-0.5F * width * scale, 0.0F, width * 0.5F * scale, 0.0F, local.x, local.y, tolerance);
        }
      default: {
          PointF local = toLocal(point);
          float scale = getScale();
          float halfWidth = size.width * 0.5F * scale;
          float halfHeight = size.height * 0.5F * scale;
          float left = -halfWidth;
          float top = -halfHeight;
          int currentMode = mode;
          if (currentMode != 0) {
            // Mode 2 accepts points inside the scaled framePath rectangle of buildBodyPath, or
            // near either line of the outer pair.
            if (currentMode == 2) {
              float thickWidth = ((StrokeStyle)paintState.style).width * 1.6F;
              float padding = (handleSize.width * 0.2F + thickWidth) * 0.5F;
              float bodyHalfWidth = getHalfWidth() * scale;
              float bodyHalfHeight = getHalfHeight() * scale;
              float scaledPadding = padding * scale;
              float outerHalfWidth = bodyHalfWidth + scaledPadding;
              float outerHalfHeight = scaledPadding + bodyHalfHeight;
              if (new RectF(-outerHalfWidth, -outerHalfHeight, outerHalfWidth, outerHalfHeight).contains(local.x, local.y)) {
                return true;
              }
              if (AppUtils.isNearSegment(-bodyHalfWidth, -bodyHalfHeight, bodyHalfWidth, -bodyHalfHeight, local.x, local.y, tolerance)
                  || AppUtils.isNearSegment(-bodyHalfWidth, bodyHalfHeight, bodyHalfWidth, bodyHalfHeight, local.x, local.y, tolerance)) {
                return true;
              }
            }
          } else {
            // inset is a tenth of the scaled height, and points inside the band shrunk by it are
            // ignored. At scale 1 with height 11.5, that ignores y between -4.6 and 4.6 within the
            // body width. Outside the band, the inner lines are tested first and then the outer
            // pair.
            float inset = (halfHeight - top) * 0.1F;
            if (!new RectF(left, top + inset, halfWidth, halfHeight - inset).contains(local.x, local.y)) {
              if (AppUtils.isNearSegment(left, top, halfWidth, top, local.x, local.y, tolerance)
                  || AppUtils.isNearSegment(left, halfHeight, halfWidth, halfHeight, local.x, local.y, tolerance)) {
                return true;
              }
              float bodyHalfWidth = getHalfWidth() * scale;
              float bodyHalfHeight = getHalfHeight() * scale;
              if (AppUtils.isNearSegment(-bodyHalfWidth, -bodyHalfHeight, bodyHalfWidth, -bodyHalfHeight, local.x, local.y, tolerance)
                  || AppUtils.isNearSegment(-bodyHalfWidth, bodyHalfHeight, bodyHalfWidth, bodyHalfHeight, local.x, local.y, tolerance)) {
                return true;
              }
            }
          }
          return false;
        }
    }
  }// hitTest
}
