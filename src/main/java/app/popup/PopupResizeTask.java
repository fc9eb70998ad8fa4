package app.popup;

import android.widget.PopupWindow;

/**
 * After a long press in the popup, its window stops covering the input method and is laid out
 * again.
 */
public final class PopupResizeTask implements Runnable {
    public final DropDownPopup owner;

    public PopupResizeTask(DropDownPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PopupWindow window = owner.popup;
        if (window != null && window.isShowing()) {
            window.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            window.update();
        }
    }
}
