/*
 * Supplies rows for two different lists, chosen by mode. In mode 0 it fills the image viewer's
 * grid: each cell is sized to the activity's column width, its thumbnail is loaded through the
 * activity's load task, and a check mark shows for checked positions while the flipper is off its
 * first child. In mode 1 it lists the ResolveInfo entries held by a BubbleListener, each row
 * showing that entry's label and icon. Both modes keep each row's view binding in an IconCache
 * keyed by the row view, and both return null from getItem and 0 from getItemId.
 */
package app.imageviewer;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.databinding.GridItemBinding;
import app.databinding.ListItemBinding;
import app.filter.ui.BubbleListener;
import app.filter.ui.IconCache;
import app.icons3.InsetIconDrawable;
import app.loader.HostActivity;
import app.thumbnail.FolderIconUtils;

import com.fenleza.common.widget.ImageInfoQueried;
import com.fenleza.pinstaphoto.R;
import com.fenleza.pinstaphoto.ui.ImageViewerActivityKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {
    /**
     * Set to 0 when built for the image viewer and to 1 when built for a BubbleListener. getCount
     * and getView cast data according to this value, so changing it without matching data throws
     * ClassCastException.
     */
    public int mode;
    public final Object data;
    public final LayoutInflater inflater;

    /**
     * Maps a row view to the binding made for it, so recycled rows reuse their binding instead of
     * binding again.
     */
    public final IconCache viewHolderCache;
    public ItemListAdapter(HostActivity host, BubbleListener classToActivityConverter) {
        super();
        this.mode = 1;
        mode = 1;
        viewHolderCache = new IconCache();
        LayoutInflater inflater = LayoutInflater.from(host);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        this.inflater = inflater;
        this.data = classToActivityConverter;
    }

    public ItemListAdapter(ImageViewerActivityKt imageViewerActivity) {
        super();
        this.mode = 0;
        this.data = imageViewerActivity;
        int zeroValue = ImageViewerActivityKt.zeroValue;
        LayoutInflater inflater = LayoutInflater.from(imageViewerActivity.getActivityContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        this.inflater = inflater;

        viewHolderCache = new IconCache();
    }

    @Override
    public final int getCount() {
            return switch (mode) {
            case 0: {
                yield ((ImageViewerActivityKt) data).imageInfos.size();
            }
            default: {
                ArrayList activityEntries = (ArrayList) ((BubbleListener) data).activities;
                // A null activity list gives an empty list rather than an exception.
                yield activityEntries != null ? activityEntries.size() : 0;
            }
        };
    }

    @Override
    public final Object getItem(int position) {
        return switch (mode) {
            case 0: {
                yield null;
            }
            default: {
                yield null;
            }
        };
    }

    @Override
    public final long getItemId(int position) {
        return switch (mode) {
            case 0: {
                yield 0;
            }
            default: {
                yield 0;
            }
        };
    }

    @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
        return switch (mode) {
            case 0: {

                ImageViewerActivityKt activity = (ImageViewerActivityKt) data;
                Intrinsics.checkNotNullParameter(parent, "parent");

                final View convertView2;
                // A new cell is inflated only when there is no convertView; a recycled one is
                // reused as is.
                if (convertView == null) {
                    convertView2 = GridItemBinding.bind(inflater.inflate(R.layout.gridview_item, parent, false)).root;
                    Intrinsics.checkNotNullExpressionValue(convertView2, "getRoot(...)");
                } else {
                    convertView2 = convertView;
                }

                IconCache viewHolderCache2 = viewHolderCache;

                // On a cache miss the view is bound again; the result is stored only when the cell
                // was freshly inflated.
                GridItemBinding holder = (GridItemBinding) viewHolderCache2.get(convertView2);
                if (holder == null) {
                    holder = GridItemBinding.bind(convertView2);
                }
                ImageView thumbView = holder.checkMarkView;

                if (convertView == null) {
                    // Cells are square, with columnWidth on both sides; recycled cells keep the
                    // size they were given when they were created.
                    convertView2.setLayoutParams(new AbsListView.LayoutParams(activity.columnWidth, activity.columnWidth));
                    thumbView.setImageDrawable(new InsetIconDrawable());

                    viewHolderCache2.put(convertView2, holder);
                }

                FolderIconUtils loadTask2 = activity.loadTask;
                Intrinsics.checkNotNull(loadTask2);
                // The load task must already exist, or checkNotNull throws; the position is passed
                // along with the target view and the image info.
                loadTask2.loadThumbnail(holder.thumbnailView, (ImageInfoQueried) activity.imageInfos.get(position), position);

                if (activity.viewBinding != null) {
                    // While the flipper shows child 0, the mark is hidden for every cell. On any
                    // other child the mark follows checkedPositions; for example, with position 3
                    // checked, cell 3 shows it and unchecked cells hide it.
                    if (((ViewFlipper) activity.viewBinding.flipper).getDisplayedChild() != 0) {
                        if (activity.checkedPositions.get(position)) {
                            thumbView.setVisibility(View.VISIBLE);
                        } else {
                            thumbView.setVisibility(View.GONE);
                        }
                    } else {
                        thumbView.setVisibility(View.GONE);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    throw null;
                }

                yield convertView2;
            }
            default: {

                final View convertView3;
                ListItemBinding cb;

                IconCache cache = viewHolderCache;
                if (convertView == null) {
                    View childBinding1 = inflater.inflate(R.layout.alert_dialog_list_item, parent, false);
                    cb = ListItemBinding.bind(childBinding1);
                    convertView3 = cb.root;
                } else {
                    convertView3 = convertView;
                    cb = (ListItemBinding) cache.get(convertView3);
                    if (cb == null) {
                        cb = ListItemBinding.bind(convertView3);
                    }
                }

                // Unlike the grid path, recycled rows that are missing from the cache are stored
                // here too.
                if (cache.get(convertView3) == null) {
                    cache.put(convertView3, cb);
                }

                final TextView labelView = cb.labelView;
                ImageView iconView = cb.iconView;

                BubbleListener targets = (BubbleListener) data;

                PackageManager manager = (PackageManager) targets.packageManager;
                ArrayList entries = (ArrayList) targets.activities;

                ResolveInfo entry = null;
                // A null list or a position outside the list leaves entry null, so the row shows
                // no text and no icon instead of throwing.
                if (entries != null) {

                    if (position >= 0 && position < entries.size()) {
                        Intrinsics.checkNotNull(entries);
                        entry = (ResolveInfo) entries.get(position);
                    }
                }

                CharSequence appName = null;
                CharSequence label = null;
                if (entry != null) {
                    // The activity's own label is tried first, then the application label; the
                    // result is shown as a plain String.
                    label = entry.loadLabel(manager);
                    if (label == null) {
                        label = manager.getApplicationLabel(entry.activityInfo.applicationInfo);
                        Intrinsics.checkNotNullExpressionValue(label, "getApplicationLabel(...)");
                    }
                }
                if (label != null) {
                    appName = label.toString();
                }
                labelView.setText(appName);

                // The entry is looked up a second time with the same bounds rule, so the label and
                // icon come from the same position.
                ResolveInfo entry2 = null;
                if (entries != null) {
                    if (position >= 0 && position < entries.size()) {
                        Intrinsics.checkNotNull(entries);
                        entry2 = (ResolveInfo) entries.get(position);
                    }
                }

                Drawable icon = null;
                if (entry2 != null) {
                    // The icon uses the same fallback: the activity icon first, then the
                    // application icon.
                    icon = entry2.loadIcon(manager);
                    if (icon == null) {
                        icon = manager.getApplicationIcon(entry2.activityInfo.applicationInfo);
                        Intrinsics.checkNotNullExpressionValue(icon, "getApplicationIcon(...)");
                    }
                }

                iconView.setImageDrawable(icon);

                yield convertView3;
            }
        };
    }
}
