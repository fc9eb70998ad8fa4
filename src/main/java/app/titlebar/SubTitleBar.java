package app.titlebar;

import android.widget.ViewFlipper;

import com.google.android.gms.internal.ads.BindingHolder;

import app.panel.FilterPanel;
import app.style.CalnelixStyle;

/**
 * The editor title bar's second row, which names the footer action in progress: show(resId) sets
 * its title (the caller then flips the title bar to it), hide() flips the title bar back to the
 * main row. SbSelectionController titles it as a FilterPanel (setTitle), the footer as a SubTitleBar.
 */
public final class SubTitleBar extends FilterPanel {
    public final FilterPanel panel;
    public final BindingHolder titleBar;

    public SubTitleBar(FilterPanel panel, BindingHolder titleBar) {
        super(panel.getRow());
        this.panel = panel;
        this.titleBar = titleBar;
    }

    public void show(int resId) {
        panel.setTitle(resId);
    }

    public void hide() {
        ViewFlipper flipper = (ViewFlipper) titleBar.k;
        if (flipper.getDisplayedChild() != 0) {
            CalnelixStyle.setFlipAnimation(flipper, 400, 400);
            flipper.showNext();
        }
    }
}
