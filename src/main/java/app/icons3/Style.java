package app.icons3;

/** PaintStyle under the name some icons use: FILL or STROKE. */
public enum Style {
	FILL,
	STROKE
}
