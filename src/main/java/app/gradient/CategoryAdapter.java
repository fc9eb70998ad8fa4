package app.gradient;

import app.util.AppUtils;

/**
 * Holds only a type code. getMode always returns 0.
 */
public final class CategoryAdapter extends AppUtils {

	public int type;

	public CategoryAdapter(int i) {
		type = i;
	}

	@Override
	public final int getMode() {
		return 0;
	}
}
