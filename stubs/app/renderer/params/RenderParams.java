// Stand-in for the library backend creation parameters app.renderer.params.RenderParams.
package app.renderer.params;

public class RenderParams {
	public Object context;
	public Object name;
	public Object holder;
	public int kind;
}
