package app.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.pinstaphoto.R;

/** View binding of one button of the promo card: its row, label and icon. */
public final class PromoCardViews {
	public final View root;
	public final TextView label;
	public final ImageView icon;

	private PromoCardViews(View root) {
		this.root = root;
		label = root.findViewById(R.id.promo_button_label);
		icon = root.findViewById(R.id.promo_button_icon);
	}

	public static PromoCardViews bind(View view) {
		return new PromoCardViews(view);
	}
}
