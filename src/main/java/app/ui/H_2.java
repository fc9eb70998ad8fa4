package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout params of a RecyclerView item.
 */
public final class H_2 extends RecyclerView.LayoutParams {

    public H_2(int width, int height) {
        super(width, height);
    }
}
