/*
 * Routes a click to one of three behaviours chosen by kind. Kind 0 lets a ParamPathFactory handle
 * the click and then forwards it to a wrapped listener. Kind 1 clears the editor's selected
 * filter, restores the colour state stored for no selection, and redraws the preview and title.
 * Any other kind saves the current colour state when the panel row shows the adjust label,
 * refreshes the affected view, and flips the title bar and panel flippers when they are off their
 * first child. Owner and payload are cast per kind, so a mismatched pairing fails with a
 * ClassCastException on the first click.
 */
package app.filter.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.res.Resources;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenleza.filter.widget.FilterButtonKt;
import com.fenleza.filter.widget.FilterViewKt;

import kotlin.jvm.internal.Intrinsics;
import app.adjust.ColorMatrixState;
import app.binding.FilterItemHolder;
import app.binding.FilterViewHolder;
import rows.IconRowBinding;
import app.editor.EditorScreen;
import app.editor.FilterListAdapter;
import app.panel.FilterPanel;
import app.titlebar.TitleBarViews;
import app.util.AppUtils;
import app.ui.MultiTypeHolder;
import com.fenleza.pinstaphoto.R;

/**
 * The types of owner and payload depend on kind. For 0 they are ParamPathFactory and a click
 * listener, for 1 EditorScreen and MultiTypeHolder, and otherwise MultiTypeHolder and EditorScreen, in swapped order.
 */
public final class ActionClickListener2 implements View.OnClickListener {

	/**
	 * Selects the branch in onClick; every value other than 0 and 1 takes the default branch.
	 */
	public final int kind;
	/**
	 * Owner and payload swap roles between kind 1 and the default branch, so the constructor's
	 * argument order must match the kind.
	 */
	public final Object owner, payload;

	/**
	 * Stores the arguments unchecked; a wrong type only shows up when onClick casts them.
	 */
	public ActionClickListener2(final Object controlActionBar, final int type, final Object parameters) {
		kind = type;
		owner = controlActionBar;
		payload = parameters;
	}

	//implement View.onClickListener

