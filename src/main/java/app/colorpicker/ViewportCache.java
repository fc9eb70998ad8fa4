/*
 * Holds two lazily built values, a Rect and a ContainerSize, each made by an ObjectFactory through
 * LazyValue, plus a mutable scale; the getters cast whatever getValue returns.
 */
package app.colorpicker;

import android.graphics.Rect;

import app.icons2.ObjectFactory;

import app.filter.ui.ContainerSize;
import app.lazy.LazyValue;

public final class ViewportCache
{
    public final LazyValue bounds = new LazyValue(new ObjectFactory(23));
    public final LazyValue transform = new LazyValue(new ObjectFactory(24));
    public float           scale;

    public final Rect getBounds()
    {
        return (Rect) bounds.getValue();
    }

    public final ContainerSize getTransform()
    {
        return (ContainerSize) transform.getValue();
    }
}
