package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.icons3.BaseIcon;
import app.icons3.IconInitializer;
import app.icons3.PaintStyle;
import app.lazy.LazyValue;

public final class StrokeIcon extends BaseIcon {

	/**
	 * Java picks the case by label, not position, so the early default still catches only type 1
	 * and unknown types. Types 0, 2, 3 and 4 draw stroke only.
	 */
	@Override
	public PaintStyle[] getStyles() {
		switch(shapeType) {
			case 0:
				return new PaintStyle[] {PaintStyle.STROKE};

			default:
				return super.getStyles();
			case 2:
				return new PaintStyle[] {PaintStyle.STROKE};

			case 3:
				return new PaintStyle[] {PaintStyle.STROKE};

			case 4:
				return new PaintStyle[] {PaintStyle.STROKE};

		}
	}

	public float firstStrokeWidth;
	public float secondStrokeWidth;
	// Selects which shape this icon builds and draws
	public final int shapeType;

	/**
	 * Holds a RectF for type 0 and a Path for the others. draw and buildPaths cast by shapeType,
	 * so type and initializer must agree.
	 */
	public final LazyValue firstPath;
	public final LazyValue secondPath;
	

	public StrokeIcon(int id, int shapeType) {
		super(id);

		this.shapeType = shapeType;
		// Any type other than 1 to 3, including 0 and 4, gets initializers 3 and 4.
		switch (shapeType) {
			case 1:
				firstPath = new LazyValue(new PathFactory(7));
				secondPath = new LazyValue(new PathFactory(8));
				break;
			case 2:
				firstPath = new LazyValue(new PathFactory(12));
				secondPath = new LazyValue(new PathFactory(13));
				break;
			case 3:
				firstPath = new LazyValue(new PathFactory(15));
				secondPath = new LazyValue(new PathFactory(16));
				break;
			default:
				firstPath = new LazyValue(new PathFactory(3));
				secondPath = new LazyValue(new PathFactory(4));
				break;
		}

	}

	/**
	 * This is the only constructor that uses IconInitializer and the only one that sets the MITER
	 * join and SQUARE cap (type 4).
	 */
	public StrokeIcon() {
		super(-1);
		this.shapeType = 4;
		firstPath = new LazyValue(new IconInitializer(5));
		secondPath = new LazyValue(new IconInitializer(6));

	}

	@Override
	public final void draw(Canvas canvas) {
		// A single paint is shared, so the width is set just before each draw. It must come after
		// buildPaths, because the widths stay 0 until then.
		switch (shapeType) {
			case 0: {
				paint.setStrokeWidth(firstStrokeWidth);
				canvas.drawRect((RectF)firstPath.getValue(), paint);
				paint.setStrokeWidth(secondStrokeWidth);
				canvas.drawRect((RectF)secondPath.getValue(), paint);
			} break;
			case 1: {
				paint.setStrokeWidth(firstStrokeWidth);
				canvas.drawPath(getFirstPath(), paint);
				paint.setStrokeWidth(secondStrokeWidth);
				canvas.drawPath(getSecondPath(), paint);
			} break;
			case 2: {
				paint.setStrokeWidth(firstStrokeWidth);
				canvas.drawPath((Path)firstPath.getValue(), paint);
				paint.setStrokeWidth(secondStrokeWidth);
				canvas.drawPath((Path)secondPath.getValue(), paint);
			} break;
			case 3: {
				paint.setStrokeWidth(firstStrokeWidth);
				canvas.drawPath(getFirstSubpath(), paint);
				paint.setStrokeWidth(secondStrokeWidth);
				canvas.drawPath(getSecondSubpath(), paint);
			} break;
			default: {
				paint.setStrokeWidth(firstStrokeWidth);
				canvas.drawPath((Path)firstPath.getValue(), paint);
				paint.setStrokeWidth(secondStrokeWidth);
				canvas.drawPath((Path)secondPath.getValue(), paint);
			} break;
		}
	}

