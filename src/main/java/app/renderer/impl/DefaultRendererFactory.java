package app.renderer.impl;

import android.content.Context;

import app.renderer.Renderer;
import app.renderer.RendererFactory;
import app.renderer.backend.DefaultRenderer;
import app.renderer.params.RenderParams;
import app.ui.MultiTypeHolder;

/**
 * {@link RendererFactory} that builds a {@link DefaultRenderer} from the
 * context, name, holder and flag carried by the given {@link RenderParams}.
 */
public final class DefaultRendererFactory implements RendererSource, RendererFactory
{
	/**
	 * Each params field is cast to the type DefaultRenderer takes; a field of another type throws
	 * ClassCastException here.
	 */
	@Override
	public Renderer create(RenderParams settings) {
		return new DefaultRenderer((Context) settings.context, (String) settings.name, (MultiTypeHolder) settings.holder, settings.kind);
	}
}
