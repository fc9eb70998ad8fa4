package app.icons3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import app.log.Logger2;
import app.paint.PaintUtils;

/**
 * An aperture-style icon made of six rotated segments inside a ring.
 */
public final class ShutterIconDrawable extends BaseIcon {
   /**
    * Segment fill path, segment edge path and aperture circle path.
    */
   public final Path hourPath = new Path();
   public final Path minutePath = new Path();
   public final Path circlePath = new Path();

   public float tipLength;

   /**
    * There must be at least six entries, because drawGlyph indexes 0 to 5.
    */
   public final long[] petalColors;


   /**
    * Every nonzero variant takes the dark palette. Both palettes shade symmetrically, with the
    * darkest at index 3 and matching pairs 1/5 and 2/4.
    */
   public ShutterIconDrawable(int variant) {
      super(0xFFFFFFFF);


      if (variant == 0) {
         petalColors = new long[]{
               0xFFFFFFFFL,
               0xFFD8D8D8L,
               0xFFB9B9B9L,
               0xFFAAAAAAL,
               0xFFB9B9B9L,
               0xFFD8D8D8L
         };
      } else {
         petalColors = new long[]{
               0xFF333333L,
               0xFF555555L,
               0xFF777777L,
               0xFF999999L,
               0xFF777777L,
               0xFF555555L
         };
      }

   }

   /**
    * Draws the aperture icon.
    *
    * @param canvas the canvas to draw on
    */
   @Override
   public final void drawGlyph(Canvas canvas) {
      // Fill base background
      PaintUtils.setPaintColor(fillPaint, 0xFF555555L);
      canvas.drawCircle(centerX, centerY, size * 0.48f, fillPaint);

      // Outer ring
      PaintUtils.setPaintColor(strokePaint, 0xFFE3E3E3L);
      strokePaint.setStrokeWidth(size * 0.03f);
      canvas.drawCircle(centerX, centerY, size * 0.485f, strokePaint);

      // Fill aperture background
      PaintUtils.setPaintColor(fillPaint, 0xFF000000L);
      canvas.drawPath(circlePath, fillPaint);

      // ==============================
      // Draw and clip shutter petals (pie segments)
      // ==============================
      canvas.save();
      canvas.clipPath(circlePath);

      PaintUtils.setPaintColor(strokePaint, 0xFF000000L);

      // This works out to about 0.0132 of size.
      strokePaint.setStrokeWidth(size * 0.008f * 1.65f);


      // Segments 0 to 4 each rotate the canvas 60°, so the sixth segment lands at 300° and the six
      // together cover 360°.
      for (int i = 0; i < 6; i++) {
         PaintUtils.setPaintColor(fillPaint, petalColors[i]);

         if (i == 5) {
            // Clip out the first segment so the last one tucks under it
            canvas.save();

            // The extra 60° brings the canvas back to where segment 0 was drawn, so the clip-out
            // uses that position before rotating back.
            canvas.rotate(60f, centerX, centerY);

            canvas.save();

            canvas.clipOutPath(hourPath);

            canvas.rotate(-60f, centerX, centerY);

            canvas.drawPath(hourPath, fillPaint);
            Logger2.drawPathWithPaint(strokePaint, canvas, minutePath, strokePaint);

            Logger2.drawPathWithPaint(strokePaint, canvas, minutePath, strokePaint);
            canvas.restore();
            canvas.restore();

         } else {
            // Regular petal: fill and stroke
            canvas.drawPath(hourPath, fillPaint);
            canvas.drawPath(minutePath, strokePaint);
            canvas.rotate(60f, centerX, centerY);
         }
      }
      canvas.restore(); // Exit clipping of petals

      // Outer black ring (aperture border)
      PaintUtils.setPaintColor(strokePaint, 0xFF000000L);
      strokePaint.setStrokeWidth(size * 0.04f);
      canvas.drawPath(circlePath, strokePaint);

      // Center spot fill
      PaintUtils.setPaintColor(fillPaint, 0xFF888888L);
      canvas.drawCircle(centerX, centerY, size * 0.13f, fillPaint);

      // Highlight dot in the center
      PaintUtils.setPaintColor(fillPaint, 0xFFFFFFFFL);
      canvas.drawCircle(centerX, centerY, size * 0.08f, fillPaint);
   }

   /**
    * Creates or updates the paths for the petals and circles based on the current dimensions.
    */
   @Override
   public final void updatePaths() {
      // The 0.5 and 0.866 factors put both tip corners on a circle of radius tipLength, 60° apart;
      // e.g. size 100 gives corners at (cx ± 11.5, cy − 19.9).
      tipLength = size * 0.23f;

      hourPath.reset();

      hourPath.moveTo(centerX + tipLength * 0.5f, centerY - tipLength * 0.866f);
      hourPath.lineTo(centerX - tipLength * 0.5f, centerY - tipLength * 0.866f);
      hourPath.lineTo(0f, centerY - tipLength * 0.1f); // inward notch
      // This point lies far past the aperture, so only the clipped part of the segment shows.
      hourPath.lineTo(0f, -size); // far outside
      hourPath.close();

      minutePath.reset();

      minutePath.moveTo(centerX + tipLength * 0.5f, centerY - tipLength * 0.866f);
      minutePath.lineTo(centerX - tipLength * 0.5f, centerY - tipLength * 0.866f);
      minutePath.lineTo(0f, centerY - tipLength * 0.1f); // inward notch

      circlePath.reset();

      // The radius is 0.25 × 1.65 = 0.4125 of size.
      circlePath.addCircle(centerX, centerY, size * 0.25f * 1.65f, Path.Direction.CCW); // Aperture

   }


   @Override
   public final void setupPaint() {
      // Round joins and caps keep the segment edges from forming sharp spikes.
      strokePaint.setStrokeJoin(Paint.Join.ROUND);
      strokePaint.setStrokeCap(Paint.Cap.ROUND);
   }
}
