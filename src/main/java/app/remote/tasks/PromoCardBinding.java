package app.remote.tasks;

import android.view.View;
import android.widget.LinearLayout;
import app.filter.ui.SeekBar1DirIntListener;

import app.content.PromoContentViews;
import folders.FolderListBinding;

/**
 * Holds one of three things, by constructor: the promo card (root and content views), a gradient
 * preset (kind 24: its colour stops in value), or the options bar's seek bar (kind 27: the bar
 * holder, which shows the seek bar; the listener set here goes with it).
 */
public final class PromoCardBinding {
    public final int kind;
    public LinearLayout root;
    public PromoContentViews content;
    /** Kind 24: the stop list; kind 27: the bar holder. */
    public final Object value;
    public final Object stops;
    public final Object seekBar;
    public final Object promoList;
    public SeekBar1DirIntListener listener;

    public PromoCardBinding(LinearLayout root, PromoContentViews content) {
        this.kind = 0;
        this.root = root;
        this.content = content;
        this.value = null;
        this.stops = null;
        this.seekBar = null;
        this.promoList = null;
    }

    public PromoCardBinding(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.stops = value;
        this.seekBar = value;
        this.promoList = value;
    }

    /** Lays the promo card out again after its content views changed. */
    public void refresh() {
        if (root != null) {
            root.requestLayout();
            root.invalidate();
        }
    }

    public void setOnChangeListener(SeekBar1DirIntListener listener) {
        this.listener = listener;
    }

    public void bindListener(SeekBar1DirIntListener listener) {
        setOnChangeListener(listener);
    }

    /** The bar holder shows seek bar id with its range and value, reporting to the listener. */
    public void showSeekBar(int id, int max, int value) {
        ((FolderListBinding) seekBar).showSeekBar(id, max, value, listener);
    }

    public void applyStyle(int id, int max, int value) {
        showSeekBar(id, max, value);
    }
}
