/*
 * Returns an identifier string for index 0, picked by mode: mode 0 has one, every other mode the
 * other; other indexes get null.
 */
package app.grid;

import com.google.android.gms.internal.play_billing.AppHelpers;

public final class CategoryAdapter extends AppHelpers {

	public final int mode;

	public CategoryAdapter(int mode) {
		super();
		this.mode = mode;
	}

	@Override
	public final String s(int index) {
		switch (mode) {
			case 0:
				return index == 0 ? "YOUR_AD_UNIT_ID_1" : null;
			default:
				return index == 0 ? "YOUR_AD_UNIT_ID_2" : null;
		}
	}
}
