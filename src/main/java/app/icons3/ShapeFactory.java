/*
 * Builds a fresh graphics object for a numeric type code and serves as the factory behind holders
 * such as LetterIconDrawable's. get() returns a new instance on every call and keeps no reference
 * to it, so any sharing depends on whoever stores the result.
 */
package app.icons3;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import app.function.Supplier;

public final class ShapeFactory implements Supplier {

   public final int type;

   public ShapeFactory(int t) {
      this.type = t;
   }

   @Override
   public final Object get() {
      // Codes map to a Path, PointF or RectF, and code 22 maps to a MarkerPoint. Callers cast the
      // result, so each code must match the type its caller expects. Any code outside 0..28 falls
      // to the default and yields a Path.
      switch (type) {
         case 0:
            return new Path();
         case 1:
            return new Path();
         case 2:
            return new PointF();
         case 3:
            return new Path();
         case 4:
            return new PointF();
         case 5:
            return new Path();
         case 6:
            return new PointF();
         case 7:
            return new Path();
         case 8:
            return new Path();
         case 9:
            return new RectF();
         case 10:
            return new RectF();
         case 11:
            return new PointF();
         case 12:
            return new RectF();
         case 13:
            return new PointF();
         case 14:
            return new RectF();
         case 15:
            return new RectF();
         case 16:
            return new Path();
         case 17:
            return new Path();
         case 18:
            return new RectF();
         case 19:
            return new RectF();
         case 20:
            return new RectF();
         case 21:
            return new Path();
         case 22:
            return new MarkerPoint();
         case 23:
            return new PointF();
         case 24:
            return new Path();
         case 25:
            return new Path();
         case 26:
            return new Path();
         case 27:
            return new PointF();
         case 28:
            return new RectF();
         default:
            return new Path();
      }
   }
}
