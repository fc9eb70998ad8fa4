/*
 * Builds a grid picker of style glyphs from the fragment arguments. onCreateView inflates the
 * layout, checks that each required child view exists, wraps the views in a FilterViewHolder, then
 * fills a GridView through a MixedAdapter. The arguments supply the mode, the title and an int
 * array of styles; with no arguments, only the bare views are returned. The attaching Context
 * becomes the listener when it implements StyleListener, and the binding is held only between
 * onCreateView and onDestroyView.
 */
package app.categories

import androidx.viewbinding.ViewBindings
import brush.BrushFactory
import app.camera.ClickListener
import app.colorpicker.MixedAdapter
import app.filter.FilterViewHolder
import app.filter.ui.ContainerSize
import app.icons3.AdsDrawable
import app.sheets.BaseFragment
import com.google.android.gms.internal.play_billing.AppHelpers
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.min
import com.fenleza.pinstaphoto.R

class StylePickerFragment : BaseFragment() {
	/**
	 * Stays null when the host Context does not implement StyleListener, because the safe cast
	 * yields null instead of throwing.
	 */
	var listener: StyleListener? = null

	override fun getLayoutId(): Int = 0

	override fun onAttach(context: Context) {
		super.onAttach(context)
		listener = context as? StyleListener
	}

	/**
	 * Defaults to 3 and is overwritten from the "sbCaiStyle" argument; only modes 3 and 4 produce
	 * grid items.
	 */
	var styleMode: Int = 3
	private var binding: FilterViewHolder? = null
	var itemStyles: IntArray? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
	): View {
		val view = inflater.inflate(R.layout.style_picker_layout, container, false)
		// A lookup that returns null throws this exception with the resource name, so a layout
		// missing the view fails during inflation.
		fun missingView(id: Int) =
			NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
		val btnBack = ViewBindings.findChildViewById<View>(view, R.id.promo_primary_button) as TextView?
			?: throw missingView(R.id.promo_primary_button)
		ViewBindings.findChildViewById<View>(view, R.id.style_picker_content) as LinearLayout?
			?: throw missingView(R.id.style_picker_content)
		val layout = view as FrameLayout
		val gridView = ViewBindings.findChildViewById<View>(view, R.id.style_grid) as GridView?
			?: throw missingView(R.id.style_grid)
		val titleView = ViewBindings.findChildViewById<View>(view, R.id.title_bar_flipper) as TextView?
			?: throw missingView(R.id.title_bar_flipper)
		binding = FilterViewHolder(layout, btnBack, layout, gridView, titleView, 1)
		val args = arguments
		// With no arguments, the title, the back-button handler and the grid all stay unset.
		if (args == null) {
			return binding!!.root
		}

		// 类型
		styleMode = args.getInt("sbCaiStyle", 3)

		// 标题
		val titleText = args.getString("titleLabel")
			?: resources.getString(R.string.brush_title_tips)
		binding!!.titleTextView.text = titleText
		binding!!.btnBack.setOnClickListener(ClickListener(2, this))

		// 样式
		itemStyles = args.getIntArray("itemStyles")!!

		// 赋值
		val ids = ArrayList<AdsDrawable>()
		// The "itemStyles" argument is required, because the non-null assertion above throws when
		// it is absent. Mode 3 takes glyphs from BrushFactory and mode 4 from AppHelpers, and each
		// style reuses one glyph in all three slots. Any other mode leaves ids empty, so the grid
		// gets zero columns.
		if (styleMode == 3) {
			for (style in itemStyles!!) {
				ids.add(AdsDrawable(BrushFactory.glyphFor(style), BrushFactory.glyphFor(style),
					BrushFactory.glyphFor(style), 1.0f, 0.85f, 1.0f))
			}
		} else if (styleMode == 4) {
			for (style in itemStyles!!) {
				ids.add(AdsDrawable(AppHelpers.placeholderGlyph(style), AppHelpers.placeholderGlyph(style), AppHelpers.placeholderGlyph(style), 1.0f, 0.85f, 1.0f))
			}
		}
		val resources = this.resources
		val itemCount = ids.size
		// Each cell is a third of dp_style_size wide and dp_style_height tall; for example, 300 px
		// gives 100 px. The same size goes to both the adapter and the column width.
		val containerSize = ContainerSize(resources.getDimensionPixelSize(
			R.dimen.dp_style_size) / 3, resources.getDimensionPixelSize(R.dimen.dp_style_height))
		// Caps the columns at three: 2 styles give 2 columns, and 7 styles give 3 columns over
		// three rows.
		val itemColumnCount = min(itemCount.toDouble(), 3.0).toInt()
		binding!!.layoutGridView.numColumns = itemColumnCount
		binding!!.layoutGridView.columnWidth = containerSize.width
		binding!!.layoutGridView.adapter = MixedAdapter(ids, containerSize)
		binding!!.layoutGridView.onItemClickListener = SwitchItemClickListener(0, this)

		return binding!!.root
	}

	override fun onDestroyView() {
		// Clearing the binding lets the view hierarchy be released while the fragment instance
		// survives.
		binding = null
		super.onDestroyView()
	}
}
