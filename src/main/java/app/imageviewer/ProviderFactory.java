/*
 * Each instance pairs a kind with a target object, and invoke casts the target to the type that
 * kind expects and acts on it. Most kinds wrap the target in a new listener, adapter or resource
 * helper; kinds 3, 6, 13 and 18 and the default case first read a Resources field from the target.
 * A few kinds act instead of building something: kind 0 opens a promo fragment in the right
 * drawer, kind 2 reports the activity as fully drawn, and kind 7 adds a lifecycle observer.
 * Because the cast depends on kind, a mismatched pair throws ClassCastException when invoked.
 */
package app.imageviewer;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.lifecycle.L_2;
import androidx.lifecycle.V_2;

import app.sheets.BaseFragment;
import app.cache.CleanableHolder;
import app.cleanable.FilterViewPresenter;
import app.cleanable.HolderCleaner;
import app.color.LabelAdapter;
import app.color.SpinnerItemListener;
import app.color.SwatchAdapter;
import app.color.TagClickListener2;
import app.colorpicker.ColorPickerStylePicker;
import app.databinding.FilterViewHolder;
import app.filter.ui.AdItemHandler;
import app.filter.ui.BubbleClickHandler;
import app.filter.ui.BubbleListener;
import app.filter.ui.BubbleListener2;
import app.loader.HostActivity;
import app.filter.ui.ColorSwatchAdapter;
import app.filter.ui.ColorSwatchPicker;
import app.filter.ui.FilterIconAdapter;
import app.filter.ui.OutputSizeClickListener;
import app.filter.ui.ShareAppClickListener;
import app.filter.ui.ShareTargetList;
import app.filter.ui.OutputImageSizePicker;
import app.filter.ui.ViewImageClickListener;
import folders.FolderListBinding;
import app.imageset.ImageSetLoader;
import app.photo.CalnelixImageSet;
import app.lifecycle.CategoryPickerListener;
import app.lifecycle.IndexedItemClickListener;
import app.calnelix.clip.ViewStateBinder;
import app.fenrotor.ColorPaintFactory;
import app.fenrotor.FenroTorClickListener;
import app.style.StyleResources;
import app.tabstyle.BarClickListener;
import app.tabstyle.DecoBarPresenter;
import app.tabstyle.FilterRowView;
import app.tabstyle.TabStyleFactory;

import androidx.activity.ComponentActivity;

import com.google.android.gms.internal.ads.BindingHolder;
import com.fenleza.pinstaphoto.R;
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt;

import kotlin.jvm.internal.Intrinsics;

import promo.PromoFragment;

// Creates the value of the lazily evaluated initializer selected by kind.
public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 21 each have their own case; any other value falls to the default, which expects
     * a FolderListBinding.
     */
    public final int kind;
    public final Object target;
    public ProviderFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int k = kind;
        Object t = target;
        switch (k) {
            case 0: {
                CameraPreviewActivityKt cb = (CameraPreviewActivityKt) t;
                int defaultState = CameraPreviewActivityKt.DEFAULT_STATE;
                cb.closeDrawers();

                ViewStateBinder tb = cb.viewBinding;
                // An unset binding throws here, after the drawers are already closed, so nothing
                // is dimmed and no fragment is added.
                if (tb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    throw null;
                }
                ((LinearLayout) tb.imageViews).setBackgroundColor(0x77000000);
                // The image area is first dimmed with translucent black (alpha 0x77 out of 0xFF).
                // The promo fragment is then added to the right drawer under the tag SubFragment,
                // with an empty argument bundle.
                BaseFragment fragment = new PromoFragment();
                Bundle args = new Bundle();
                fragment.setArguments(args);
                cb.addFragment(R.id.right_drawer, fragment, "SubFragment");
                // Kinds that act rather than build return Unit instead of a new object.
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                return L_2.f((V_2) t);
            case 2: {
                ComponentActivity h = (ComponentActivity) t;
                h.reportFullyDrawn();
                // Unlike kinds 0 and 7, this kind returns null instead of Unit.
                return null;
            }
            case 3: {
                FilterRowView r = (FilterRowView) t;
                Resources res = (Resources) r.resources;
                // checkNotNullParameter throws on a null Resources field before the factory is
                // built.
                Intrinsics.checkNotNullParameter(res, "res");
                return new TabStyleFactory(res);
            }
            case 4: {
                DecoBarPresenter p = (DecoBarPresenter) t;
                return new BarClickListener(p);
            }
            case 5: {
                DecoBarPresenter p = (DecoBarPresenter) t;
                return new FenroTorClickListener(p);
            }
            case 6: {
                FilterRowView r = (FilterRowView) t;
                Resources res = (Resources) r.resources;
                Intrinsics.checkNotNullParameter(res, "res");
                return new ColorPaintFactory(res);
            }
            case 7: {
                CategoryPickerListener holder = (CategoryPickerListener) t;
                // Every invoke registers another observer, so the holder's lifecycle gets one
                // IndexedItemClickListener per call.
                holder.getLifecycle().addObserver(new IndexedItemClickListener(holder, 0));
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                ColorPickerStylePicker p = (ColorPickerStylePicker) t;
                return new SpinnerItemListener(p);
            }
            case 9: {
                SwatchAdapter a = (SwatchAdapter) t;
                return new TagClickListener2(a);
            }
            case 10: {
                CalnelixImageSet p = (CalnelixImageSet) t;
                return new ImageSetLoader(p);
            }
            case 11: {
                CleanableHolder cb = (CleanableHolder) t;
                return new HolderCleaner(cb);
            }
            case 12: {
                FilterViewHolder h = (FilterViewHolder) t;
                return new FilterViewPresenter(h);
            }
            case 13: {
                FilterRowView r = (FilterRowView) t;
                Resources res = (Resources) r.resources;
                Intrinsics.checkNotNullParameter(res, "res");
                return new StyleResources(res);
            }
            case 14: {
                BubbleListener p = (BubbleListener) t;
                // Builds the mode-1 ItemListAdapter, which later reads activities and
                // packageManager from this same listener.
                return new ItemListAdapter((HostActivity) p.host, p);
            }
            case 15: {
                BubbleListener2 q = (BubbleListener2) t;
                return new BubbleClickHandler(q);
            }
            case 16: {
                BindingHolder q = (BindingHolder) t;
                return new AdItemHandler(q);
            }
            case 17: {
                OutputImageSizePicker h = (OutputImageSizePicker) t;
                return new OutputSizeClickListener(h);
            }
            case 18: {
                ColorSwatchPicker p = (ColorSwatchPicker) t;
                Resources res = (Resources) p.resources;
                Intrinsics.checkNotNullParameter(res, "res");
                return new ColorSwatchAdapter(res);
            }
            case 19: {
                ShareTargetList l = (ShareTargetList) t;
                return new ShareAppClickListener(l);
            }
            case 20: {
                ShareTargetList l = (ShareTargetList) t;
                return new ViewImageClickListener(l);
            }
            case 21: {
                LabelAdapter a = (LabelAdapter) t;
                // Returns an inflater for the adapter's context rather than a new wrapper object.
                return LayoutInflater.from(a.mContext);
            }
            default: {
                FolderListBinding b = (FolderListBinding) t;
                Resources res = (Resources) b.resources;
                return new FilterIconAdapter(res);
            }
        }
    }
}
