/*
 * Base for bottom-anchored menu sheets. onCreateView inflates the pointer layout, binds its views
 * into a SheetBinding, applies the "marginBottom" and "pointerPosX" arguments, and draws the
 * badge, card background and pointer shapes from menu dimensions. Subclasses supply only the title
 * resource and bindContent, which runs last with a fully prepared binding. View creation, teardown
 * and content height are final.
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

abstract class PointerSheetFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window.
     */
    var binding: SheetBinding? = null

    abstract fun getTitleResId(): Int
    abstract fun bindContent(binding: SheetBinding)

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_pointer_bottom, container, false)

        // a missing view is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val button = ViewBindings.findChildViewById<TextView>(view, R.id.button) ?: missingView(R.id.button)
        // The content layout is only checked for presence; it is not kept in the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.content) ?: missingView(R.id.content)
        val rootLayout = view as FrameLayout
        val image1 = ViewBindings.findChildViewById<ImageView>(view, R.id.image1) ?: missingView(R.id.image1)
        val image2 = ViewBindings.findChildViewById<ImageView>(view, R.id.image2) ?: missingView(R.id.image2)
        val image3 = ViewBindings.findChildViewById<ImageView>(view, R.id.image3) ?: missingView(R.id.image3)
        val image4 = ViewBindings.findChildViewById<ImageView>(view, R.id.pointer) ?: missingView(R.id.pointer)
        val image5 = ViewBindings.findChildViewById<ImageView>(view, R.id.badge_bottom) ?: missingView(R.id.badge_bottom)
        val containerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container) ?: missingView(R.id.container)
        val backgroundLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.background) ?: missingView(R.id.background)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: missingView(R.id.title)
        // rootLayout fills two slots. In this layout image4 is the pointer and image5 the bottom
        // badge, the reverse of TopMarginSheetFragment.
        val binding = SheetBinding(
            rootLayout, button, rootLayout, image1, image2, image3, image4, image5,
            containerLayout, backgroundLayout, title
        )
        this.binding = binding

        // A missing argument, or no arguments bundle at all, falls back to 0.
        val bottomMargin = arguments?.getInt("marginBottom", 0) ?: 0
        val posX = arguments?.getFloat("pointerPosX", 0f) ?: 0f

        // The container's params must be FrameLayout params for this cast to succeed. Reassigning
        // them is what applies the new margin.
        val layoutParams = binding.container.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
        binding.container.layoutParams = layoutParams

        binding.button.setOnClickListener(ClickListener(5, this))

        // The same icon size and padding feed all three shapes below, and the same radius feeds
        // the badge and the pointer.
        val iconSize = resources.getDimension(R.dimen.menu_icon_size)
        val iconPadding = resources.getDimension(R.dimen.menu_icon_padding)
        val corner = resources.getDimension(R.dimen.menu_radius)

        binding.image5.setImageDrawable(BadgeIcon(iconSize, iconPadding, corner, 1))
        ViewCompat.setBackground(binding.background, CardBackground(iconSize, iconPadding))
        // posX from the arguments goes to PointerIcon together with the inset and pointer-height
        // dimensions. Its final argument is 0 here and 1 in the top variant.
        binding.image4.setImageDrawable(
            PointerIcon(
                iconSize,
                iconPadding,
                posX,
                resources.getDimension(R.dimen.menu_inset),
                resources.getDimension(R.dimen.menu_pointer_height),
                corner,
                0
            )
        )

        binding.title.setText(getTitleResId())
        // Runs after the title is set and the button listener is attached, so a subclass may
        // override either.
        bindContent(binding)

        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun getContentHeight(): Int = 0
}
