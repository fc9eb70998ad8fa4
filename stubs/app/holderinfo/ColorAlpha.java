// Stand-in for the RecyclerView item-animation info type app.holderinfo.ColorAlpha: androidx ItemHolderInfo.
package app.holderinfo;

import androidx.recyclerview.widget.RecyclerView;

public class ColorAlpha extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
