package app.filter.ui;

/**
 * A width and a height in pixels.
 */
public final class ContainerSize {
	public int width;
	public int height;

	/** The shorter side, the unit that sizes are measured in. */
	public int getBaseSize() {
		return Math.min(width, height);
	}

	public ContainerSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
