package app.icons3;

/** Which of an icon's paints a part is drawn with. */
public enum PaintStyle {
	FILL,
	STROKE
}
