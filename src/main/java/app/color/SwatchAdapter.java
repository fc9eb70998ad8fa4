/*
 * RecyclerView adapter that shows a list of colour values, itemIds, as square swatch views.
 * selectedPosition holds the selected colour value itself, not a list index. The row whose value
 * equals it shows its toggle, indexOfValue turns it into a list position, and TagClickListener2
 * compares a clicked tag with it before calling listener. Each row view carries its colour as an
 * Integer tag, and value 0 is shown with the checkerboard from itemSize.
 */
package app.color;

import androidx.recyclerview.widget.RecyclerView;
import app.lazy.LazyValue;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.icons.ColorSwatchIcon;
import app.icons3.CheckerboardDrawable;
import app.imageviewer.ProviderFactory;
import app.filter.ui.IconItemHolder;
import app.filter.ui.IconItemView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import com.fenleza.pinstaphoto.R;

public final class SwatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AboutHost listener;
    public int selectedPosition;
    public ArrayList itemIds;
    /**
     * Holds the checkerboard drawable from ShapeFactory id 1, drawn for value 0; it is not a size.
     */
    public final LazyValue itemSize;
    public final int thumbnailSize;
    public int lastPosition;
    /**
     * Built from ProviderFactory id 9 with this adapter; its result is cast to TagClickListener2
     * and set as every row's click listener.
     */
    public final LazyValue tagClickListener;

    public SwatchAdapter(Resources res) {
        this.itemSize = new LazyValue(new ShapeFactory(1));
        // Each row is a square of this many pixels, applied in onCreateViewHolder.
        this.thumbnailSize = res.getDimensionPixelSize(R.dimen.swatch_item_size);
        this.lastPosition = -1;
        this.tagClickListener = new LazyValue(new ProviderFactory(9, this));
    }

    @Override
    public final int getItemCount() {
        ArrayList itemIds = this.itemIds;
        // With no list set, the adapter shows no rows.
        if (itemIds != null) {
            Intrinsics.checkNotNull(itemIds);
            return itemIds.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        IconItemHolder itemHolder = (IconItemHolder) holder;
        ArrayList itemIds = this.itemIds;
        Intrinsics.checkNotNull(itemIds);
        Object item = itemIds.get(index);
        int value = ((Number) item).intValue();
        IconItemView itemView = itemHolder.iconView;
        // TagClickListener2 reads this tag to learn which colour was clicked.
        itemView.setTag(Integer.valueOf(value));
        Drawable img = itemView.getImg();
        // Value 0 is drawn as a checkerboard
        if (value == 0) {
            img = (CheckerboardDrawable) this.itemSize.a();
        } else if (img != null && img instanceof ColorSwatchIcon) {
            ColorSwatchIcon swatchIcon = (ColorSwatchIcon) img;
            swatchIcon.color = value;
            swatchIcon.selectedColor = -1;
        } else {
            img = new ColorSwatchIcon(value);
        }
        itemView.setImg(img);
        ImageView toggle = itemView.mToggle;
        if (toggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mToggle");
            throw null;
        }
        // The comparison is on the colour value, not the position, so the toggle shows on each row
        // holding the selected colour.
        toggle.setVisibility(this.selectedPosition == value ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener((TagClickListener2) this.tagClickListener.a());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        IconItemView itemView = new IconItemView(context);
        itemView.setBackgroundResource(R.drawable.item_background);
        int size = this.thumbnailSize;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new IconItemHolder(itemView);
    }

    /**
     * Returns the first list position holding the selected colour, or -1 when it is absent or no
     * list is set. The callers in this document scroll to position 0 on -1.
     */
    public final int indexOfValue() {
        ArrayList itemIds = this.itemIds;
        if (itemIds != null) {
            return itemIds.indexOf(this.selectedPosition);
        }
        return -1;
    }
}
