package app.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenleza.filter.widget.FilterButtonKt;
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;

import app.adjust.ColorMatrixState;
import com.fenleza.pinstaphoto.R;

/**
 * The filter list of the filter screen: FILTER_COUNT filters, each shown as the photo through
 * its colour matrix (the screen's saved adjustment of it, else its preset); selectedIndex is
 * marked. A click reaches listener with the filter index as the view's tag.
 */
public final class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int FILTER_COUNT = 18;
    public static final String[] NAMES = {"AOLDE", "BRIN", "CLOKE", "DUlTER", "ELSHU", "FULING", "GLEAR", "HOMO", "INAY",
            "JOGO", "KLONA", "LONINA", "MESHA", "NAGO", "OREGON", "PUBE", "QUOKA", "ROSHA"};
    public final EditorScreen screen;
    public final EditorCallback listener;
    public final int cellSize;
    public int selectedIndex = -1;

    public FilterListAdapter(EditorScreen screen, Resources resources, EditorCallback listener) {
        this.screen = screen;
        this.listener = listener;
        this.cellSize = resources.getDimensionPixelSize(R.dimen.editor_footer_height);
    }

    /** The preset of filter index: brightness, contrast and saturation varied by index. */
    public static ColorMatrixState presetState(int index) {
        ColorMatrixState state = new ColorMatrixState();
        if (index >= 0) {
            state.set(((index % 6) - 2) * 12f, 0.85f + (index / 6) * 0.15f, (index % 3) * 0.5f);
        }
        return state;
    }

    /** The colour matrix filter index shows with: the screen's saved adjustment, else the preset. */
    public ColorMatrixState stateOf(int index) {
        ColorMatrixState saved = screen.mColorMatrixStates.get(index);
        return saved != null ? saved : presetState(index);
    }

    @Override
    public int getItemCount() {
        return FILTER_COUNT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterButtonKt button = (FilterButtonKt) holder.itemView;
        EditorHost host = screen.mHost;
        Bitmap photo = host instanceof CalnelixPhotoActivityKt ? ((CalnelixPhotoActivityKt) host).getImgManager().bitmap : null;
        button.setImageBitmap(photo);
        button.setFilterName(NAMES[position]);
        button.setImgColorFilter(new ColorMatrixColorFilter(stateOf(position).matrix));
        button.selectedMark.setVisibility(position == selectedIndex ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        button.setTag(position);
        button.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterButtonKt button = new FilterButtonKt(parent.getContext());
        button.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
        return new RecyclerView.ViewHolder(button) {
        };
    }
}
