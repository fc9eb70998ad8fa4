/*
 * Top-anchored counterpart of PointerSheetFragment. It inflates the top pointer layout, applies
 * the "topMargin" and "pointerPosX" arguments, draws the badge, card and pointer shapes, and fixes
 * the title to sketch_label. Subclasses provide only bindContent. Unlike the bottom variant, it
 * attaches the button listener after bindContent, and onDestroyView clears the binding before
 * calling super.
 */
package app.sheets

import com.fenleza.pinstaphoto.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.camera.ClickListener
import app.databinding.SheetBinding
import app.icons3.BadgeIcon
import app.icons3.CardBackground
import app.icons3.PointerIcon

abstract class TopMarginSheetFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window.
     */
    var binding: SheetBinding? = null

    abstract fun bindContent(binding: SheetBinding)

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_pointer_top, container, false)

        // a missing view is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val button = ViewBindings.findChildViewById<TextView>(view, R.id.button) ?: missingView(R.id.button)
        // Only verifies that the content layout exists.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.content) ?: missingView(R.id.content)
        val rootLayout = view as FrameLayout
        val image1 = ViewBindings.findChildViewById<ImageView>(view, R.id.image1) ?: missingView(R.id.image1)
        val image2 = ViewBindings.findChildViewById<ImageView>(view, R.id.image2) ?: missingView(R.id.image2)
        val image3 = ViewBindings.findChildViewById<ImageView>(view, R.id.image3) ?: missingView(R.id.image3)
        val image4 = ViewBindings.findChildViewById<ImageView>(view, R.id.badge_top) ?: missingView(R.id.badge_top)
        val image5 = ViewBindings.findChildViewById<ImageView>(view, R.id.pointer) ?: missingView(R.id.pointer)
        val containerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container) ?: missingView(R.id.container)
        val backgroundLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.background) ?: missingView(R.id.background)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: missingView(R.id.title)
        // Here image4 is the top badge and image5 the pointer, so the same SheetBinding slots hold
        // different views than in the bottom sheet.
        val binding = SheetBinding(
            rootLayout, button, rootLayout, image1, image2, image3, image4, image5,
            containerLayout, backgroundLayout, title
        )
        this.binding = binding

        // top margin (from args)
        val topMargin = arguments?.getInt("topMargin", 0) ?: 0
        // A missing topMargin argument, or no bundle, gives a margin of 0. The params are
        // reassigned so the change takes effect.
        val layoutParams = binding.container.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = topMargin
        binding.container.layoutParams = layoutParams

        // shapes
        val posX = arguments?.getFloat("pointerPosX", 0f) ?: 0f

        val size = resources.getDimension(R.dimen.menu_icon_size)
        val padding = resources.getDimension(R.dimen.menu_icon_padding)
        val radius = resources.getDimension(R.dimen.menu_radius)

        // The badge gets 0 as its final argument and the pointer gets 1, the opposite of
        // PointerSheetFragment.
        binding.image4.setImageDrawable(BadgeIcon(size, padding, radius, 0))
        ViewCompat.setBackground(binding.background, CardBackground(size, padding))

        binding.image5.setImageDrawable(
            PointerIcon(
                size,
                padding,
                posX,
                resources.getDimension(R.dimen.menu_inset),
                resources.getDimension(R.dimen.menu_pointer_height),
                radius,
                1
            )
        )

        // go bind the rest for the "content"
        binding.title.setText(R.string.sketch_label)
        // bindContent runs before the button listener is attached, so any button listener it sets
        // is replaced by ClickListener(6, this).
        bindContent(binding)

        // button
        binding.button.setOnClickListener(ClickListener(6, this))

        return binding.root
    }

    /**
     * Because this method is final, the value is 0 for every subclass.
     */
    final override fun getContentHeight(): Int = 0

    final override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
