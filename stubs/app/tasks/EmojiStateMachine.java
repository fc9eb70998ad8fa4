// Stand-in for the emoji2 processing state machine app.tasks.EmojiStateMachine.
package app.tasks;

public class EmojiStateMachine {
	public final MetadataNode rootNode;
	public int state = 1;
	public MetadataNode currentNode;
	public MetadataNode flushNode;
	public int currentDepth;
	public int lastCodepoint;

	public EmojiStateMachine(MetadataNode rootNode) {
		this.rootNode = rootNode;
		this.currentNode = rootNode;
	}

	public void reset() {
		state = 1;
		currentNode = rootNode;
		currentDepth = 0;
	}

	/** The last code point is the emoji presentation selector (U+FE0F). */
	public boolean isEmojiStyle() {
		return lastCodepoint == 0xFE0F;
	}
}
