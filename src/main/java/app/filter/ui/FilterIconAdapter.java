/*
 * RecyclerView adapter that shows fourteen icon ImageViews, each iconSize wide and as tall as its
 * parent. Each bind looks up the icon number for that position in indices, stores it as the view's
 * tag, fetches the matching lazily built drawable and attaches the shared click listener. Because
 * one listener serves every icon, the tag is what lets it tell the icons apart. The listener field
 * has to be set before the first bind.
 */
package app.filter.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.icons3.AdsDrawable;
import app.icons3.IconSupplier;
import app.lazy.LazyValue;
import com.fenleza.pinstaphoto.R;

/**
 * Shows 14 filter icons. The same listener is set on every icon, so the icon number stored in
 * each view's tag is what tells the clicks apart.
 */
public final class FilterIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor leaves this null, so callers must assign it after construction.
     */
    public View.OnClickListener listener;
    /**
     * Read once from the filter_icon_size dimension and used as each item's width.
     */
    public final int iconSize;
    /**
     * Maps adapter position to icon number. It is filled with 0 to 13 in order, so each position
     * maps to the same number, but binding always goes through this list.
     */
    public final ArrayList<Integer> indices;

    // Each icon is built on first use.
    public final LazyValue filterIcon0 = new LazyValue(new IconSupplier(24));
    /**
     * Icons 1 to 5 and 11 to 13 come from FilterIconSupplier and the others from IconSupplier,
     * each built with its own argument.
     */
    public final LazyValue filterIcon1 = new LazyValue(new FilterIconSupplier(3));
    public final LazyValue filterIcon2 = new LazyValue(new FilterIconSupplier(4));
    public final LazyValue filterIcon3 = new LazyValue(new FilterIconSupplier(5));
    public final LazyValue filterIcon4 = new LazyValue(new FilterIconSupplier(6));
    public final LazyValue filterIcon5 = new LazyValue(new FilterIconSupplier(7));
    public final LazyValue filterIcon6  = new LazyValue(new IconSupplier(25));
    public final LazyValue filterIcon7  = new LazyValue(new IconSupplier(26));
    public final LazyValue filterIcon8  = new LazyValue(new IconSupplier(27));
    public final LazyValue filterIcon9  = new LazyValue(new IconSupplier(28));
    public final LazyValue filterIcon10 = new LazyValue(new IconSupplier(29));
    public final LazyValue filterIcon11 = new LazyValue(new FilterIconSupplier(0));
    public final LazyValue filterIcon12 = new LazyValue(new FilterIconSupplier(1));
    public final LazyValue filterIcon13 = new LazyValue(new FilterIconSupplier(2));

    public FilterIconAdapter(Resources res) {
        super();
        this.iconSize = res.getDimensionPixelSize(R.dimen.filter_icon_size);
        this.indices = new ArrayList<>();
        this.indices.add(0);
        this.indices.add(1);
        this.indices.add(2);
        this.indices.add(3);
        this.indices.add(4);
        this.indices.add(5);
        this.indices.add(6);
        this.indices.add(7);
        this.indices.add(8);
        this.indices.add(9);
        this.indices.add(10);
        this.indices.add(11);
        this.indices.add(12);
        this.indices.add(13);
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns IconViewHolder.
        IconViewHolder b = (IconViewHolder) recyclerHolder;

        // The tag carries the icon number, not the position, to the shared listener.
        b.imageView.setTag(indices.get(i));

        AdsDrawable icon = null;
        // A number outside 0 to 13 leaves icon null, and setImageDrawable(null) then clears the
        // image.
        switch (indices.get(i)) {
            case 0:
                icon = (AdsDrawable) filterIcon0.a();
                break;
            case 1:
                icon = (AdsDrawable) filterIcon1.a();
                break;
            case 2:
                icon = (AdsDrawable) filterIcon2.a();
                break;
            case 3:
                icon = (AdsDrawable) filterIcon3.a();
                break;
            case 4:
                icon = (AdsDrawable) filterIcon4.a();
                break;
            case 5:
                icon = (AdsDrawable) filterIcon5.a();
                break;
            case 6:
                icon = (AdsDrawable) filterIcon6.a();
                break;
            case 7:
                icon = (AdsDrawable) filterIcon7.a();
                break;
            case 8:
                icon = (AdsDrawable) filterIcon8.a();
                break;
            case 9:
                icon = (AdsDrawable) filterIcon9.a();
                break;
            case 10:
                icon = (AdsDrawable) filterIcon10.a();
                break;
            case 11:
                icon = (AdsDrawable) filterIcon11.a();
                break;
            case 12:
                icon = (AdsDrawable) filterIcon12.a();
                break;
            case 13:
                icon = (AdsDrawable) filterIcon13.a();
                break;
        }
        b.imageView.setImageDrawable(icon);

        // listener must be assigned before the first bind. Otherwise the
        // Intrinsics.throwUninitializedPropertyAccessException path is taken with the field name.
        if (listener != null)
            b.imageView.setOnClickListener(listener);
        else
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(parent.getContext());

        // RecyclerView.LayoutParams is used because the view lives in a RecyclerView; the width is
        // iconSize and the height fills the parent.
        ViewGroup.LayoutParams lp = new RecyclerView.LayoutParams(iconSize, ViewGroup.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(lp);

        iv.setBackgroundResource(R.drawable.item_background);

        return new IconViewHolder(iv);
    }

    @Override
    public final int getItemCount() {
        // Fixed at 14 rather than indices.size(); the two match because the constructor adds
        // exactly 14 entries.
        return 14;
    }
}
