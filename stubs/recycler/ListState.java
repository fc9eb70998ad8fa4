// Stand-in for the RecyclerView state view used by the scrollbar helpers, recycler.ListState.
package recycler;

public interface ListState {
	int getItemCount();
}
