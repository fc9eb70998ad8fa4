/*
 * Fills image1 to image3 of the bottom pointer sheet with the start, middle and end icons.
 * bindContent is final, so subclasses supply only the drawables.
 */
package app.sheets

import android.graphics.drawable.Drawable
import app.databinding.SheetBinding

abstract class TriIconSheetFragment : PointerSheetFragment() {
    abstract fun getStartIcon(): Drawable
    abstract fun getMiddleIcon(): Drawable
    abstract fun getEndIcon(): Drawable

    final override fun bindContent(binding: SheetBinding) {
        binding.image1.setImageDrawable(getStartIcon())
        binding.image2.setImageDrawable(getMiddleIcon())
        binding.image3.setImageDrawable(getEndIcon())
    }
}
