package app.filterviews;

import android.widget.ImageView;

import app.binding.FilterItemHolder;

/**
 * The filter screen's bar: root, filterList (RecyclerView), pureButton (the no-filter
 * FilterButtonKt, also filterButton), bottomBar (ImgLabelBtnBarKt), the flipper between the list
 * and the adjustment panel, and the panel's alphaSeekBar (SeekBar1DirIntKt, vignette),
 * paramSeekBar (SeekBar2DirIntKt) with the icons beside them.
 */
public final class FilterBarBinding extends FilterItemHolder {
    public final Object root;
    public final Object filterList;
    public final Object pureButton;
    public final Object bottomBar;
    public final Object alphaSeekBar;
    public final Object paramSeekBar;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public FilterBarBinding(Object root, Object filterList, Object pureButton, Object bottomBar, Object flipper,
                            Object alphaSeekBar, Object paramSeekBar, ImageView leftIcon, ImageView rightIcon) {
        super(pureButton, flipper);
        this.root = root;
        this.filterList = filterList;
        this.pureButton = pureButton;
        this.bottomBar = bottomBar;
        this.alphaSeekBar = alphaSeekBar;
        this.paramSeekBar = paramSeekBar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
