// Stand-in for the library backend app.renderer.backend.DefaultRenderer: keeps what it was built from.
package app.renderer.backend;

import android.content.Context;

import app.renderer.Renderer;
import app.ui.MultiTypeHolder;

public class DefaultRenderer implements Renderer {
	public final Context context;
	public final String name;
	public final MultiTypeHolder holder;
	public final int kind;

	public DefaultRenderer(Context context, String name, MultiTypeHolder holder, int kind) {
		this.context = context;
		this.name = name;
		this.holder = holder;
		this.kind = kind;
	}
}
