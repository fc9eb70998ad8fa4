// Stand-in for the RecyclerView view-holder key type app.ui.RecyclerHolder: an androidx ViewHolder.
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHolder extends RecyclerView.ViewHolder {
	public RecyclerHolder(View itemView) {
		super(itemView);
	}
}
