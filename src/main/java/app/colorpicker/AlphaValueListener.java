/*
 * Writes an incoming colour value into the selected item's paints on the SbLineView and redraws
 * the view. kind picks the target: 0 means the text-editor group from getSelectedGroup, and any
 * other value means the picture from getSelectedPicture. mode then picks fill, stroke or both.
 * Nothing changes and nothing is redrawn when no matching item is selected or when mode has no
 * branch.
 */
package app.colorpicker;

import app.paint.ColorAlpha;

import app.color.OnIndexChangedListener;

import app.paint.PaintState;
import app.sticker.LineShape;
import app.sticker.TextEditorState;

/**
 * kind is fixed at construction and picks the item type. mode is public and mutable, so callers
 * can change which paint receives the picked colour between events.
 */
public final class AlphaValueListener implements OnIndexChangedListener {
    public final int        kind;
    public int              mode;
    public final SbLineView lineView;

    public AlphaValueListener(SbLineView lineView, int kind) {
        this.kind = kind;
        this.lineView = lineView;
    }

    // mode picks which paint(s) of the selected item receive the picked colour
    @Override
    public final void onIndexChanged(int i) {
        // The default label is written first but only runs for kinds other than 0; a kind of 0
        // jumps to the group branch below.
        switch (this.kind) {
            default:
                SbLineView sbLineView = lineView;
                LineShape picture = sbLineView.selectionController.getSelectedPicture();
                // With no picture selected the method returns before reading any style, so no
                // redraw happens.
                if (picture == null) {
                    return;
                }
                PaintState paintState = picture.strokeStyle;
                ColorAlpha colorAlpha = picture.fillStyle;
                // For pictures, mode 0 sets fillStyle, 1 sets strokeStyle and 2 sets both to the
                // same value; any other mode returns without invalidate.
                switch (this.mode) {
                    case 0:
                        colorAlpha.color = i;
                        sbLineView.invalidate();
                        return;
                    case 1:
                        paintState.color = i;
                        sbLineView.invalidate();
                        return;
                    case 2:
                        colorAlpha.color = i;
                        paintState.color = i;
                        sbLineView.invalidate();
                        return;
                    default:
                        return;
                }
            case 0:
                SbLineView sbLineView2 = lineView;
                TextEditorState textEditor = sbLineView2.selectionController.getSelectedGroup();
                if (textEditor == null) {
                    return;
                }
                // The group mapping is the reverse of the picture one: mode 0 sets strokeStyle, 1
                // sets fillStyle, and no mode sets both.
                int i2 = this.mode;
                if (i2 == 0) {
                    textEditor.strokeStyle.color = i;
                    sbLineView2.invalidate();
                    return;
                } else if (i2 == 1) {
                    textEditor.fillStyle.color = i;
                    sbLineView2.invalidate();
                    return;
                } else {
                    return;
                }
        }
    }
}
