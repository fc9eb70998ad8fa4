// Stand-in for the library base app.tasks.ShapeFactory of FolderTask: keeps its listener.
package app.tasks;

public abstract class ShapeFactory {
	public final ClickListener listener;

	public ShapeFactory(ClickListener listener) {
		this.listener = listener;
	}
}
