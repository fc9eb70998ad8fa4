/*
 * Serves two unrelated roles through the same seven untyped fields, so what a field means depends
 * on the method that reads it. As a factory, get treats the fields as providers and builds a new
 * image loader from their outputs and two new thread pools on each call. As a view binder,
 * deselectAll and updateSelection treat them as an action-bar binding, two drawables, an array of
 * view ids and three id-keyed sparse arrays. The field names fit only the binder role.
 */
package app.calnelix.clip;

import android.view.View;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.widget.ImageView;

import com.fenleza.common.widget.ImgLabelBtnKt;

import java.util.concurrent.Executor;

import app.databinding.ArActionBarBinding;
import K1.FolderListBinding;
import O0.AppSettings;
import P0.ObjectFactory;
import T0.FileStore;
import T0.ImageLoader;
import U0.BitmapCache;
import U0.BitmapPool;
import V0.Executor2;
import app.icons3.AdsDrawable;
import t3.Provider;
import y1.ThreadPool;

public final class ViewStateBinder implements ObjectFactory {
    /**
     * In get this provides the Context; in the binder methods it is the action-bar binding that
     * holds the buttons.
     */
    public Object rootHolder;
    public Object selectedDrawable;
    public Object unselectedDrawable;
    /**
     * In get this is a FolderListBinding that yields the file store. In the binder methods it is
     * the int array of ids that keys imageViews and both drawable arrays.
     */
    public Object selectedIds;
    public Object selectedImages;
    public Object unselectedImages;

    public Object imageViews;

    // overridden methods

    @Override
    public Object get() {
        Context context = (Context) ((Provider) this.rootHolder).get();
        AppSettings appSettings = (AppSettings) ((Provider) this.selectedDrawable).get();
        BitmapCache bitmapCache = (BitmapCache) ((Provider) this.unselectedDrawable).get();
        FileStore fileStore = (FileStore) ((FolderListBinding) this.selectedIds).get();
        Executor sharedExecutor = (Executor) ((Provider) this.selectedImages).get();
        Executor2 secondaryExecutor = (Executor2) ((Provider) this.unselectedImages).get();
        // Both pools are created inside get rather than taken from a provider, so no two loaders
        // built here share a pool.
        ThreadPool threadPool = new ThreadPool(28);
        ThreadPool otherThreadPool = new ThreadPool(27);
        BitmapPool bitmapPool = (BitmapPool) ((Provider) this.imageViews).get();

        return new ImageLoader(context, appSettings, bitmapCache, fileStore, sharedExecutor, secondaryExecutor, threadPool, otherThreadPool, bitmapPool);
    }

    // View bind methods

    public void deselectAll() {
        ArActionBarBinding filterItemHolder = (ArActionBarBinding) this.rootHolder;
        ((ImgLabelBtnKt) filterItemHolder.freeBtn).setSelected(false);
        // A hidden button keeps its state.
        if (((ImgLabelBtnKt) filterItemHolder.originalBtn).getVisibility() == View.VISIBLE) {
            ((ImgLabelBtnKt) filterItemHolder.originalBtn).setSelected(false);
        }
        // Each listed id must have an entry in imageViews. A missing id gives null, and the
        // setSelected call on it throws.
        int[] selectedIds = (int[]) this.selectedIds;
        int length = selectedIds.length;
        for (int i = 0; i < length; ++i) {
            ((ImageView) ((SparseArray) this.imageViews).get(selectedIds[i])).setSelected(false);
        }
    }

    public void updateSelection(int isSelected) {
        // Only the value 1 picks the selected set; 0 or any other value picks the unselected icon
        // and images.
        boolean resId = (isSelected == 1);
        ((ImgLabelBtnKt) ((ArActionBarBinding) this.rootHolder).rotateBtn).imageView.setImageDrawable((AdsDrawable) (resId ? this.selectedDrawable : this.unselectedDrawable));
        SparseArray array = (SparseArray) (resId ? this.selectedImages : this.unselectedImages);
        int[] nm = (int[]) this.selectedIds;
        int abc = 0;
        for (int len = nm.length; abc < len; ++abc) {
            // If the chosen array has no entry for this id, get returns null, which clears that
            // image view's drawable.
            int i = nm[abc];
            ((ImageView) ((SparseArray) this.imageViews).get(i)).setImageDrawable((Drawable) array.get(i));
        }
    }

    public ViewStateBinder(Object rootHolder,
            Object selectedDrawable,
            Object unselectedDrawable,
            Object selectedIds,
            Object selectedImages,
            Object unselectedImages,
            Object imageViews) {
        this.rootHolder = rootHolder;
        this.selectedDrawable = selectedDrawable;
        this.unselectedDrawable = unselectedDrawable;
        this.selectedIds = selectedIds;
        this.selectedImages = selectedImages;
        this.unselectedImages = unselectedImages;
        this.imageViews = imageViews;
    }

    /**
     * Leaves every field null, so all fields must be set before either role is used.
     */
    public ViewStateBinder() {}
}
