// Stand-in for the emoji2 metadata item app.tasks.EmojiMetadata: glyph cache bits and its table.
package app.tasks;

import tables.Table;

public class EmojiMetadata {
	public int glyphCache;
	public Table item = new Table();

	public Table getMetadataItem() {
		return item;
	}
}
