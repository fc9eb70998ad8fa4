package app.filter.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a colour bar cell (SwatchAdapter).
 */
public final class IconItemHolder extends RecyclerView.ViewHolder {
	public final IconItemView iconView;

	public IconItemHolder(IconItemView iconView) {
		super(iconView);
		this.iconView = iconView;
	}
}
