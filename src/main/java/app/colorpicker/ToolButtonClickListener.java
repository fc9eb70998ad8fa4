/*
 * Handles taps on tool buttons whose Integer tag picks an action on the SbLineView's selection.
 * With mode 0 the tag moves the selected item within the controller's items list, and
 * selectedIndex is updated to follow it. With any other mode the tag scales, moves or rotates the
 * selected BaseItem. A view without an Integer tag does nothing. Any tap with an Integer tag ends
 * with invalidate, except in the transform branch when nothing is selected.
 */
package app.colorpicker;

import android.view.View;

import app.sticker.BaseItem;

public final class ToolButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final SbLineView lineView;

    public ToolButtonClickListener(SbLineView lineView, int mode) {
        this.mode = mode;
        this.lineView = lineView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                SbLineView sbLineView = lineView;
                BaseItem baseItem = sbLineView.selectionController.getSelectedBaseItem();
                // The transform branch needs a selected item; without one it returns before it
                // even reads the tag.
                if (baseItem == null) {
                    return;
                }
                Object tag = view.getTag();
                if (tag != null && tag instanceof Integer) {
                    // Moves step by scaledDensity: tags 2 to 5 call moveBy with plus or minus this
                    // factor on one axis, so with scaledDensity 3.0 tag 4 calls moveBy(-3.0, 0).
                    float f = view.getResources().getDisplayMetrics().scaledDensity;
                    int intValue = ((Number) tag).intValue();
                    float f2 = 0.1f;
                    float f3 = 10.0f;
                    // These are the default rotation steps. Tags 6, 8, 10 and 12 negate one of
                    // them and fall through to the next case, so tag 8 sets f3 to -10 and runs
                    // rotateBy(-10), while tag 9 runs rotateBy(10).
                    float f4 = 90.0f;
                    float f6 = 5.0f;
                    float f7 = 1.0f;
                    // tags 0-1 scale, 2-5 move, 6-13 rotate the selected item
                    switch (intValue) {
                        case 0:
                            // Scaling up has no upper bound; each tap adds 0.1 to userScale.
                            baseItem.setScale2(baseItem.userScale + 0.1f);
                            break;
                        case 1:
                            float f5 = baseItem.userScale;
                            // Scaling down stops at 0.1: userScale 0.15 becomes 0.05, which is
                            // raised back to 0.1, and at 0.1 or below the tap changes nothing.
                            if (f5 > 0.1f) {
                                f5 -= 0.1f;
                                baseItem.setScale2(f5 <= 0.1f ? f2 : f5);
                            }
                            break;
                        case 2:
                            baseItem.moveBy(0.0f, -1.0f * f);
                            break;
                        case 3:
                            baseItem.moveBy(0.0f, f);
                            break;
                        case 4:
                            baseItem.moveBy(-1.0f * f, 0.0f);
                            break;
                        case 5:
                            baseItem.moveBy(f, 0.0f);
                            break;
                        case 6:
                            f4 = -90.0f;
                        case 7:
                            baseItem.rotateBy((int) f4);
                            break;
                        case 8:
                            f3 = -10.0f;
                        case 9:
                            baseItem.rotateBy((int) f3);
                            break;
                        case 10:
                            f6 = -5.0f;
                        case 11:
                            baseItem.rotateBy((int) f6);
                            break;
                        case 12:
                            f7 = -1.0f;
                        case 13:
                            baseItem.rotateBy((int) f7);
                            break;
                    }
                    // The view is redrawn for any Integer tag, including values outside 0 to 13
                    // that change nothing.
                    sbLineView.invalidate();
                    return;
                }
                return;
            case 0:
                BaseItem removeAt;
                BaseItem removeAt2;
                BaseItem removeAt3;
                Object tag2 = view.getTag();
                if (tag2 != null && tag2 instanceof Integer) {
                    SbLineView sbLineView2 = lineView;
                    SbSelectionController sbSelectionController;
                    // tags: 0 to the end of the list, 1 to the start, 2 one step later, 3 one step earlier
                    switch (((Number) tag2).intValue()) {
                        case 0:
                            sbSelectionController = sbLineView2.selectionController;
                            // Requires 0 <= selectedIndex <= size - 2. The item is removed and
                            // appended, so with index 1 in [A, B, C, D] the list becomes [A, C, D,
                            // B] and the index becomes 3.
                            if (sbSelectionController.selectedIndex < sbSelectionController.items.size() - 1) {
                                int selectedIndex = sbSelectionController.selectedIndex;
                                if (selectedIndex >= 0) {
                                    removeAt = (BaseItem) sbSelectionController.items.remove(selectedIndex);
                                    sbSelectionController.items.add(removeAt);
                                    sbSelectionController.selectedIndex = sbSelectionController.items.size() - 1;
                                    break;
                                }
                            }
                            break;
                        case 1:
                            sbSelectionController = sbLineView2.selectionController;
                            if (sbSelectionController.selectedIndex < sbSelectionController.items.size()) {
                                // Index 0 is already first and a negative index means no
                                // selection, so both are skipped; otherwise the removed item is
                                // reinserted at position 0.
                                if (sbSelectionController.selectedIndex > 0) {
                                    removeAt2 = (BaseItem) sbSelectionController.items.remove(sbSelectionController.selectedIndex);
                                    sbSelectionController.selectedIndex = 0;
                                    sbSelectionController.items.add(0, removeAt2);
                                    break;
                                }
                            }
                            break;
                        case 2:
                            sbSelectionController = sbLineView2.selectionController;
                            if (sbSelectionController.selectedIndex >= 0 && sbSelectionController.selectedIndex < sbSelectionController.items.size() - 1) {
                                removeAt = (BaseItem) sbSelectionController.items.remove(sbSelectionController.selectedIndex);
                                // Removing first shortens the list, so inserting at selectedIndex
                                // + 1 puts the item one place later: index 1 in [A, B, C, D] gives
                                // [A, C, B, D] with index 2.
                                sbSelectionController.items.add(sbSelectionController.selectedIndex + 1, removeAt);
                                sbSelectionController.selectedIndex++;
                                break;
                            }
                            break;
                        case 3:
                            sbSelectionController = sbLineView2.selectionController;
                            if (sbSelectionController.selectedIndex < sbSelectionController.items.size()) {
                                if (sbSelectionController.selectedIndex > 0) {
                                    removeAt3 = (BaseItem) sbSelectionController.items.remove(sbSelectionController.selectedIndex);
                                    // Same pattern, one place earlier: index 2 in [A, B, C, D]
                                    // gives [A, C, B, D] with index 1, and index 0 or a negative
                                    // index is left alone.
                                    sbSelectionController.items.add(sbSelectionController.selectedIndex - 1, removeAt3);
                                    sbSelectionController.selectedIndex--;
                                    break;
                                }
                            }
                            break;
                    }
                    sbLineView2.invalidate();
                }
                return;
        }
    }
}
