/*
 * Turns seek bar, index and selection events into property changes on whichever item the
 * SbLineView's selection controller holds, then redraws. The fixed mode decides what a progress
 * change does: set fill alpha, stroke width level, line spacing, row spacing or a text editor's
 * alpha, or only trigger a cast on the controller. Selection events touch only the selected
 * group's stroke dash level, and index events only call castToOverlay, whatever mode is. Several
 * branches compare against the stored value first, so an unchanged value skips the redraw.
 */
package app.colorpicker;

import app.paint.ColorAlpha;

import com.fenleza.common.widget.SeekBar1DirIntKt;

import app.log.Logger2;

import app.color.OnIndexChangedListener;

import app.filter.ui.OnIndexSelectedListener;
import app.filter.ui.SeekBar1DirIntListener;

import brush.BrushFactory;
import app.sticker.LineShape;
import app.sticker.ShapeEditorState;
import app.sticker.StrokeStyle;
import app.sticker.TextEditorState;
import app.grid.AlphaController;

public final class ParamSeekListener implements SeekBar1DirIntListener, OnIndexChangedListener, OnIndexSelectedListener {
    public final int mode;
    public final SbLineView lineView;

    public ParamSeekListener(SbLineView lineView, int mode) {
        this.mode = mode;
        this.lineView = lineView;
    }

    @Override
    public final void onSelected(int i) {
        SbLineView sbLineView = lineView;
        TextEditorState textEditor = sbLineView.selectionController.getSelectedGroup();
        if (textEditor != null) {
            // The path effect is rebuilt, from the new level and the style's halfWidth, only when
            // the level actually changes, and only then is the view redrawn.
            if (i != textEditor.strokeStyle.level) {
                textEditor.strokeStyle.level = i;
                // strokeStyle.style must hold a StrokeStyle here, or the cast throws
                // ClassCastException.
                textEditor.strokePaint.setPathEffect(BrushFactory.createPathEffect(i, ((StrokeStyle) textEditor.strokeStyle.style).halfWidth));
                sbLineView.invalidate();
            }
        }
    }

    @Override
    public final void onIndexChanged(int i) {
        // The index value is not used; every index change just asks the controller to
        // castToOverlay.
        lineView.selectionController.castToOverlay();
    }

    @Override
    public final void onProgressChanged(SeekBar1DirIntKt seekBar1DirIntKt, int i) {
        // The default label covers every mode without its own case, such as 2, 3 or 9, and edits
        // the selected text's alpha controller.
        switch (mode) {
            default:
                Logger2.log(i, "Inner progress = ", "log");
                SbLineView sbLineView = lineView;
                ShapeEditorState editor = sbLineView.selectionController.getSelectedText();
                if (editor != null) {
                    AlphaController controller = editor.alphaController;
                    if (i != controller.progress) {
                        float base = editor.baseValue;
                        controller.progress = i;
                        // alpha grows linearly with progress and the editor's baseValue; for
                        // example i = 50 and baseValue = 2 give 50 * 2 * 0.03 = 3.0. progress is
                        // stored so that a repeat of the same value is skipped.
                        controller.alpha = i * base * 0.03f;
                        // The layout is rebuilt before invalidate, so the redraw follows the
                        // refreshed layout.
                        editor.refreshLayout(false);
                        sbLineView.invalidate();
                        return;
                    }
                    return;
                }
                return;
            case 0:
                SbLineView sbLineView2 = lineView;
                TextEditorState textEditor = sbLineView2.selectionController.getSelectedGroup();
                if (textEditor != null) {
                    ColorAlpha colorAlpha = textEditor.fillStyle;
                    // Mode 0 writes the selected group's fill alpha directly, with no scaling of
                    // i.
                    if (i != colorAlpha.alpha) {
                        colorAlpha.alpha = i;
                        sbLineView2.invalidate();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SbLineView sbLineView3 = lineView;
                TextEditorState textEditor2 = sbLineView3.selectionController.getSelectedGroup();
                // Mode 1 compares with the level held in the stroke style and leaves the width
                // change itself to setWidthLevel.
                if (textEditor2 == null || i == ((StrokeStyle) textEditor2.strokeStyle.style).level) {
                    return;
                }
                textEditor2.setWidthLevel(i);
                sbLineView3.invalidate();
                return;
            case 4:
                Logger2.log(i, "Inner progress = ", "log");
                // Modes 4 and 5 only call castToPlainItem; mode 4 also logs the progress, and
                // neither redraws here.
                lineView.selectionController.castToPlainItem();
                return;
            case 5:
                lineView.selectionController.castToPlainItem();
                return;
            case 6:
                Logger2.log(i, "Inner progress = ", "log");
                // Mode 6 only logs and calls castToLine; the value itself is not stored.
                lineView.selectionController.castToLine();
                return;
            case 7:
                SbLineView sbLineView4 = lineView;
                LineShape picture = sbLineView4.selectionController.getSelectedPicture();
                if (picture == null) {
                    return;
                }
                ColorAlpha colorAlpha2 = picture.fillStyle;
                // Mode 7 works like mode 0 but on the selected picture's fill alpha.
                if (i != colorAlpha2.alpha) {
                    colorAlpha2.alpha = i;
                    sbLineView4.invalidate();
                    return;
                }
                return;
            case 8:
                Logger2.log(i, "Inner progress = ", "log");
                SbLineView sbLineView5 = lineView;
                LineShape picture2 = sbLineView5.selectionController.getSelectedPicture();
                // Mode 8 compares against getLineMetrics().level and applies the change through
                // setLineSpacing.
                if (picture2 != null && i != picture2.getLineMetrics().level) {
                    picture2.setLineSpacing(i);
                    sbLineView5.invalidate();
                    return;
                }
                return;
            case 10:
                SbLineView sbLineView6 = lineView;
                ShapeEditorState text = sbLineView6.selectionController.getSelectedText();
                // The row gap: percent of the text size added between the rows.
                if (text != null) {
                    // Unlike the other editing branches there is no equality check, so every event
                    // stores the value, rebuilds the layout and redraws, even when the value has
                    // not changed.
                    text.rowSpacing.value = i;
                    text.refreshLayout(false);
                    sbLineView6.invalidate();
                }
                return;
        }
    }

    private final void onTrackCancel(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackEdge(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackEnd(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackFling(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackFocus(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackHold(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackIdle(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackLock(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackMove(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackRelease(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackReset(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackRestore(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackSettle(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackSnap(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackStart(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackStop(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    /**
     * Tracking start and stop do nothing, so only onProgressChanged carries seek bar input.
     */
    @Override
    public final void onStartTracking(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    @Override
    public final void onStopTracking(SeekBar1DirIntKt seekBar1DirIntKt) {
    }
}
