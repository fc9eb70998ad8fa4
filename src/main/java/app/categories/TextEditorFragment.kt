/*
 * Hosts a text editing screen: onAttach takes listener, banner and font sources from the host,
 * then onCreateView builds an EditorBinding from required child views and fills it from the
 * arguments. Those arguments set the starting text, the alignment, the typeface indexes and the
 * pro flag. The title bar, keyboard button, font list header and folder rows all route to
 * ClickHandler with a numeric code, while the alignment strip and list use their own listeners.
 * The typeface lookup needs the font manager from onAttach, so attach must come first. The banner
 * exists only for a non-pro user whose host supplies an ad unit source, and it follows pause,
 * resume and detach.
 */
package app.categories

import ads.AdBannerHolder
import ads.AdBannerManager
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import app.actionbar.ActionBarBinding
import app.alignment.AlignmentAdapter
import app.camera.ActionClickListener
import app.editor.EditorBinding
import app.folders.FolderListBinding
import app.icons3.AdsDrawable
import app.icons3.CheckIcon
import app.sheets.BaseFragment
import app.shape.GlyphIcon
import app.shape.PatternLayer
import app.shape.StrokeIcon
import app.symbols.ThanksIcon
import app.ui.actions.FontManager
import com.fenleza.common.widget.ActionLayerKt
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt
import com.fenleza.pinstaphoto.R

class TextEditorFragment : BaseFragment() {
    var hostListener: HostListener? = null
    var toast: Toast? = null
    var bannerHost: AdBannerManager? = null
    var bannerController: AdBannerHolder? = null

    /**
     * The ad is paused before super.onPause, and onResume resumes it only after super.onResume.
     */
    override fun onPause() {
        bannerController?.pauseAd()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bannerController?.resumeAd()
    }

    /**
     * Fixed transition length of 200 that BaseFragment reads through this override.
     */
    override fun getTransitionDuration(): Int {
        return 200
    }

    /**
     * Set in onCreateView and cleared only in onDestroy; binding throws NullPointerException
     * whenever this is null, while textEditorBinding returns the null.
     */
    var _binding: EditorBinding? = null
    val binding get() = _binding!!
    val textEditorBinding get() = _binding

    override fun onDestroyView() {
        binding.listView.adapter = null
        super.onDestroyView()
        super.onDestroyView()
    }

    var fontAdapter: FontListAdapter? = null
    lateinit var headerView: View
    var fontManager: FontManager? = null
    var isPro = false

    lateinit var inputMethodManager: InputMethodManager

    /**
     * -1 means no index; onCreateView uses whichever of these two is set, checking the inside
     * index first.
     */
    var insideTypefaceIndex = -1
    var extTypefaceIndex = -1

    // 0 = left, 1 = centered, 2 = right
    var alignment = 1

    /**
     * Built in onCreateView with the current alignment as its selection, so it starts out matching
     * the gravity set by applyAlignment.
     */
    lateinit var alignmentAdapter: AlignmentAdapter
    var requestCode = -1

