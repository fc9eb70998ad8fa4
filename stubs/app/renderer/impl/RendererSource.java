// Stand-in for the library backend factory marker type app.renderer.impl.RendererSource.
package app.renderer.impl;

public interface RendererSource {
}
