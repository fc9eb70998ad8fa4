// Stand-in for the RecyclerView-internal info record app.ui.CategoryAdapter: flags with pre/post infos, pooled.
package app.ui;

import androidx.core.util.Pools;

import app.holderinfo.ColorAlpha;

public class CategoryAdapter {
	public static final Pools.SimplePool<CategoryAdapter> pool = new Pools.SimplePool<>(20);

	public int flags;
	public ColorAlpha preInfo;
	public ColorAlpha postInfo;

	public static CategoryAdapter obtain() {
		CategoryAdapter record = pool.acquire();
		return record == null ? new CategoryAdapter() : record;
	}
}
