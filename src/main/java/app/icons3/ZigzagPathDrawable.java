/*
 * Strokes a dark line along the bottom of its bounds or, when mirrored, a bracket that rises from
 * the bottom left, runs across the top and drops to the bottom right. onBoundsChange rebuilds the
 * path and stroke width on every bounds change, and draw only strokes the result.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import brush.BrushFactory;
import app.lazy.LazyValue;

public final class ZigzagPathDrawable extends Drawable {
   public final boolean mirrored;

   public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

   public final LazyValue pathHolder = new LazyValue(new ValueFactory(29));


   public final Path getPath() {
      return (Path) pathHolder.get();
   }

   public ZigzagPathDrawable(boolean mirrored) {
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setColor(0xFF333333);
      this.mirrored = mirrored;
   }

   @Override
   public final void draw(Canvas canvas) {
      canvas.drawPath(getPath(), strokePaint);
   }

   @Override
   public final void setAlpha(int i) {

   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {

   }

   @Override
   public final int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }

   @Override
   public final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      int w = bounds.width();
      int h = bounds.height();

      int size;

      if (w > h) {
         size = h;
      } else {
         size = w;
      }

      float strokeConstant = 0.03f;
      // The width is 3% of the shorter side converted by BrushFactory and floored at 1. The paint
      // gets twice that width, so a path inset by strokeWidth lets the stroke just reach the edge.
      // If the conversion yields 3, the paint is 6 wide and the bottom line at h - 3 covers h - 6
      // to h.
      int strokeWidth = BrushFactory.toPixels(size * strokeConstant);

      if (strokeWidth <= 1) {
         strokeWidth = 1;
      }

      strokePaint.setStrokeWidth(strokeWidth * 2);

      getPath().reset();

      if (mirrored) {
         getPath().moveTo(0f, h - strokeWidth);
         getPath().lineTo(strokeWidth, h - strokeWidth);
         getPath().lineTo(strokeWidth, strokeWidth);
         getPath().lineTo(w - strokeWidth, strokeWidth);
         getPath().lineTo(w - strokeWidth, h - strokeWidth);
         getPath().lineTo(w, h - strokeWidth);
      } else {
         getPath().moveTo(0f, h - strokeWidth);
         getPath().lineTo(w, h - strokeWidth);
      }
   }
}
