package app.filter.ui;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import app.databinding.PromoCardViews;

/**
 * Holder of one LabelAdapter row: its views and the indicator shown in them, a filled blue dot at
 * level 0 (selected) and a grey ring at level 1.
 */
public final class ItemHolder {
	public final PromoCardViews views;
	public final Drawable indicator;

	public ItemHolder(PromoCardViews views) {
		this.views = views;
		ShapeDrawable selected = new ShapeDrawable(new OvalShape());
		selected.getPaint().setColor(0xFF0090FF);
		ShapeDrawable unselected = new ShapeDrawable(new OvalShape());
		unselected.getPaint().setColor(0xFF888888);
		unselected.getPaint().setStyle(Paint.Style.STROKE);
		unselected.getPaint().setStrokeWidth(4f);
		LevelListDrawable levels = new LevelListDrawable();
		levels.addLevel(0, 0, selected);
		levels.addLevel(1, 1, unselected);
		this.indicator = levels;
		views.indicatorView.setImageDrawable(levels);
	}
}
