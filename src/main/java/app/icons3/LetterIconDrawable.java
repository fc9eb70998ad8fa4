/*
 * Renders a bold sans-serif letter A over a black offset copy, plus a pair of arrow markers, all
 * scaled to the icon size. updatePaths works out the text size, shadow offset, text anchor and
 * marker path from size, and drawGlyph reads those values, so the paths must be updated before
 * drawing. The point and path objects are set and reset in place.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import app.paint.PaintUtils;
import app.lazy.LazyValue;

/**
 * Draws the letter A with a shadow and two mirrored marker paths,
 * laid out horizontally or vertically depending on the `variant` parameter.
 */
public final class LetterIconDrawable extends BaseIcon {

   // Offset of the shadow letter from the foreground letter
   public float baselineOffset;

   // Switches between two letter rendering modes (A-styles)
   public final int variant;

   // Text position and marker paths
   public final LazyValue pointHolder;
   public final LazyValue pathHolder;


   public LetterIconDrawable(int var) {
      super(0xFFFFFFFF);

      variant = var;

      // Variant 1 takes shape types 4 and 5, and every other value takes 2 and 3. ShapeFactory
      // returns a PointF and a Path for both pairs, so the casts below hold for any variant.
      switch (variant) {
         case 1:
            pointHolder = new LazyValue(new ShapeFactory(4));
            pathHolder = new LazyValue(new ShapeFactory(5));
            break;
         case 0:
         default:
            pointHolder = new LazyValue(new ShapeFactory(2));
            pathHolder = new LazyValue(new ShapeFactory(3));
            break;
      }
   }

   @Override
   public final PaintStyle[] getPaintStyles() {
      // Both branches return a single FILL entry.
      switch (variant) {
         case 0:
         default:
            return new PaintStyle[]{
                  PaintStyle.FILL,
            };
         case 1:
            return new PaintStyle[]{
                  PaintStyle.FILL,
            };
      }
   }

   @Override
   public final void drawGlyph(Canvas canvas) {
      // Unknown variants land in the vertical branch here and in updatePaths, although the
      // constructor gives them variant 0's shape types. fillPaint is shared, so its color is set
      // before each drawText, and the marker path is filled with the white left over from the
      // foreground pass.
      switch (variant) {
         case 0:
            PaintUtils.setPaintColor(fillPaint, 0xFF000000L); // Black shadow
            // With Align.CENTER, the anchor x is the letter's horizontal center and y is its
            // baseline. The black copy is drawn first, so the white one covers all of it except
            // the offset edge.
            canvas.drawText("A", ((PointF) pointHolder.get()).x + baselineOffset, ((PointF) pointHolder.get()).y, fillPaint);

            PaintUtils.setPaintColor(fillPaint, 0xFFFFFFFFL); // White foreground
            canvas.drawText("A", ((PointF) pointHolder.get()).x, ((PointF) pointHolder.get()).y, fillPaint);

            canvas.drawPath(getGlyphPath(), fillPaint);
            break;
         case 1:
         default:
            PaintUtils.setPaintColor(fillPaint, 0xFF000000L); // Black shadow
            canvas.drawText("A", ((PointF) pointHolder.get()).x, ((PointF) pointHolder.get()).y + baselineOffset, fillPaint);

            PaintUtils.setPaintColor(fillPaint, 0xFFFFFFFFL); // White foreground
            canvas.drawText("A", ((PointF) pointHolder.get()).x, ((PointF) pointHolder.get()).y, fillPaint);

            canvas.drawPath(getAltGlyphPath(), fillPaint);
            break;
      }

   }


   @Override
   public final void setupPaint() {
      switch (variant) {
         case 0:
            fillPaint.setTextAlign(Paint.Align.CENTER);
            fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            break;
         case 1:
         default:
            fillPaint.setTextAlign(Paint.Align.CENTER);
            fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            break;
      }

   }

   /**
    * Both getters return the same Path. The variant only decides which coordinates are written
    * into it.
    */
   public Path getGlyphPath() {
      return (Path) pathHolder.get();
   }

   public Path getAltGlyphPath() {
      return (Path) pathHolder.get();
   }

   @Override
   public final void updatePaths() {
      switch (variant) {
         case 0:
            // For size 100 this gives text size 75, a shadow offset of 21 and an anchor at (40,
            // 66), so the shadow is drawn at x = 61.
            fillPaint.setTextSize(size * 0.75f);

            baselineOffset = size * 0.21f;

            ((PointF) pointHolder.get()).set(size * 0.4f, size * 0.66f);

            // Resetting clears the contours from the previous layout; otherwise each size change
            // would append another pair of arrows.
            getGlyphPath().reset();

            //left
            getGlyphPath().moveTo(size * 0.13f, size * 0.8f);
            // The left arrow has its tip at (0.13, 0.8) of size, barbs at x 0.305 above and below,
            // and a shaft 0.04 tall. The right arrow points the other way from a tip at 0.87.
            getGlyphPath().lineTo(size * 0.305f, size * 0.91f);
            getGlyphPath().lineTo(size * 0.265f, size * 0.82f);
            getGlyphPath().lineTo(size * 0.43f, size * 0.82f);

            getGlyphPath().lineTo(size * 0.43f, size * 0.78f);
            getGlyphPath().lineTo(size * 0.265f, size * 0.78f);
            getGlyphPath().lineTo(size * 0.305f, size * 0.69f);
            getGlyphPath().close();

            //right

            getGlyphPath().moveTo(size * 0.87f, size * 0.8f);
            getGlyphPath().lineTo(size * 0.695f, size * 0.91f);
            getGlyphPath().lineTo(size * 0.745f, size * 0.82f);
            getGlyphPath().lineTo(size * 0.57f, size * 0.82f);
            getGlyphPath().lineTo(size * 0.57f, size * 0.78f);
            getGlyphPath().lineTo(size * 0.745f, size * 0.78f);
            getGlyphPath().lineTo(size * 0.695f, size * 0.69f);
            getGlyphPath().close();
            break;
         case 1:
         default:
            fillPaint.setTextSize(size * 0.75f);

            baselineOffset = size * 0.2f;

            ((PointF) pointHolder.get()).set(size * 0.38f, size * 0.67f);

            getAltGlyphPath().reset();

            //top
            getAltGlyphPath().moveTo(size * 0.80f, size * 0.13f);
            // The arrows sit at x ≈ 0.8: the top one points up to y 0.13 and the bottom one points
            // down to y 0.87.
            getAltGlyphPath().lineTo(size * 0.91f, size * 0.305f);
            getAltGlyphPath().lineTo(size * 0.82f, size * 0.265f);
            getAltGlyphPath().lineTo(size * 0.82f, size * 0.43f);
            getAltGlyphPath().lineTo(size * 0.78f, size * 0.43f);
            getAltGlyphPath().lineTo(size * 0.78f, size * 0.265f);
            getAltGlyphPath().lineTo(size * 0.69f, size * 0.305f);
            getAltGlyphPath().close();

            //bottom
            getAltGlyphPath().moveTo(size * 0.80f, size * 0.87f);
            getAltGlyphPath().lineTo(size * 0.91f, size * 0.695f);
            getAltGlyphPath().lineTo(size * 0.82f, size * 0.745f);
            getAltGlyphPath().lineTo(size * 0.82f, size * 0.57f);
            getAltGlyphPath().lineTo(size * 0.78f, size * 0.57f);
            getAltGlyphPath().lineTo(size * 0.78f, size * 0.745f);
            getAltGlyphPath().lineTo(size * 0.69f, size * 0.695f);
            getAltGlyphPath().close();
            break;
      }

   }
}
