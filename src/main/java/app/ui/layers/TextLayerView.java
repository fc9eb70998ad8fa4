/*
 * Final subclass of BrushFactory; its body is empty, so nothing is added.
 */
package app.ui.layers;

import brush.BrushFactory;

public final class TextLayerView extends BrushFactory
{

}
