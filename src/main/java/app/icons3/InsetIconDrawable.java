/*
 * Draws a translucent white panel with a translucent green border and a CheckIcon centered inside
 * it. onBoundsChange has to run before draw. It sets the border width, copies the bounds into the
 * rectangle that draw fills, sizes the icon to half the shorter side and stores the offset that
 * centers it. The holders' objects are changed in place and read back later, so each holder's
 * get() must keep returning the same object.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import app.paint.PaintUtils;
import app.lazy.LazyValue;

public final class InsetIconDrawable extends Drawable {
   public final LazyValue boundsHolder = new LazyValue(new ValueFactory(20));

   public final LazyValue iconHolder = new LazyValue(new ValueFactory(21));

   public final LazyValue offsetHolder = new LazyValue(new ValueFactory(22));

   public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

   public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);


   public InsetIconDrawable() {
      fillPaint.setStyle(Paint.Style.FILL);
      strokePaint.setStyle(Paint.Style.STROKE);
      PaintUtils.setPaintColor(fillPaint, 0x88FFFFFFL);
      PaintUtils.setPaintColor(strokePaint, 0x8800FF00L);
   }

   @Override
   public final void draw(Canvas canvas) {
      canvas.drawRect((Rect) boundsHolder.get(), fillPaint);
      canvas.drawRect(getBounds(), strokePaint);
      // This translation is undone before draw returns.
      int saveCount = canvas.save();
      canvas.translate(((PointF) offsetHolder.get()).x, ((PointF) offsetHolder.get()).y);
      ((CheckIcon) iconHolder.get()).draw(canvas);
      canvas.restoreToCount(saveCount);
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

      int min;

      if (bounds.width() > bounds.height()) {
         min = bounds.height();
      } else {
         min = bounds.width();
      }

      // The stroke and the icon both scale with the shorter side. For 200x100 bounds, min is 100,
      // so the stroke is 5 wide and the icon is 50 square.
      float strokeWidth = min * 0.05f;

      strokePaint.setStrokeWidth(strokeWidth);

      ((Rect) boundsHolder.get()).set(bounds);

      int s = min / 2;

      ((CheckIcon) iconHolder.get()).setBounds(0, 0, s, s);

      // The leftover space is halved and shifted by the bounds origin. For 200x100 bounds at the
      // origin, x = 150 * 0.5 = 75 and y = 50 * 0.5 = 25, so the icon covers 75..125 by 25..75.
      float x = bounds.width() - s;
      float y = bounds.height() - s;


      x = bounds.left + x * 0.5f;
      y = bounds.top + y * 0.5f;

      ((PointF) offsetHolder.get()).set(x, y);
   }
}
