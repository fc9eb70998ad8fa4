package app.ui;

/**
 * Holds one object for its owner: the colour picker's content layout (kind 7), or the fragment
 * that an item overlay calls back. The kind tells the holders apart.
 */
public final class ClipHost {
	public final int kind;
	public Object content;

	public ClipHost(int kind, Object content) {
		this.kind = kind;
		this.content = content;
	}
}
