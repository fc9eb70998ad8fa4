package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of the y_2 adapters.
 */
public abstract class V_2 extends RecyclerView.ViewHolder {

    public V_2(View itemView) {
        super(itemView);
    }
}
