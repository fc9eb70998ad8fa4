package app.icons3;

/** PaintStyle under the name the checker icons use: FILL or STROKE. */
public enum FillMode {
	FILL,
	STROKE
}