	@Override
	public final void onClick(final View view) {
		switch(kind) {
			case 0:
				final ParamPathFactory s = (ParamPathFactory) owner;
				// The factory runs its own handling before the wrapped listener sees the same
				// view.
				s.handleClick();
				((View.OnClickListener) payload).onClick(view);
				break;
			case 1:
				final EditorScreen vs = (EditorScreen)owner;
				final MultiTypeHolder parameters = (MultiTypeHolder) this.payload;

				// Marks the editor as edited; this branch never sets it back to false.
				if (!vs.hasChanged) {
					vs.hasChanged = true;
				}

				// Nothing is selected, so there is nothing to clear and all the redrawing below is
				// skipped.
				if (vs.mSelectedFilter == -1) {
					return;
				}

				vs.mSelectedFilter = -1;

				final FilterButtonKt btn = (FilterButtonKt) ((FilterItemHolder) parameters.primary).filterButton;
				// Makes the holder's filter button icon visible again now that no filter is
				// selected.
				btn.icon.setVisibility(View.VISIBLE);

				final FilterListAdapter adapter = vs.mAdapter;
				if (adapter == null)
					Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
				// Copies -1 into the adapter, and notifyDataSetChanged rebinds every row against
				// it.
				adapter.selectedIndex = vs.mSelectedFilter;
				adapter.notifyDataSetChanged();

				// Looks up the state stored under key -1, which is the key the default branch
				// writes to when it saves with nothing selected.
				final ColorMatrixState state = (ColorMatrixState) vs.mColorMatrixStates.get(vs.mSelectedFilter);

				if (state != null) {
					// A new object is built from the three values, so later edits to currentState
					// leave the stored entry untouched.
					final ColorMatrixState newState = new ColorMatrixState();
					newState.set(state.brightness.value, state.contrast.value, state.saturation.value);
					vs.currentState = newState;
				} else
					vs.currentState.reset();

				final FilterViewHolder filterViewHolder = vs.filterViewHolder;
				// checkNotNull throws if the preview holder was never set, before the matrix is
				// pushed to it.
				Intrinsics.checkNotNull(filterViewHolder);
				((FilterViewKt) filterViewHolder.filterView).setColorFilterMatrix(vs.currentState.matrix);

				// invalidate makes the preview redraw with the matrix just set.
				final FilterViewHolder filterViewHolder1 = vs.filterViewHolder;
				Intrinsics.checkNotNull(filterViewHolder1);
				((FilterViewKt) filterViewHolder1.filterView).invalidate();

				var titleBar = vs.titleBarHolder;
				if (titleBar == null)
					Intrinsics.throwUninitializedPropertyAccessException("mTitleBar");
				// The title is set to the filter_title string, replacing whatever the title bar
				// showed.
				final Resources resources = vs.mResources;
				if (resources == null)
					Intrinsics.throwUninitializedPropertyAccessException("mResources");
				((TextView) ((TitleBarViews) titleBar.primary).titleText).setText(resources.getString(R.string.filter_title));
				break;
			default:
				final MultiTypeHolder quad = (MultiTypeHolder) this.owner;
				final EditorScreen vs1 = (EditorScreen) this.payload;
				// The panel row's label text decides whether the adjust values are saved.
				final IconRowBinding rowBinding = (IconRowBinding) ((FilterPanel) quad.secondary).getRow();
				final String originalTitle = rowBinding.getLabel().getText().toString();

				final Resources resources1 = vs1.mResources;
				if (resources1 == null)
					Intrinsics.throwUninitializedPropertyAccessException("mResources");

				// A copy of the current state is saved only when the label equals the adjust
				// string, keyed by the selection. For example, with mSelectedFilter 3 the copy
				// goes in at key 3, and with nothing selected it goes in at key -1.
				if (originalTitle.equals(resources1.getString(R.string.filter_adjust))) {
					final ColorMatrixState sstate = new ColorMatrixState();
					final ColorMatrixState nstate = vs1.currentState;

					// If currentState is missing, a reset state is saved instead.
					if(nstate!=null) {
						sstate.set(nstate.brightness.value, nstate.contrast.value, nstate.saturation.value);
					} else
						sstate.reset();
					vs1.mColorMatrixStates.put(vs1.mSelectedFilter, sstate);

					// With no selection, the holder's own filter button gets the current matrix
					// directly. Otherwise every list row is rebound through notifyDataSetChanged.
					if (vs1.mSelectedFilter == -1) {
						var v = vs1.filterViewHolder;
						Intrinsics.checkNotNull(v);
						final FilterItemHolder isHolder = (FilterItemHolder) v.itemHolder;
						final FilterButtonKt button = (FilterButtonKt) isHolder.filterButton;

						button.setImgColorFilter(new ColorMatrixColorFilter(vs1.currentState.matrix));
						var y = vs1.filterViewHolder;
						Intrinsics.checkNotNull(y);
						((FilterButtonKt) ((FilterItemHolder) y.itemHolder).filterButton).invalidate();
					} else {
						final RecyclerView.Adapter adapter1 = vs1.mAdapter;
						if (adapter1 == null)
							Intrinsics.throwUninitializedPropertyAccessException("mAdapter");

						adapter1.notifyDataSetChanged();
					}
				}

				var titleBar1 = vs1.titleBarHolder;
				if (titleBar1 == null)
					Intrinsics.throwUninitializedPropertyAccessException("mTitleBar");
				final ViewFlipper flipper0 = (ViewFlipper) ((TitleBarViews) titleBar1.primary).flipper;
				// showNext is called only when the title flipper is off its first child, with 400
				// passed for both animation arguments.
				if (flipper0.getDisplayedChild() != 0) {
					AppUtils.setFlipAnimations(flipper0, 400, 400);
					flipper0.showNext();
				}

				final MultiTypeHolder panelHolder = vs1.panelHolder;
				Intrinsics.checkNotNull(panelHolder);
				var v = panelHolder.primary;
				final FilterItemHolder holder = (FilterItemHolder) v;
				final ViewFlipper flipper = (ViewFlipper) holder.flipper;

				// The panel flipper is handled the same way, with 300 passed for both animation
				// arguments.
				if(flipper.getDisplayedChild()!=0) {
					AppUtils.setFlipAnimations(flipper, 300, 300);
					flipper.showNext();
				}
				break;
		}
	}
}
