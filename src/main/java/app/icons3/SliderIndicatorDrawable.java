/*
 * Draws a slider track with a center tick and a colored bar running from the center to a thumb.
 * updateLayout turns the width, height and center into the start, center and end points and the
 * line array. drawIndicator paints these and does nothing until that layout exists. moveThumb
 * places the thumb along the track from those points. Layout never moves the thumb, so after a
 * resize the thumb keeps its old position until moveThumb is called again.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.PointF;
import app.log.Logger2;
import app.paint.PaintUtils;
import app.lazy.LazyValue;

public final class SliderIndicatorDrawable extends IndicatorBase {
   // Colors
   public final int trackColor = 0xFFC0C0C0;

   // Stroke widths
   public final float lineWidth;
   public final float outlineWidth;
   public final float handleStrokeWidth;

   // Radii
   public final float handleRadius;
   public final float innerRadius;
   public final float outerRadius;

   // Line sizes
   public final float maxLength;

   public int orientation;

   public final LazyValue startPoint = new LazyValue(new ValueFactory(16));

   public final LazyValue centerPoint = new LazyValue(new ValueFactory(17));

   public final LazyValue endPoint = new LazyValue(new ValueFactory(18));

   public final LazyValue thumbPoint = new LazyValue(new ValueFactory(19));

   public boolean highlighted;

   public float[] linePoints = null;


   /**
    * size scales every dimension. With size 2, the handle radius is 28 and its ring stroke is 4,
    * which gives an outer radius of 32; that value becomes the track margin.
    */
   public SliderIndicatorDrawable(float size) {
      super(0xFFFFFFFF);
      lineWidth = 1 * size;
      outlineWidth = 4 * size;
      handleStrokeWidth = 2 * size;
      handleRadius = 14 * size;
      innerRadius = 5 * size;
      outerRadius = handleRadius + handleStrokeWidth;
      maxLength = 30 * size;
   }


   @Override
   public final void updateLayout() {
      // A view wider than tall is horizontal (0); a square view counts as vertical (1).
      orientation = width > height ? 0 : 1;

      float margin = outerRadius;
      float scalar2 = maxLength;

      if (orientation == 0) {
         getStartPoint().set(margin, centerY);
         getCenterPoint().set(centerX, centerY);
         getEndPoint().set(width - margin, centerY);

         // The tick length is maxLength capped at the height, then halved for each side. At size 1
         // with a 300x40 view, the tick spans 15 above and below center, and the 16 margin puts
         // the track from x 16 to x 284.
         float scalar = scalar2 >= height * 1.0f ? height * 1.0f : scalar2;

         scalar *= 0.5f;

         // drawLines takes four floats per segment: first the track, then the tick across it.
         linePoints = new float[]{
               getStartPoint().x,
               getStartPoint().y,
               getEndPoint().x,
               getEndPoint().y,
               getCenterPoint().x,
               getCenterPoint().y - scalar,
               getCenterPoint().x,
               getCenterPoint().y + scalar
         };

      } else {
         getStartPoint().set(centerX, margin);
         getCenterPoint().set(centerX, centerY);
         getEndPoint().set(centerX, height - margin);

         float scalar = scalar2 >= width * 1.0f ? width * 1.0f : scalar2;

         scalar *= 0.5f;

         linePoints = new float[]{
               getStartPoint().x,
               getStartPoint().y,
               getEndPoint().x,
               getEndPoint().y,
               getCenterPoint().x - scalar,
               getCenterPoint().y,
               getCenterPoint().x + scalar,
               getCenterPoint().y
         };

      }
   }

   @Override
   public final void drawIndicator(Canvas canvas) {
      if (linePoints == null) {
         return;
      }

      linePaint.setColor(trackColor);
      linePaint.setStrokeWidth(lineWidth);
      canvas.drawLines(linePoints, linePaint);

      // This is true when the thumb lies right of or below center. An equal position counts as
      // false and gets yellow rather than green.
      boolean isBelowCenter =
            (orientation == 0 ? getThumbPoint().x > getCenterPoint().x : getThumbPoint().y > getCenterPoint().y);


      PaintUtils.setPaintColor(linePaint, isBelowCenter ? 0xFF50BE28L : 0xFFFFC800L);
      linePaint.setStrokeWidth(outlineWidth);

      canvas.drawLine(
            getCenterPoint().x,
            getCenterPoint().y, getThumbPoint().x,
            getThumbPoint().y,
            linePaint
      );

      // The highlighted state adds a ring at handleRadius. Its stroke reaches half of
      // handleStrokeWidth beyond that radius, which stays inside the outerRadius margin at the
      // track ends.
      if (highlighted) {
         PaintUtils.setPaintColor(handlePaint, 0x88C8F0FFL);
         canvas.drawCircle(getThumbPoint().x, getThumbPoint().y, handleRadius, handlePaint);

         PaintUtils.setPaintColor(handlePaint, 0xFF00C8FFL);
         canvas.drawCircle(getThumbPoint().x, getThumbPoint().y, innerRadius, handlePaint);

         PaintUtils.setPaintColor(linePaint, 0xFF00C8FFL);
         linePaint.setStrokeWidth(handleStrokeWidth);
         canvas.drawCircle(getThumbPoint().x, getThumbPoint().y, handleRadius, linePaint);
      } else {
         PaintUtils.setPaintColor(handlePaint, 0x8864D2FFL);
         canvas.drawCircle(getThumbPoint().x, getThumbPoint().y, handleRadius, handlePaint);

         PaintUtils.setPaintColor(handlePaint, 0xFF00C8FFL);
         canvas.drawCircle(getThumbPoint().x, getThumbPoint().y, innerRadius, handlePaint);
      }
   }


   public final PointF getCenterPoint() {
      return (PointF) centerPoint.get();
   }

   public final PointF getEndPoint() {
      return (PointF) endPoint.get();
   }

   public final PointF getStartPoint() {
      return (PointF) startPoint.get();
   }

   public final PointF getThumbPoint() {
      return (PointF) thumbPoint.get();
   }


   public final void moveThumb(float value) {
      // Only the coordinate along the track is computed; the other axis is pinned to the center's,
      // which keeps the thumb on the track. Orientation and points come from the last
      // updateLayout.
      float d = (orientation == 0) ?
            Logger2.interpolate(getEndPoint().x, getCenterPoint().x, value, getCenterPoint().x) :
            Logger2.interpolate(getEndPoint().y, getCenterPoint().y, value, getCenterPoint().y);

      if (orientation == 0) {
         getThumbPoint().set(d, getCenterPoint().y);
      } else {
         getThumbPoint().set(getCenterPoint().x, d);
      }


   }


}
