/*
 * Handles clicks for the image viewer, with kind choosing the action. Kind 0 finishes the activity
 * and kind 2 returns to the grid. Kind 1 switches the grid to picking items: it flips to the next
 * view when the first one is showing, clears the checked positions, routes grid taps to the
 * selection listener and removes the long-click handler. Any other kind gathers the checked images
 * into extraItems and opens the delete dialog, or shows a toast when nothing was picked.
 */
package app.imageviewer;

import android.widget.Toast;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ViewFlipper;

import app.util.AppUtils;

import com.fenleza.pinstaphoto.R;
import com.fenleza.pinstaphoto.ui.ImageViewerActivityKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final ImageViewerActivityKt host;
    public ViewClickListener(ImageViewerActivityKt host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        int k = kind;
        ImageViewerActivityKt a = host;
        switch (k) {
            case 0: {
                int zeroValue = ImageViewerActivityKt.zeroValue;
                a.finish();
                break;
            }
            case 1: {
                if (a.viewBinding != null) {
                    ViewFlipper flipper = (ViewFlipper) a.viewBinding.flipper;
                    // The flip happens only from child 0, with 300 ms animations, so a second
                    // click while already flipped does not move further.
                    if (flipper.getDisplayedChild() == 0) {

                        if (a.viewBinding != null) {
                            AppUtils.setFlipAnimations(flipper, 300, 300);

                            if (a.viewBinding != null) {
                                flipper = (ViewFlipper) a.viewBinding.flipper;
                                flipper.showNext();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                        }
                    }

                    // This runs whether or not a flip happened, so picking starts with nothing
                    // checked.
                    a.checkedPositions.clear();

                    // Taps now go to the activity's itemSelectListener, and long clicks get no
                    // handler.
                    if (a.viewBinding != null) {
                        ((GridView) a.viewBinding.gridView).setOnItemClickListener(a.itemSelectListener);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    }
                    if (a.viewBinding != null) {
                        ((GridView) a.viewBinding.gridView).setOnItemLongClickListener(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                }
                break;
            }
            case 2: {
                int zeroValue = ImageViewerActivityKt.zeroValue;
                a.returnToGrid();
                break;
            }
            default: {
                SparseBooleanArray sba = a.checkedPositions;
                int sbaSize = sba.size();
                ArrayList deleteList = a.extraItems;
                // extraItems is shared and reused, so it is emptied first to drop images from an
                // earlier request.
                deleteList.clear();

                // Only entries set to true count, and each key is a grid position; for example,
                // {2: true, 5: false, 7: true} adds images 2 and 7 in that order.
                for (int index = 0; index < sbaSize; index++) {
                    if (sba.valueAt(index)) {
                        int pos = sba.keyAt(index);
                        deleteList.add(a.imageInfos.get(pos));
                    }
                }

                // The selection is cleared before the dialog opens, so the chosen items survive
                // only in extraItems.
                sba.clear();

                // If nothing was picked, a toast is shown; otherwise dialog 101 opens with
                // DeleteMultiple set to true.
                if (deleteList.size() == 0) {
                    a.showToast(R.string.select_something, Toast.LENGTH_SHORT);
                } else {
                    Bundle args = new Bundle();
                    args.putBoolean("DeleteMultiple", true);
                    a.showAppDialog(101, args);
                }
                break;
            }
        }
    }
}
