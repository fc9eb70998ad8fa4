/*
 * Fills the view with a background, either plain white or the fill of a held background holder,
 * limited to an optional path when one is set. onDraw draws with the view's shared paint. A caller
 * that passes copy as true draws with a copy, so the shared paint's colour stays unchanged.
 */
package app.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.gradient.GradientEditor;
import app.gradient.TypeItem;
import app.model.ModelBase;
import app.background.BackgroundHolder;
import app.paint.PaintUtils;

public final class BackgroundView extends View {
	public BackgroundView(Context context) {
		super(context);
		paint.setStyle(Paint.Style.FILL);
		paint.setFilterBitmap(true);
		paint.setDither(true);
	}

	/**
	 * android.graphics.Paint.Paint(int flags)
	 *
	 * Paint flag that enables antialiasing when drawing.
	 * ANTI_ALIAS_FLAG = 0x01
	 */
	public final Paint paint =new Paint(Paint.ANTI_ALIAS_FLAG);

	public Path bkgPath;

	/**
	 * Only stores the path; nothing here asks the view to redraw.
	 */
	public final void setBkgPath(Path path) {
		bkgPath =path;
	}

	public final void drawBackground(Canvas canvas, boolean copy) {
		Paint paint =this.paint;
		if (copy) paint =new Paint(paint);

		// display style 0: plain white fill, 1: fill taken from the background reference
		if (mBkgDisplayStyle == 0) {
			PaintUtils.setArgbColor(paint, 0xFFFFFFFFL);
			// With no path, drawPaint covers the canvas's whole clip.
			if (bkgPath != null) {
				canvas.drawPath(bkgPath, paint);
			} else {
				canvas.drawPaint(paint);
			}

		} else if (mBkgDisplayStyle == 1) {
			// With no holder, style 1 draws nothing.
			if (bkgRef != null) {
				ModelBase color = bkgRef.getFill();

				// mode 0: solid color, mode 2: linear gradient
				if (color.getMode() == 0) {
					// A fill mode other than 0 or 2 leaves the paint's earlier colour in place.
					paint.setColor(((TypeItem)color).type);
				} else if (color.getMode() == 2) {
					LinearGradient gradient = ((GradientEditor)color).gradient;
					paint.setShader(gradient);
				}

				if (bkgPath != null) {
					canvas.drawPath(bkgPath, paint);
				} else {
					canvas.drawPaint(paint);
				}
			}
		}
		// The shader overrides the colour, so a gradient left on the shared paint would show again
		// in a later white or solid draw.
		paint.setShader(null);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawBackground(canvas, false);
	}

	public int mBkgDisplayStyle = 1;

	public final void setBkgDisplayStyle(int style) {mBkgDisplayStyle =style;}

	public BackgroundHolder bkgRef;

	public final void setBkgRef(BackgroundHolder bkg) {
		bkgRef =bkg;
	}
}
