/*
 * Builds one of three objects, chosen by id, around a shared FontManager. Id 0 gives a
 * SwatchAdapter on the manager's dataSource read as Resources, 1 a SwatchSelectListener, and any
 * other id an ApplyClickListener.
 */
package app.color;

import android.content.res.Resources;

import app.ui.actions.FontManager;

import kotlin.jvm.functions.Function0;

public final class AdapterFactory implements Function0 {
    public final int id;
    public final FontManager container;

    public AdapterFactory(FontManager container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        switch(this.id) {
            case 0:
                return new SwatchAdapter((Resources) this.container.dataSource);
            case 1:
                return new SwatchSelectListener(this.container);
            // Every id other than 0 or 1, negative ones included, lands here.
            default:
                return new ApplyClickListener(this.container);
        }
    }
}
