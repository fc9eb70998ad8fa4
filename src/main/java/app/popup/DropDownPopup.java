package app.popup;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * A drop-down popup whose touches can schedule a resize of its window.
 */
public final class DropDownPopup {
    public final PopupWindow popup;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PopupResizeTask resizeTask = new PopupResizeTask(this);

    public DropDownPopup(PopupWindow popup) {
        this.popup = popup;
    }
}
