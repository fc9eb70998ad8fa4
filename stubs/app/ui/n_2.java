// Stand-in for RecyclerView's GapWorker prefetch task under its obfuscated name: a immediate, b view velocity, c distance to the item, d the RecyclerView.
package app.ui;

public final class n_2 {
	public boolean a;
	public int b;
	public int c;
	public Object d;
}
