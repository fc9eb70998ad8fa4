/*
 * Model that carries a caller-supplied int type and always reports mode 0.
 */
package app.gradient;

import app.model.ModelBase;

public class CategoryAdapter extends ModelBase {

	public int type;

	public CategoryAdapter(int i) {
		type = i;
	}

	@Override
	public final int getMode() {
		return 0;
	}
}
