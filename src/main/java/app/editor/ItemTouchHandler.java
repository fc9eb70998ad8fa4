package app.editor;

/**
 * Told when an item was dragged fully outside its container.
 */
public interface ItemTouchHandler {
    void onItemLeftContainer();
}