    /**
     * Maps alignment to the text field's gravity; any value other than 0, 1 or 2 leaves the
     * gravity as it was.
     */
    fun applyAlignment() {
        when (alignment) {
            0 -> binding.text.gravity = Gravity.LEFT
            1 -> binding.text.gravity = Gravity.CENTER_HORIZONTAL
            2 -> binding.text.gravity = Gravity.RIGHT
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each as? cast leaves the field null when the context does not implement that interface,
        // so a host may offer any subset.
        hostListener = context as? HostListener
        bannerHost = context as? AdBannerManager
        // fontManager stays null unless the host is a FontPickerHost. Such a host must also be a
        // CalnelixPhotoActivityKt, or the cast throws ClassCastException.
        fontManager = (context as? FontPickerHost)?.let { (it as CalnelixPhotoActivityKt).fontManager }
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.main2_text_editor_layout, parent, false)

        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        val actionLayer = findRequired<ActionLayerKt>(R.id.text_action_layer)
        val bannerContainer = findRequired<RelativeLayout>(R.id.ad_container)
        val icon1 = findRequired<ImageView>(R.id.font_switch_folder)
        val icon2 = findRequired<ImageView>(R.id.font_switch_inside)
        val icon3 = findRequired<ImageView>(R.id.keyboard_button)
        val folderBinding = FolderListBinding.bind(findRequired<View>(R.id.fonts_folder_row))
        val text = findRequired<EditText>(R.id.text_input)
        findRequired<TextView>(R.id.fonts_label)
        val scrollView = findRequired<ScrollView>(R.id.text_scroll)
        val listView = findRequired<ListView>(R.id.fonts_list)
        // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
        // otherwise.
        val root = view as LinearLayout
        val actionBar = ActionBarBinding.bind(findRequired<View>(R.id.title_bar_flipper))
        _binding = EditorBinding(
            root, actionLayer, bannerContainer, icon1, icon2, icon3,
            folderBinding, text, scrollView, listView, actionBar
        )

        // When the arguments are null, the view is returned with only the bindings set. inputMethodManager,
        // alignmentAdapter and headerView then stay uninitialized and throw if read, and no
        // listeners, typeface or banner are set up.
        val args = arguments ?: return root
        alignment = args.getInt("alignment", 1)
        insideTypefaceIndex = args.getInt("insideTypefaceIndex", -1)
        extTypefaceIndex = args.getInt("extTypefaceIndex", -1)
        // Unlike the other reads this has no explicit default, so a missing key gives 0, not the
        // field's initial -1.
        requestCode = args.getInt("requestCode")
        isPro = args.getBoolean("isPro", false)

        inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val titleBar = binding.actionBar
        titleBar.strokeButton.setImageDrawable(AdsDrawable(StrokeIcon(), StrokeIcon(), StrokeIcon(), 0.8f, 0.68f, 0.8f))
        titleBar.checkButton.setImageDrawable(
            AdsDrawable(CheckIcon(Color.WHITE), CheckIcon(Color.WHITE), CheckIcon(Color.WHITE), 0.8f, 0.68f, 0.8f)
        )
        titleBar.title.setText(R.string.text_actions_3)
        titleBar.strokeButton.setOnClickListener(ClickHandler(this, 0))
        titleBar.checkButton.setOnClickListener(ClickHandler(this, 1))

        // A missing content key gives an empty editor rather than null text.
        val value = args.getString("content") ?: ""
        // Example: insideTypefaceIndex 3 gives asset typeface 3 even when extTypefaceIndex is also
        // set; with both at -1 the inside index becomes 0. Every branch throws through !! when
        // fontManager is null.
        when {
            insideTypefaceIndex != -1 -> binding.text.typeface =
                fontManager!!.getAssetTypefaceAt(insideTypefaceIndex)
            extTypefaceIndex != -1 -> binding.text.typeface =
                fontManager!!.getTypefaceAt(extTypefaceIndex)
            else -> {
                insideTypefaceIndex = 0
                binding.text.typeface =
                    fontManager!!.getAssetTypefaceAt(insideTypefaceIndex)
            }
        }
        binding.text.setText(value)

        // The alignment strip starts on the alignment read from the arguments, and
        // ActionClickListener with code 1 handles taps on it.
        alignmentAdapter = AlignmentAdapter().apply {
            selectedAlignment = alignment
        }
        binding.actionLayer.setAdapter(alignmentAdapter)
        binding.actionLayer.setOnActionClickListener(ActionClickListener(1, this))
        applyAlignment()

        // The background and image each get three states with their own scale factors, and tapping
        // sends code 2 to ClickHandler.
        binding.icon3.background = AdsDrawable(
            GlyphIcon(0xEE555555.toInt(), 2), GlyphIcon(0xFF46659E.toInt(), 2), GlyphIcon(0xFF46659E.toInt(), 2),
            1.0f, 1.0f, 1.0f
        )
        binding.icon3.setImageDrawable(
            AdsDrawable(
                PatternLayer(20, 0.toShort()), PatternLayer(20, 0.toShort()), PatternLayer(20, 0.toShort()),
                0.8f, 0.68f, 0.8f
            )
        )
        binding.icon3.setOnClickListener(ClickHandler(this, 2))

        // Showing the header is switched on before the adapter is given to the list.
        fontAdapter = FontListAdapter(this, requireContext()).apply {
            showHeader = true
        }
        binding.listView.adapter = fontAdapter
        binding.listView.onItemClickListener = SwitchItemClickListener(2, this)

        // The header is inflated with the list as parent for layout parameters but is not attached
        // here; its row sends code 3.
        headerView = inflater.inflate(R.layout.helper_show_all_value_layout, binding.listView, false)
        FolderListBinding.bind(headerView).let { header ->
            header.icon.setImageDrawable(
                AdsDrawable(
                    PatternLayer(0xFF378035.toInt(), 18), PatternLayer(-1, 18), PatternLayer(-1, 18),
                    1.0f, 0.85f, 1.0f
                )
            )
            header.row.setOnClickListener(ClickHandler(this, 3))
        }

        binding.icon1.setImageDrawable(AdsDrawable(ThanksIcon(1), ThanksIcon(1), ThanksIcon(1), 1.0f, 0.85f, 1.0f))
        binding.icon2.setImageDrawable(
            AdsDrawable(
                PatternLayer(19, 0.toShort()), PatternLayer(19, 0.toShort()), PatternLayer(19, 0.toShort()),
                1.0f, 0.85f, 1.0f
            )
        )
        binding.icon2.setOnClickListener(ClickHandler(this, 4))
        binding.icon1.setOnClickListener(ClickHandler(this, 5))

        binding.folderBinding.icon.setImageDrawable(
            AdsDrawable(
                PatternLayer(0xFF378035.toInt(), 18), PatternLayer(-1, 18), PatternLayer(-1, 18),
                1.0f, 0.85f, 1.0f
            )
        )
        binding.folderBinding.row.setOnClickListener(ClickHandler(this, 6))

        // Runs the code 4 handler once during creation, before the view is returned, so the state
        // that click sets up is in place from the start.
        binding.icon2.performClick()

        // A banner is created only when the host is an AdBannerManager, the user is not pro and
        // adUnitIdSource is non-null; otherwise bannerController stays null and the lifecycle
        // calls on it do nothing.
        bannerHost?.takeIf { !isPro }
            ?.adUnitIdSource?.let {
                bannerController = AdBannerHolder(binding.bannerContainer, it, bannerHost!!.isAdsEnabled)
            }
        return binding.root
    }

    override fun onDetach() {
        // Detach releases the adapter helper, the banner and the font manager and cancels any
        // pending toast, since these can outlive the view.
        fontAdapter?.helper?.recycle()
        bannerController?.destroyAd()
        fontManager = null
        toast?.cancel()
        super.onDetach()
    }

    override fun onDestroy() {
        // Releasing the binding here keeps it usable in onDestroyView, which still reads
        // binding.listView; any later read of binding throws.
        _binding = null
        super.onDestroy()
    }
}
