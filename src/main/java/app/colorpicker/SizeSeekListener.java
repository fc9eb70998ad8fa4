/*
 * Turns seek bar, selection and index events into size and style changes on the item selected in
 * the SbLineView, redrawing after each real change. The fixed mode decides the effect of progress:
 * 7 sets a picture's width level, 0 a group's letter spacing, 2 and 4 call casts, and all others
 * resize the selected text's stroke. Selection events set a picture's stroke dash level unless
 * mode is 5, and index events call castToLine for mode 1 and castToPlainItem for every other mode.
 */
package app.colorpicker;

import com.fenleza.common.widget.SeekBar1DirIntKt;

import app.log.Logger2;

import app.color.OnIndexChangedListener;

import app.filter.ui.OnIndexSelectedListener;
import app.filter.ui.SeekBar1DirIntListener;

import brush.BrushFactory;
import app.paint.PaintState;
import app.sticker.LineShape;
import app.sticker.ShapeEditorState;
import app.sticker.StrokeStyle;
import app.sticker.TextEditorState;

public final class SizeSeekListener implements SeekBar1DirIntListener, OnIndexChangedListener, OnIndexSelectedListener {
    public final int mode;
    public final SbLineView lineView;

    public SizeSeekListener(SbLineView lineView, int mode) {
        this.mode = mode;
        this.lineView = lineView;
    }

    @Override
    public final void onSelected(int i) {
        switch (this.mode) {
            default:
                SbLineView sbLineView = lineView;
                LineShape picture = sbLineView.selectionController.getSelectedPicture();
                if (picture == null) {
                    return;
                }
                PaintState paintState = picture.strokeStyle;
                // The path effect is rebuilt, from the new level and the stroke style's halfWidth,
                // only when the level changes; strokeStyle.style must be a StrokeStyle or the cast
                // throws.
                if (paintState.level != i) {
                    paintState.level = i;
                    picture.strokePaint.setPathEffect(BrushFactory.createPathEffect(i, ((StrokeStyle) picture.strokeStyle.style).halfWidth));
                    sbLineView.invalidate();
                    return;
                }
                return;
            case 5:
                lineView.selectionController.castToLine();
                return;
        }
    }

    @Override
    public final void onIndexChanged(int i) {
        switch (this.mode) {
            case 1:
                lineView.selectionController.castToLine();
                return;
            default:
                lineView.selectionController.castToPlainItem();
                return;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar1DirIntKt seekBar1DirIntKt, int i) {
        switch (this.mode) {
            case 7:
                SbLineView sbLineView = lineView;
                LineShape picture = sbLineView.selectionController.getSelectedPicture();
                // Mode 7 skips the call when the stroke style already holds level i; setWidthLevel
                // sets the width itself.
                if (picture != null && i != ((StrokeStyle) picture.strokeStyle.style).level) {
                    picture.setWidthLevel(i);
                    sbLineView.invalidate();
                    return;
                }
                return;
            default:
                // The default label covers every mode without its own case, so any mode other than
                // 0, 2, 4 and 7 edits the selected text's stroke width.
                Logger2.log(i, "Inner progress = ", "log");
                SbLineView sbLineView2 = lineView;
                ShapeEditorState editor = sbLineView2.selectionController.getSelectedText();
                if (editor != null) {
                    StrokeStyle style = (StrokeStyle) editor.shapePaint.style;
                    if (i != style.level) {
                        float scale = editor.sizeState.scale;
                        style.level = i;
                        // width grows linearly with i and the editor's scale; for example i = 40
                        // and scale = 100 give 40 * 0.005 * 100 = 20, so halfWidth is 10.
                        style.width = i * 0.005f * scale;
                        style.halfWidth = style.width * 0.5f;
                        // The size is refreshed first and the layout second, both before
                        // invalidate, so the redraw follows both updates.
                        editor.refreshSize();
                        editor.refreshLayout(false);
                        sbLineView2.invalidate();
                        return;
                    }
                    return;
                }
                return;
            case 0:
                Logger2.log(i, "Inner progress = ", "log");
                SbLineView sbLineView3 = lineView;
                TextEditorState textEditor = sbLineView3.selectionController.getSelectedGroup();
                // Mode 0 compares with getLineMetrics().level and applies the change through
                // setLetterSpacing.
                if (textEditor != null && i != textEditor.getLineMetrics().level) {
                    textEditor.setLetterSpacing(i);
                    sbLineView3.invalidate();
                    return;
                }
                return;
            case 2:
                // Mode 2 ignores the value and only calls castToOverlay.
                lineView.selectionController.castToOverlay();
                return;
            case 4:
                lineView.selectionController.castToPlainItem();
                // always ends in a NullPointerException
                throw null;
        }
    }

    private final void onTrackCancel(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackEdge(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackFling(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackHold(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackIdle(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackLock(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackMove(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackReset(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackSnap(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    private final void onTrackStart(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    /**
     * Tracking start and stop do nothing; all work happens in the progress, selection and index
     * events.
     */
    @Override
    public final void onStartTracking(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    @Override
    public final void onStopTracking(SeekBar1DirIntKt seekBar1DirIntKt) {
    }
}
