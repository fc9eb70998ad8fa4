package layout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenleza.common.widget.ActionLayerKt;

/**
 * The two shows of the options-actions bar: its row of actions and its item list.
 */
public final class ActionsBarLayout {
    public final ActionLayerKt actionLayer;
    public final RecyclerView recyclerView;

    public ActionsBarLayout(ActionLayerKt actionLayer, RecyclerView recyclerView) {
        this.actionLayer = actionLayer;
        this.recyclerView = recyclerView;
    }
}
