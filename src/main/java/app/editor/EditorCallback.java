package app.editor;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenleza.common.widget.SeekBar2DirIntKt;

import app.adjust.ColorMatrixState;
import app.binding.FilterItemHolder;
import app.util.AppUtils;
import app.titlebar.TitleBarViews;

/**
 * Clicks of the filter screen. Kind 1, the filter list: the tapped filter (the view's tag)
 * becomes the chosen one, its adjustment the current state, shown on the photo and in the title.
 * Kind 0, the bottom bar: button 0 brightness, 1 contrast, 2 saturation open the adjustment
 * panel with the parameter bar on that value (-100..100); button 3 resets the current adjustment.
 */
public final class EditorCallback implements View.OnClickListener {
    public final EditorScreen screen;
    public final int kind;

    public EditorCallback(EditorScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        EditorScreen s = screen;
        s.hasChanged = true;
        if (kind == 1) {
            int index = (Integer) v.getTag();
            s.mSelectedFilter = index;
            FilterListAdapter adapter = s.mAdapter;
            adapter.selectedIndex = index;
            adapter.notifyDataSetChanged();
            ColorMatrixState shown = adapter.stateOf(index);
            ColorMatrixState state = new ColorMatrixState();
            state.set(shown.brightness.value, shown.contrast.value, shown.saturation.value);
            s.currentState = state;
            if (s.titleBarHolder != null) {
                ((TextView) ((TitleBarViews) s.titleBarHolder.primary).titleText).setText(FilterListAdapter.NAMES[index]);
            }
        } else {
            int button = (Integer) v.getTag();
            ColorMatrixState state = s.currentState;
            if (button == 3) {
                state.reset();
            } else if (s.mParamsHolder != null) {
                // the adjustment panel replaces the filter list, and its title row the main row
                showSecond((ViewFlipper) ((TitleBarViews) s.titleBarHolder.primary).flipper);
                showSecond((ViewFlipper) ((FilterItemHolder) s.panelHolder.primary).flipper);
                UIEditorParam param = UIEditorParam.values()[button];
                s.mParamsHolder.primary = param;
                int value = param == UIEditorParam.BRIGHTNESS ? Math.round(state.brightness.value)
                        : Math.round(((param == UIEditorParam.CONTRAST ? state.contrast.value : state.saturation.value) - 1f) * 100f);
                ((SeekBar2DirIntKt) s.mParamsHolder.secondary).setRange(100, -100, value);
            }
        }
        s.showCurrentState();
    }

    private static void showSecond(ViewFlipper flipper) {
        if (flipper.getDisplayedChild() == 0) {
            AppUtils.setFlipAnimations(flipper, 300, 300);
            flipper.showNext();
        }
    }

    /** The parameter bar moved: its value (-100..100) sets the parameter it shows. */
    public static void applyParam(EditorScreen s, UIEditorParam param, int value) {
        ColorMatrixState state = s.currentState;
        float brightness = state.brightness.value;
        float contrast = state.contrast.value;
        float saturation = state.saturation.value;
        if (param == UIEditorParam.BRIGHTNESS) {
            brightness = value;
        } else if (param == UIEditorParam.CONTRAST) {
            contrast = 1f + value / 100f;
        } else {
            saturation = 1f + value / 100f;
        }
        state.set(brightness, contrast, saturation);
        s.hasChanged = true;
        s.showCurrentState();
    }
}
