// Stand-in for the emoji2 trie node app.tasks.MetadataNode: children by code point, and data.
package app.tasks;

import android.util.SparseArray;

public class MetadataNode {
	public SparseArray<MetadataNode> children;
	public EmojiMetadata data;
}
