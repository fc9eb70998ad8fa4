// Stand-in for the emoji2 processing callback app.tasks.EmojiProcessCallback.
package app.tasks;

public interface EmojiProcessCallback {
	boolean handleEmoji(CharSequence text, int start, int end, EmojiMetadata metadata);

	Object getResult();
}
