/*
 * Hosts a color picker with two panels: a hexadecimal keypad and a color map panel with a hue seek
 * bar and an SvColorMapKt view. onCreateView reads inputColor and forColor2Color from the
 * arguments. It builds the keypad into a ResourceHolder kept in colorModel and the map into a
 * FolderLoadState kept in colorView. It then wires both title bars to PickerActionListener
 * instances that differ only by an integer code. Only the map panel is added to the root at first.
 * onDestroyView recycles the map and hue bitmaps and drops both panels, while binding lives on
 * until onDestroy.
 */
package colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.camera.ActionClickListener
import app.camera.ClickListener
import app.icons2.PathIcon
import app.icons3.AdsDrawable
import app.icons3.InputBackgroundDrawable
import app.loader.ActivityHolder
import app.photo.ResourceHolder
import app.sheets.BaseFragment
import app.shape.GlyphIcon
import app.ui.actions.FolderLoadState
import app.tabs.TabStyleBarsContainer
import androidx.viewbinding.ViewBindings
import com.fenleza.color.widget.HueSeekBarV0Kt
import com.fenleza.color.widget.SvColorMapKt
import databinding.ColorMapBinding
import databinding.HexInputBinding
import app.ui.ClipHost
import com.fenleza.pinstaphoto.R

class ColorPickerFragment : BaseFragment {

    /**
     * Created in onCreateView and cleared only in onDestroy, so it still points at the old root
     * between onDestroyView and onDestroy.
     */
    @JvmField
    var binding: ClipHost? = null

    var hostContext: Context? = null

    /**
     * Null when the attached context does not implement IndexedItemClickListener.
     */
    var listener: IndexedItemClickListener? = null

    /**
     * Assigned in onCreateView before it is used to add the map panel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mHexInputLayoutParams: LinearLayout.LayoutParams

    @JvmField
    var sliderLayoutParams: LinearLayout.LayoutParams? = null

    /**
     * Set in onCreateView and nulled in onDestroyView, so the !! reads of it are only valid while
     * the view exists.
     */
    @JvmField
    var colorView: FolderLoadState? = null
    @JvmField
    var colorModel: ResourceHolder? = null

    @JvmField
    var tabIndex: Int = 0

    var toast: Toast? = null

    /**
     * Cancels any toast still showing, so it does not outlive the stopped fragment.
     */
    override fun onStop() {
        toast?.cancel()
        super.onStop()
    }

    /**
     * The default arguments are a white input color with forColor2Color on. If a later
     * setArguments bundle lacks these keys, they read as 0 and false in onCreateView.
     */
    constructor() : super() {
        val bundle = Bundle()
        bundle.putInt("inputColor", Color.WHITE)
        bundle.putBoolean("forColor2Color", true)
        setArguments(bundle)
    }

