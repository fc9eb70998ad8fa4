/*
 * Binds a gridview_item cell. bind finds the thumbnail and check-mark views by id once and passes
 * them to the private constructor. Either field is null when the cell's layout lacks that id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.fenleza.pinstaphoto.R;

/**
 * Views of a gridview_item cell: the thumbnail and the check mark over it.
 */
public final class GridItemBinding {

    public final View root;
    public final ImageView thumbnailView;
    public final ImageView checkMarkView;

    private GridItemBinding(View root, ImageView thumbnailView, ImageView checkMarkView) {
        this.root = root;
        this.thumbnailView = thumbnailView;
        this.checkMarkView = checkMarkView;
    }

    public static GridItemBinding bind(View root) {
        return new GridItemBinding(root, root.findViewById(R.id.grid_item_thumbnail), root.findViewById(R.id.grid_item_check));
    }
}
