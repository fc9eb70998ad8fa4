package app.sticker;

import app.editor.ItemTouchHandler;

/**
 * Receives the end of an item's touch gesture (BaseItem.onTouch).
 */
public interface TouchListener extends ItemTouchHandler {
}
