/*
 * Binds an alert_dialog_list_item row. bind looks up the label and icon views by id and hands them
 * to the private constructor, so a row's views are searched only once. A missing id leaves that
 * field null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.pinstaphoto.R;

/**
 * Views of an alert_dialog_list_item row: the icon and the label.
 */
public final class ListItemBinding {

    public final View root;
    public final TextView labelView;
    public final ImageView iconView;

    private ListItemBinding(View root, TextView labelView, ImageView iconView) {
        this.root = root;
        this.labelView = labelView;
        this.iconView = iconView;
    }

    public static ListItemBinding bind(View root) {
        return new ListItemBinding(root, root.findViewById(R.id.list_item_label), root.findViewById(R.id.list_item_icon));
    }
}
