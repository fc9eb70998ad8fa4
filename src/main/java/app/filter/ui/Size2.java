/*
 * Holds a mutable width and height; set overwrites both so one instance can be reused, and the
 * empty constructor leaves both 0.
 */
package app.filter.ui;

/** A width and height in floats. */
public class Size2 {
	public float width;
	public float height;

	public Size2() {
	}

	public Size2(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public final void set(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
