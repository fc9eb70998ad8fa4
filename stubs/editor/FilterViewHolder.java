// Stand-in for the datatransport provider type editor.FilterViewHolder.
package editor;

public interface FilterViewHolder {
	Object get();
}
