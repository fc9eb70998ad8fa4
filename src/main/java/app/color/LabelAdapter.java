/*
 * Supplies list rows that pair a caption from the label array with an indicator whose drawable
 * level marks the selected entry. Rows are inflated when no view is recycled. Each row's
 * ItemHolder is kept in an IconCache keyed by the row view, so a recycled view reuses its holder.
 * The constructor sets mode, which decides how a row counts as selected: labels-only adapters
 * compare the row position with selectedPosition, and value adapters compare the row's entry in
 * colorVals with it.
 */
package app.color;

import app.lazy.LazyValue;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenleza.pinstaphoto.R;

import app.databinding.PromoCardViews;
import app.filter.ui.IconCache;
import app.filter.ui.ItemHolder;
import app.icons3.IconSupplier;
import app.imageviewer.ProviderFactory;
import app.loader.HostActivity;

public final class LabelAdapter extends BaseAdapter
{

	public final LazyValue inflaterHolder = new LazyValue(new ProviderFactory(21, this));

    public final LazyValue viewHolderCache = new LazyValue(new IconSupplier(22));

	// mode: 0 when built with values, 1 when built with labels only
    public int mode;

    public final String[] label_btnTexts;
	public final HostActivity mContext;

    /**
     * Set only by the value constructor; labels-only adapters leave it null, and mode 1 never
     * reads it.
     */
    public int [] colorVals;


    @Override
    public final int getCount() {
        return label_btnTexts.length;
    }

    @Override
    public final Object getItem(int i) {
        return label_btnTexts[i];
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        ItemHolder holder;
        View view2;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.inflaterHolder.a();
            PromoCardViews binding = PromoCardViews.bind(inflater.inflate(R.layout.list_item_image, viewGroup, false));
            holder = new ItemHolder(binding);
            view2 = binding.root;
        } else {
			IconCache iconCache = (IconCache) this.viewHolderCache.a();
            ItemHolder holder2 = (ItemHolder) iconCache.get(convertView);
            // A recycled view not yet in the cache is bound again and gets a fresh holder, which
            // the put below registers.
            if (holder2 == null) {
				ItemHolder holder3 = new ItemHolder(
                        PromoCardViews.bind(convertView));
                holder = holder3;
            } else {
				holder = holder2;
            }
            view2 = convertView;
        }

        PromoCardViews itemView = holder.views;

        IconCache iconCache2 = (IconCache) this.viewHolderCache.a();
        // Only views without a cached holder are added, so a holder already stored for a view
        // stays in place.
        if (iconCache2.get(view2) == null) {
            iconCache2.put(view2, holder);
        }

        String caption = this.label_btnTexts[position];
        itemView.labelView.setText(caption);

        // Determine if the item is selected
        final boolean isSelected;
        // Mode 1 (labels only) selects by position, mode 0 by the value in colorVals.
        switch (mode) {
            case 1:
			isSelected = position == selectedPosition;
			break;
			
			case 0:
            default:
			// Here selectedPosition holds a value, not a row index: with colorVals {0, 5, 9} and
			// selectedPosition 5, only row 1 is marked. The array needs at least as many entries
			// as there are labels.
			isSelected = this.colorVals[position] == selectedPosition;
        }

        Drawable indicator = holder.indicator;
        if (isSelected) {
            // Level 0 shows the selected state and level 1 the unselected one; the indicator view
            // is invalidated so a recycled row shows its new level.
            indicator.setLevel(0);
        } else {
            indicator.setLevel(1);
        }
        itemView.indicatorView.invalidate();
        return view2;
    }

    /**
     * Starts at 0, so before any selection row 0 is marked in mode 1, and the row whose value is 0
     * in mode 0.
     */
    public int selectedPosition;

    public LabelAdapter(String[] labels, HostActivity context) {
        // mode is set after delegating, because the byte constructor leaves it at its default of
        // 0.
        this(labels, context, (byte) 0);
        mode = 1;
    }

    /**
     * The byte parameter is ignored; it only gives this constructor a signature distinct from the
     * others.
     */
    public LabelAdapter(String[] btnTexts, HostActivity a, byte unused) {
        label_btnTexts = btnTexts;
		mContext = a;
    }

    public LabelAdapter(int [] colorVals, String [] btnTexts, HostActivity a) {
		this(btnTexts, a, (byte) 0);
		mode = 0;
        this.colorVals = colorVals;
    }

}
