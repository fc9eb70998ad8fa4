// Stand-in for the RecyclerView-internal info record (ViewInfoStore.InfoRecord, not public): flags with pre/post infos, pooled.
package app.ui;

import androidx.core.util.Pools;

import androidx.recyclerview.widget.RecyclerView;

public class InfoRecord {
	public static final Pools.SimplePool<InfoRecord> pool = new Pools.SimplePool<>(20);

	public int flags;
	public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
	public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

	public static InfoRecord obtain() {
		InfoRecord record = pool.acquire();
		return record == null ? new InfoRecord() : record;
	}
}