	@Override
	public final void buildPaths() {
		switch (shapeType) {
			case 0: {
				// Shape: Builds a stroke icon with two nested rectangle outlines.

				((RectF)firstPath.getValue()).set(0.08f * size, 0.18f * size, 0.92f * size, 0.82f * size);
				((RectF)secondPath.getValue()).set(0.16f * size, 0.26f * size, 0.84f * size, 0.74f * size);
				
				firstStrokeWidth = 0.04f * size;
				secondStrokeWidth = 0.02f * size;
			} break;
			case 1: {
				// Shape: Builds a stroke icon with a stepped line between two horizontal lines.

				// Define line properties
				final float strokeWidth = 0.02f * size;
				firstStrokeWidth = strokeWidth;
				// For example, size 100 gives widths 2 and 3.2.
				secondStrokeWidth = strokeWidth * 1.6f; // Second line is bolder

				// Calculate horizontal bounds for the lines
				final float left = 0.05f * size;
				final float right = 0.95f * size;

				// Calculate the Y-coordinates and the middle X of the stepped line
				final float topY = size * 0.3f;
				final float bottomY = size * 0.7f;
				final float middleX = size * 0.5f;


				// Stepped line
				getFirstPath().reset();
				getFirstPath().moveTo(left, bottomY);
				getFirstPath().lineTo(middleX, bottomY);
				getFirstPath().lineTo(middleX, topY);
				getFirstPath().lineTo(right, topY);

				
				// Top horizontal line
				getSecondPath().reset();
				final float line2Y = size * 0.23f;
				// Both lines share one path and so one stroke width. The second moveTo keeps them
				// unconnected.
				getSecondPath().moveTo(left, line2Y);
				getSecondPath().lineTo(right, line2Y);

				// Bottom horizontal line
				final float line2Y_1 = size * 0.77f;
				getSecondPath().moveTo(left, line2Y_1);
				getSecondPath().lineTo(right, line2Y_1);

			} break;
			case 2: {
				// Shape: Builds a stroke icon with two parallel horizontal lines of different weight.

				final Path path1 = (Path)firstPath.getValue();
				path1.reset();
				path1.moveTo(0.1f * size, 0.45f * size); // Start point for line 1
				path1.lineTo(0.9f * size, 0.45f * size);   // End point for line 1

				final Path path2 = (Path)secondPath.getValue();
				path2.reset();
				path2.moveTo(0.1f * size, 0.55f * size); // Start point for line 2
				path2.lineTo(0.9f * size, 0.55f * size);   // End point for line 2
				
				firstStrokeWidth = 0.025f * size;
				secondStrokeWidth = 0.045f * size;
				
			} break;
			case 3: {
				// Shape: Builds a stroke icon with an inner and an outer pair of horizontal lines.

				// Inner pair of lines
				getFirstSubpath().reset();
				getFirstSubpath().moveTo(0.12f * size, 0.25f * size);
				getFirstSubpath().lineTo(0.88f * size, 0.25f * size);
				getFirstSubpath().moveTo(0.12f * size, 0.75f * size);
				getFirstSubpath().lineTo(0.88f * size, 0.75f * size);

				// Outer pair of lines
				getSecondSubpath().reset();
				getSecondSubpath().moveTo(0.08f * size, 0.18f * size);
				getSecondSubpath().lineTo(0.92f * size, 0.18f * size);
				getSecondSubpath().moveTo(0.08f * size, 0.82f * size);
				getSecondSubpath().lineTo(0.92f * size, 0.82f * size);

				// Set stroke widths
				firstStrokeWidth = 0.022f * size;
				// For example, size 100 gives widths 2.2 and 3.52.
				secondStrokeWidth = firstStrokeWidth * 1.6f;
				
			} break;
			default: {
				// Shape: Builds a minimalist stroke icon with an arrow pointing left.

				// --- Paths for the arrowhead and the shaft ---
					
					// Arrowhead
					final Path path_1 = (Path)firstPath.getValue();
					path_1.reset();
					path_1.moveTo(0.487f * size, 0.32f * size);
					path_1.lineTo(0.307f * size, 0.5f * size);
					path_1.lineTo(0.487f * size, 0.68f * size);
					
					// Shaft
					final Path path_2 = (Path)secondPath.getValue();
					path_2.reset();
					// With the square cap, at size 100 the shaft's left end reaches 32.7 − 2.6 =
					// 30.1, past the arrow tip at 30.7.
					path_2.moveTo(0.327f * size, 0.5f * size);
					path_2.lineTo(0.693f * size, 0.5f * size);
					
					// --- Stroke widths ---
					firstStrokeWidth =  0.05f * size;
					secondStrokeWidth = 0.052f * size;
			} break;
		}
	}

	@Override
	public void setPaintDefaults() {
		switch (shapeType) {
			default: {

			} break;
			case 4: {
				paint.setStrokeJoin(Paint.Join.MITER);
				paint.setStrokeCap(Paint.Cap.SQUARE);
			} break;
		}
	}

	public Path getSecondPath() {
		return (Path)secondPath.getValue();
	}

	public Path getFirstPath() {
		return (Path)firstPath.getValue();
	}

	/**
	 * This returns the same object as getSecondPath. The two names are aliases.
	 */
	public Path getSecondSubpath() {
		return (Path)secondPath.getValue();
	}

	public Path getFirstSubpath() {
		return (Path)firstPath.getValue();
	}
}
