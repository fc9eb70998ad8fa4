/*
 * Holds the view, button bar, tab bars and fragments that the decoration bar's actions use, and
 * builds their click listener lazily. The constructor stores everything and picks the listener by
 * variant: 1 gives FenroTorClickListener, any other value BarClickListener, each given this
 * presenter. The listeners read the public fields directly. After clearFragments, any action that
 * reaches the cleared fields through requireNonNull throws NullPointerException.
 */
package app.tabstyle;

import app.lazy.LazyValue;
import app.ui.actions.ActionsBase;
import app.ui.actions.FontManager;

import app.camera.CalnelixPhotoFragment;

import app.colorpicker.AlphaValueListener;
import app.colorpicker.SbLineView;

import app.grid.ToolbarsController;

import app.filter.ui.ActionClickListener;

import app.fenrotor.FenroTorClickListener;

import app.util.AppUtils;

import android.view.View;

import com.fenleza.common.widget.ImgLabelBtnBarKt;

import java.util.Objects;

public final class DecoBarPresenter extends ActionsBase {

	/*
	 * init
	 */
	public DecoBarPresenter(SbLineView sbView, ImgLabelBtnBarKt holder, ToolbarsController tabBars, CalnelixPhotoFragment fillFragment, CalnelixPhotoFragment sizeFragment, CalnelixPhotoFragment spacingFragment, CalnelixPhotoFragment effectFragment, CalnelixPhotoFragment pageFragment, CalnelixPhotoFragment decoFragment, int variant) {
		super(sbView, holder);

		this.variant = variant;
		this.tabBars = tabBars;
		this.fillFragment = fillFragment;
		this.sizeFragment = sizeFragment;
		this.spacingFragment = spacingFragment;
		this.effectFragment = effectFragment;
		this.pageFragment = pageFragment;
		this.decoFragment = decoFragment;
		// the variant picks the initializer behind the lazy value
		switch (variant) {
			case 1:
				lazyValue = new LazyValue(() -> new FenroTorClickListener(this));
				break;
			default:
				lazyValue = new LazyValue(() -> new BarClickListener(this));
				break;
		}
	}

	public final int variant;

	public ToolbarsController tabBars;

	public CalnelixPhotoFragment fillFragment;

	public CalnelixPhotoFragment sizeFragment;

	public CalnelixPhotoFragment spacingFragment;

	public CalnelixPhotoFragment effectFragment;

	public CalnelixPhotoFragment pageFragment;

	public CalnelixPhotoFragment decoFragment;

	/**
	 * Set once in the constructor, so the listener kind is fixed for the presenter's life.
	 */
	public final LazyValue lazyValue;

	/** The bar's click listener: BarClickListener (variant 0) or FenroTorClickListener (variant 1). */
	public final ActionClickListener getActionListener() {
		return (ActionClickListener) lazyValue.a();
	}

    /**
     * Throws NullPointerException once clearFragments has nulled the page fragment.
     */
    @Override public final CalnelixPhotoFragment getListenerHolder() {
        Objects.requireNonNull(pageFragment);
        return pageFragment;
    }
    /**
     * Primary and secondary bars are the same ToolbarsController instance.
     */
    @Override public final ToolbarsController getPrimaryBar() {
        Objects.requireNonNull(tabBars);
        return tabBars;
    }
    @Override public final ToolbarsController getSecondaryBar() {
        Objects.requireNonNull(tabBars);
        return tabBars;
    }

	/**
	 * Index 0, 1 and 2 map to item ids 107, 108 and 109, and anything else to -1. The id is both
	 * the toggle key and the bind id, so a tap on the same index while its bar shows closes it.
	 * The alpha listener is cached on the view, created with argument 1 where the color listener
	 * uses 0, and its mode is set to index each time.
	 */
	public void applyStrokeStyle(View v, int index, final int paintFlag){
		Objects.requireNonNull(spacingFragment);

		final int itemId;
		if(index == 0){
			itemId = 107;
		}else if(index == 1){
			itemId = 108;
		}else if(index == 2){
			itemId = 109;
		}else{
			itemId = -1;
		}

		// bar already shown for this item: just hide it
		if(Objects.requireNonNull(tabBars).getTabBar().isSelectedShown(itemId)){
			Objects.requireNonNull(tabBars).hideBars();
			return;
		}
		Objects.requireNonNull(tabBars).hideBars();

		FontManager tabBar = Objects.requireNonNull(tabBars).getTabBar();
		SbLineView tsv = (SbLineView) target;
		Objects.requireNonNull(tsv);

		AlphaValueListener alphaListener = tsv.alphaListener;
		if(alphaListener == null){
			alphaListener = new AlphaValueListener(tsv, 1);
		}
		tsv.alphaListener = alphaListener;
		alphaListener.mode = index;

		// paintFlag goes in the slot where BarClickListener's color bar passes the current stroke
		// color.
		tabBar.bind(alphaListener, effectFragment, itemId, AppUtils.getColors(), paintFlag);
		//set state
		v.setSelected(true);
	}

    /**
     * These get/set pairs expose the inherited holder and target untyped; BarClickListener casts
     * them to ImgLabelBtnBarKt and SbLineView.
     */
    public final Object getListener() {
        return holder;
    }

    public final void setListener(Object listener) {
        holder = listener;
    }

    public final Object getHost() {
        return target;
    }

    public final void setHost(Object host) {
        target = host;
    }

    /** Lets the fragments go with the view (the fragment calls it in onDestroyView). */
    public final void release() {
        clearFragments();
    }

    /**
     * Nulls tabBars and every fragment, but not the view, holder, variant or lazy listener.
     */
    public final void clearFragments() {
        tabBars = null;
        fillFragment = null;
        sizeFragment = null;
        spacingFragment = null;
        effectFragment = null;
        decoFragment = null;
        pageFragment = null;
    }
}
