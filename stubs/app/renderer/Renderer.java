// Stand-in for the library backend type app.renderer.Renderer (built by DefaultRendererFactory).
package app.renderer;

public interface Renderer {
}