    override fun getThemeResId(): Int {
        return 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.hostContext = context
        this.listener = context as? IndexedItemClickListener
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val rootView = inflater.inflate(R.layout.color_picker_layout, container, false)
            ?: throw NullPointerException("rootView")
        val binding = ClipHost(7, rootView as LinearLayout)
        this.binding = binding

        // Both panel sizes are read from dimension resources in pixels.
        val resources0 = this.resources
        val w0 = resources0.getDimensionPixelSize(R.dimen.color_hex_panel_width)
        val h0 = resources0.getDimensionPixelSize(R.dimen.color_hex_panel_height)
        mHexInputLayoutParams = LinearLayout.LayoutParams(w0, h0)
        val w1 = resources0.getDimensionPixelSize(R.dimen.color_map_panel_width)
        val h1 = resources0.getDimensionPixelSize(R.dimen.color_map_panel_height)
        sliderLayoutParams = LinearLayout.LayoutParams(w1, h1)

        val bundle0 = requireArguments()
        val inputColor = bundle0.getInt("inputColor")
        val forColor2Color = bundle0.getBoolean("forColor2Color")

        // Produces six lowercase hex digits of the RGB bits, with alpha masked off and zero
        // padding. For example, Color.WHITE (0xFFFFFFFF) gives "ffffff" and 0xFF0000FF gives
        // "0000ff". The text is empty when forColor2Color is false.
        val text: String = if (forColor2Color) {
            String.format("%06x", inputColor and 0xFFFFFF)
        } else
            ""

        //view for model
        val hexView = inflater.inflate(R.layout.hex_input_layout, container, false)
        // Each lookup throws with the resource name if the keypad layout lacks that id, so a
        // layout change fails when the view is created rather than on the first tap.
        val key0 = requireChildView(hexView, R.id.hex_key_0) as TextView
        val key1 = requireChildView(hexView, R.id.hex_key_1) as TextView
        val key2 = requireChildView(hexView, R.id.hex_key_2) as TextView
        val key3 = requireChildView(hexView, R.id.hex_key_3) as TextView
        val key4 = requireChildView(hexView, R.id.hex_key_4) as TextView
        val key5 = requireChildView(hexView, R.id.hex_key_5) as TextView
        val key6 = requireChildView(hexView, R.id.hex_key_6) as TextView
        val key7 = requireChildView(hexView, R.id.hex_key_7) as TextView
        val key8 = requireChildView(hexView, R.id.hex_key_8) as TextView
        val key9 = requireChildView(hexView, R.id.hex_key_9) as TextView
        val keyA = requireChildView(hexView, R.id.hex_key_a) as TextView
        val keyB = requireChildView(hexView, R.id.hex_key_b) as TextView
        val backspaceButton = requireChildView(hexView, R.id.bar_middle_button) as ImageView
        val keyC = requireChildView(hexView, R.id.hex_key_c) as TextView
        val optionButton = requireChildView(hexView, R.id.hex_option_button) as ImageView
        val keyD = requireChildView(hexView, R.id.hex_key_d) as TextView
        val keyE = requireChildView(hexView, R.id.hex_key_e) as TextView
        val keyF = requireChildView(hexView, R.id.hex_key_f) as TextView
        val hexRoot = hexView as LinearLayout
        val valueText = requireChildView(hexView, R.id.hex_value_text) as TextView
        val inputLayout = requireChildView(hexView, R.id.hex_input_layout) as LinearLayout
        val toolBar = TabStyleBarsContainer.bind(requireChildView(hexView, R.id.title_bar_flipper))
        val mainObject = HexInputBinding(
            hexRoot,
            key0,
            key1,
            key2,
            key3,
            key4,
            key5,
            key6,
            key7,
            key8,
            key9,
            keyA,
            keyB,
            backspaceButton,
            keyC,
            optionButton,
            keyD,
            keyE,
            keyF,
            valueText,
            inputLayout,
            toolBar
        )

        // The model holds the keypad binding in first, the starting text in second and a holder
        // for the keypad title bar in third. updateText is called only after all three are set.
        val model = ResourceHolder()
        model.first = mainObject
        val hexToolBar = mainObject.toolBar
        model.third = ActivityHolder(hexToolBar)
        (hexToolBar.titleView as TextView).text = "HEX"
        model.second = text
        mainObject.inputLayout.background = InputBackgroundDrawable()

        // The normal and selected glyphs share the same gray; the pressed glyph is white.
        val tabsNormalIcon = GlyphIcon(0xFF888888.toInt(), 3)
        val tabsSelectedIcon = GlyphIcon(0xFF888888.toInt(), 3)
        val tabsPressedIcon = GlyphIcon(0xFFFFFFFF.toInt(), 3)
        val drawable = AdsDrawable(
            tabsNormalIcon,
            tabsSelectedIcon,
            tabsPressedIcon,
            1f,
            0.85f,
            1f
        )
        mainObject.optionButton.setImageDrawable(drawable)
        mainObject.optionButton.setOnClickListener(ClickListener(4, model))

        model.updateText()

        val drawable2 = AdsDrawable(
            PathIcon(
                0xFF000000.toInt(),
                22
            ),
            PathIcon(0xFFFFFFFF.toInt(), 22),
            PathIcon(0xFFFFFFFF.toInt(), 22),
            1f,
            0.85f,
            1f
        )
        mainObject.backspaceButton.setImageDrawable(drawable2)

        // A single listener instance, built with code 6 and the model, is shared by 17 views: the
        // backspace button and all sixteen digit keys.
        val tabsClickListener = ActionClickListener(6, model)
        val arrayOfTabs = arrayOf(
            mainObject.backspaceButton,
            mainObject.key0,
            mainObject.key1,
            mainObject.key2,
            mainObject.key3,
            mainObject.key4,
            mainObject.key5,
            mainObject.key6,
            mainObject.key7,
            mainObject.key8,
            mainObject.key9,
            mainObject.keyA,
            mainObject.keyB,
            mainObject.keyC,
            mainObject.keyD,
            mainObject.keyE,
            mainObject.keyF
        )
        for (i in arrayOfTabs.indices) arrayOfTabs[i].setOnClickListener(tabsClickListener)
        // Stored only after every keypad listener is attached; the event wiring below reads it
        // back with !!.
        this.colorModel = model

        //view for color
        val colorMapView = inflater.inflate(R.layout.color_map_layout, container, false)
        val frameLayout = requireChildView(colorMapView, R.id.color_map_frame) as FrameLayout
        val colorMapRoot = colorMapView as LinearLayout
        val hueSeekBar = requireChildView(colorMapView, R.id.hue_seek_bar) as HueSeekBarV0Kt
        val hueLabel = requireChildView(colorMapView, R.id.hue_label) as TextView
        val mapLabel = requireChildView(colorMapView, R.id.map_label) as TextView
        val svColorMap = requireChildView(colorMapView, R.id.sv_color_map) as SvColorMapKt
        val colorToolBar = TabStyleBarsContainer.bind(requireChildView(colorMapView, R.id.title_bar_flipper))
        val valueLabel = requireChildView(colorMapView, R.id.color_value_label) as TextView
        val colorMapBinding = ColorMapBinding(
            colorMapRoot,
            frameLayout,
            hueSeekBar,
            hueLabel,
            mapLabel,
            svColorMap,
            colorToolBar,
            valueLabel
        )
        // Receives the raw inputColor and forColor2Color, not the hex text built above.
        val colorView = FolderLoadState(
            colorMapBinding,
            inputColor,
            forColor2Color
        )
        this.colorView = colorView

        //events
        val changeListener = PickerActionListener(this, 0)
        (colorModel!!.third as ActivityHolder).setListener(changeListener)
        (this.colorView!!.barHolder as ActivityHolder).setListener(changeListener)
        val hexRightListener = PickerActionListener(this, 1)
        (((colorModel!!.third as ActivityHolder)
            .bar as TabStyleBarsContainer
        ).rightButton as ImageView
        ).setOnClickListener(hexRightListener)
        val hexLeftListener = PickerActionListener(this, 2)
        (((colorModel!!.third as ActivityHolder)
            .bar as TabStyleBarsContainer
        ).leftButton as ImageView
        ).setOnClickListener(hexLeftListener)
        val colorRightListener = PickerActionListener(this, 3)
        (((this.colorView!!.barHolder as ActivityHolder)
            .bar as TabStyleBarsContainer
        ).rightButton as ImageView
        ).setOnClickListener(colorRightListener)
        val colorLeftListener = PickerActionListener(this, 4)
        (((this.colorView!!.barHolder as ActivityHolder)
            .bar as TabStyleBarsContainer
        ).leftButton as ImageView
        ).setOnClickListener(colorLeftListener)

        // tabIndex is set to 0 while the map panel is the one attached to content below. The hex
        // panel is built but left detached and is reachable only through colorModel.
        tabIndex = 0

        (this.binding!!.content as LinearLayout).addView(
            (this.colorView!!.binding as ColorMapBinding).root as LinearLayout,
            mHexInputLayoutParams
        )

        // Returns the same LinearLayout that binding wraps, so the fragment's root view and
        // binding.content are one object.
        return this.binding!!.content as LinearLayout
    }

    // Throws like generated view bindings when a required child view is missing
    private fun requireChildView(root: View, id: Int): View {
        val found: View? = ViewBindings.findChildViewById(root, id)
        return found
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
    }

    override fun onDestroyView() {
        // Recycles the bitmaps held by the map and the hue bar and nulls each field, so no later
        // draw or cleanup touches a recycled bitmap. The let chains skip any bitmap that was never
        // created.
        colorView?.let {
            val colorMapBinding = it.binding as ColorMapBinding
            (colorMapBinding.svColorMap as SvColorMapKt).let { m ->
                m.mapBitmap?.let { b ->
                    b.recycle()
                    m.mapBitmap = null
                }
            }
            (colorMapBinding.hueSeekBar as HueSeekBarV0Kt).let { m ->
                m.barBitmap?.let { b ->
                    b.recycle()
                    m.barBitmap = null
                }
                m.thumbBitmap?.let { b ->
                    b.recycle()
                    m.thumbBitmap = null
                }
            }
        }
        // Dropped before super.onDestroyView, so the fragment keeps no panel references once its
        // views are gone.
        colorView = null
        colorModel = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, which ends the window in which binding outlives the view
        // hierarchy.
        binding = null
    }
}
