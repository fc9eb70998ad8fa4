// Stand-in for the emoji2 span type app.tasks.EmojiSpan.
package app.tasks;

public class EmojiSpan {
	public final EmojiMetadata metadata;

	public EmojiSpan(EmojiMetadata metadata) {
		this.metadata = metadata;
	}
}
