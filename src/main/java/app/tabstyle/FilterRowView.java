package app.tabstyle;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A row of a tab-style bar; its resources make the bar's icon factories (ProviderFactory 3, 6, 13).
 */
public class FilterRowView extends LinearLayout {

    public final Object resources;

    public FilterRowView(Context context) {
        super(context);
        resources = context.getResources();
    }
}
