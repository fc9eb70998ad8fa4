package app.renderer;

import app.renderer.params.RenderParams;

/**
 * Creates a {@link Renderer} from {@link RenderParams}.
 *
 * @see app.renderer.impl.DefaultRendererFactory
 */
public interface RendererFactory {
	/**
	 * Creates a {@link Renderer} from the supplied {@code params}.
	 *
	 * @param params the values the new instance is built from
	 * @return the new {@link Renderer}
	 */
	Renderer create(RenderParams params);
}
