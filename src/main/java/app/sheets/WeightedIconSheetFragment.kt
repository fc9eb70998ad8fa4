/*
 * A bottom pointer sheet whose three icons are laid out with weights 2, 1 and 2. Its middle icon
 * is a fixed, partly transparent PathIcon, so subclasses supply only the start and end drawables.
 */
package app.sheets

import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import app.databinding.SheetBinding
import app.icons2.PathIcon

abstract class WeightedIconSheetFragment : PointerSheetFragment() {
    abstract fun getStartIcon(): Drawable
    abstract fun getEndIcon(): Drawable

    final override fun bindContent(binding: SheetBinding) {
        val image1 = binding.image1
        val image2 = binding.image2
        val image3 = binding.image3

        val layoutParams1 = image1.layoutParams as LinearLayout.LayoutParams
        val layoutParams2 = image2.layoutParams as LinearLayout.LayoutParams
        val layoutParams3 = image3.layoutParams as LinearLayout.LayoutParams

        // LinearLayout splits spare space by weight, so the middle slot gets one fifth of it and
        // each outer slot gets two fifths.
        layoutParams1.weight = 2f
        layoutParams2.weight = 1f
        layoutParams3.weight = 2f

        // Reassigning the params requests a new layout that uses the changed weights.
        image1.layoutParams = layoutParams1
        image2.layoutParams = layoutParams2
        image3.layoutParams = layoutParams3

        image1.setImageDrawable(getStartIcon())
        // An alpha of 178 out of 255 gives about 70% opacity.
        image2.setImageDrawable(PathIcon(25, 0.toByte()).also { it.alpha = 178 })
        image3.setImageDrawable(getEndIcon())
    }
}
