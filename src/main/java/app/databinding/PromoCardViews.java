/*
 * Binds a list_item_image row. bind finds the label text and the indicator image by id and stores
 * them with the row root. Each field is null if the row lacks that id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.pinstaphoto.R;

/**
 * Views of a list_item_image row (LabelAdapter): the selection indicator and the label.
 */
public final class PromoCardViews {

	public final View root;
	public final TextView labelView;
	public final ImageView indicatorView;

	private PromoCardViews(View root, TextView labelView, ImageView indicatorView) {
		this.root = root;
		this.labelView = labelView;
		this.indicatorView = indicatorView;
	}

	public static PromoCardViews bind(View root) {
		return new PromoCardViews(root, root.findViewById(R.id.label_row_text), root.findViewById(R.id.label_row_indicator));
	}
}
