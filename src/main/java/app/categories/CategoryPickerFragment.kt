/*
 * Builds a grid dialog that lets the user pick one of up to ten numbered categories. The
 * categories come from the fragment arguments as an int array of codes 0 to 9, and a second
 * optional array marks some of them as locked. onCreateView turns each code into an icon and a
 * label in two parallel lists. It sizes the grid to fit the screen and hands both lists to a
 * CategoryAdapter. The back button reports to the listener, item clicks go to a
 * SwitchItemClickListener, and the adapter's bitmap cache is recycled before the adapter is
 * replaced and when the fragment is destroyed.
 */
package app.categories

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import brush.BrushFactory
import databinding.AdConfig
import app.icons3.AdsDrawable
import glyphs.SolidIcon
import app.icons2.PathIcon
import com.fenleza.pinstaphoto.R
import app.sheets.BaseFragment
import app.shape.IconDrawable
import app.shape.PatternLayer
import shape.ShapeIcon
import app.shape.StrokeIcon

class CategoryPickerFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! below relies on
     * running inside that window.
     */
    private var binding: AdConfig? = null
    /**
     * Kept at fragment level rather than view level, so that a re-created view can recycle the
     * previous adapter's bitmap cache before building a new one.
     */
    private var adapter: CategoryAdapter? = null
    /**
     * Assigned at the start of onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCategoryArray: IntArray

    /**
     * Public and settable from outside, but onAttach overwrites it with the hosting context's cast
     * result on every attach.
     */
    var listener: CategoryPickerListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the host context does not implement
        // CategoryPickerListener.
        listener = context as? CategoryPickerListener
    }

    /**
     * No layout id is supplied here; onCreateView builds the view from the AdConfig binding
     * instead.
     */
    override fun getLayoutId() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val res = resources
        // requireArguments throws if the fragment has no arguments bundle, and the !! throws if
        // the "newSbItemCategories" key is absent.
        mCategoryArray = requireArguments().getIntArray("newSbItemCategories")!!

        // Optional: when the array is missing or empty, locked stays empty and every category
        // takes the unlocked branch.
        val lockedCategories: IntArray? = requireArguments().getIntArray("lockedCategories")
        val locked: MutableList<Int> = mutableListOf()

        if (lockedCategories?.isNotEmpty() == true) {
            locked.addAll(lockedCategories.asList())
        }

        // icons and lbls are parallel lists, so the entry at index i of each describes the same
        // grid cell, and the adapter depends on this.
        val icons = mutableListOf<AdsDrawable>()
        val lbls = mutableListOf<String>()

        // Cells follow the array order. A duplicate code produces a duplicate cell, and a code
        // outside 0..9 matches no branch, so it adds nothing to either list and the two lists stay
        // aligned.
        mCategoryArray.forEach { category ->
            when (category) {
                // Every branch repeats one pattern with a different icon type. A locked code wraps
                // three icon instances with BrushFactory.createBrush using lockedColor and 1f,
                // while an unlocked code passes three bare instances. Both paths pass the same
                // trailing 1f, 0.85f, 1f to AdsDrawable.
                0 -> {
                    if (locked.contains(category)) {
                        val lockedColor = 0xFF0090FF.toInt()
                        val s = SolidIcon(Color.WHITE, 4)
                        // a wraps s, while m and d each wrap a new instance built with the same
                        // arguments, so none of the three slots shares an icon object.
                        val a = BrushFactory.createBrush(s, lockedColor, 1f)
                        val m = BrushFactory.createBrush(SolidIcon(Color.WHITE, 4), lockedColor, 1f)
                        val d = BrushFactory.createBrush(SolidIcon(Color.WHITE, 4), lockedColor, 1f)
                        icons.add(AdsDrawable(a, m, d, 1f, 0.85f, 1f))
                    } else {
                        icons.add(AdsDrawable(
                            SolidIcon(Color.WHITE, 4),
                            SolidIcon(Color.WHITE, 4),
                            SolidIcon(Color.WHITE, 4),
                            1f, 0.85f, 1f,
                        ))
                    }
                    // The label is appended only after the icon, which keeps both lists the same
                    // length after each branch.
                    lbls.add(res.getString(R.string.category_vintage))
                }

                1 -> {
                    if (locked.contains(category)) {
                        val lockedColor = 0xFF0090FF.toInt()
                        val s = PathIcon(-0x1, 24)
                        val a = BrushFactory.createBrush(s, lockedColor, 1f)
                        val m = BrushFactory.createBrush(PathIcon(-0x1, 24), lockedColor, 1f)
                        val d = BrushFactory.createBrush(PathIcon(-0x1, 24), lockedColor, 1f)
                        icons.add(AdsDrawable(a, m, d, 1f, 0.85f, 1f))
                    } else {
                        icons.add(AdsDrawable(
                            PathIcon(-0x1, 24),
                            PathIcon(-0x1, 24),
                            PathIcon(-0x1, 24),
                            1f, 0.85f, 1f,
                        ))
                    }
                    lbls.add(res.getString(R.string.category_seaside))
                }

                2 -> {
                    if (locked.contains(category)) {
                        val lockedColor = 0xFF0090FF.toInt()
                        val s = PatternLayer(23, 0.toShort())
                        val a = BrushFactory.createBrush(s, lockedColor, 1f)
                        val m = BrushFactory.createBrush(PatternLayer(23, 0.toShort()), lockedColor, 1f)
                        val d = BrushFactory.createBrush(PatternLayer(23, 0.toShort()), lockedColor, 1f)
                        icons.add(AdsDrawable(a, m, d, 1f, 0.85f, 1f))
                    } else {
                        icons.add(AdsDrawable(
                            PatternLayer(23, 0.toShort()),
                            PatternLayer(23, 0.toShort()),
                            PatternLayer(23, 0.toShort()),
                            1f, 0.85f, 1f,
                        ))
                    }
                    lbls.add(res.getString(R.string.category_technology))
                }

                3 -> {
                    if (locked.contains(category)) {
                        val lockedColor = 0xFF0090FF.toInt()
                        val s = SolidIcon(Color.WHITE, 1)
                        val a = BrushFactory.createBrush(s, lockedColor, 1f)
                        val m = BrushFactory.createBrush(SolidIcon(Color.WHITE, 1), lockedColor, 1f)
                        val d = BrushFactory.createBrush(SolidIcon(Color.WHITE, 1), lockedColor, 1f)
                        icons.add(AdsDrawable(a, m, d, 1f, 0.85f, 1f))
                    } else {
                        icons.add(AdsDrawable(
                            SolidIcon(Color.WHITE, 1),
                            SolidIcon(Color.WHITE, 1),
                            SolidIcon(Color.WHITE, 1),
                            1f, 0.85f, 1f,
                        ))
                    }
                    lbls.add(res.getString(R.string.category_nature))
                }

                4 -> {
                    if (locked.contains(category)) {
                        val lockedColor = 0xFF0090FF.toInt()
                        val s = PathIcon(15, 0.toByte())
                        val a = BrushFactory.createBrush(s, lockedColor, 1f)
                        val m = BrushFactory.createBrush(PathIcon(15, 0.toByte()), lockedColor, 1f)
                        val d = BrushFactory.createBrush(PathIcon(15, 0.toByte()), lockedColor, 1f)
                        icons.add(AdsDrawable(a, m, d, 1f, 0.85f, 1f))
                    } else {
                        icons.add(AdsDrawable(
                            PathIcon(15, 0.toByte()),
                            PathIcon(15, 0.toByte()),
                            PathIcon(15, 0.toByte()),
                            1f, 0.85f, 1f,
                        ))
                    }
                    lbls.add(res.getString(R.string.category_fun))
                }

                5 -> {
                    if (locked.contains(category)) {
                        val lockedColor = 0xFF0090FF.toInt()
                        val s = StrokeIcon(-0x1, 3)
                        val a = BrushFactory.createBrush(s, lockedColor, 1f)
                        val m = BrushFactory.createBrush(StrokeIcon(-0x1, 3), lockedColor, 1f)
                        val d = BrushFactory.createBrush(StrokeIcon(-0x1, 3), lockedColor, 1f)
                        icons.add(AdsDrawable(a, m, d, 1f, 0.85f, 1f))
                    } else {
                        icons.add(AdsDrawable(
                            StrokeIcon(-0x1, 3),
                            StrokeIcon(-0x1, 3),
                            StrokeIcon(-0x1, 3),
                            1f, 0.85f, 1f,
                        ))
                    }
                    lbls.add(res.getString(R.string.category_fossil))
                }

                6 -> {
                    if (locked.contains(category)) {
                        val lockedColor = 0xFF0090FF.toInt()
                        val s = IconDrawable(-0x1, 10)
                        val a = BrushFactory.createBrush(s, lockedColor, 1f)
                        val m = BrushFactory.createBrush(IconDrawable(-0x1, 10), lockedColor, 1f)
                        val d = BrushFactory.createBrush(IconDrawable(-0x1, 10), lockedColor, 1f)
                        icons.add(AdsDrawable(a, m, d, 1f, 0.85f, 1f))
                    } else {
                        icons.add(AdsDrawable(
                            IconDrawable(-0x1, 10),
                            IconDrawable(-0x1, 10),
                            IconDrawable(-0x1, 10),
                            1f, 0.85f, 1f,
                        ))
                    }
                    lbls.add(res.getString(R.string.category_minerals))
                }

                7 -> {
                    if (locked.contains(category)) {
                        val lockedColor = 0xFF0090FF.toInt()
                        val s = SolidIcon(8, 0.toByte())
                        val a = BrushFactory.createBrush(s, lockedColor, 1f)
                        val m = BrushFactory.createBrush(SolidIcon(8, 0.toByte()), lockedColor, 1f)
                        val d = BrushFactory.createBrush(SolidIcon(8, 0.toByte()), lockedColor, 1f)
                        icons.add(AdsDrawable(a, m, d, 1f, 0.85f, 1f))
                    } else {
                        icons.add(AdsDrawable(
                            SolidIcon(8, 0.toByte()),
                            SolidIcon(8, 0.toByte()),
                            SolidIcon(8, 0.toByte()),
                            1f, 0.85f, 1f,
                        ))
                    }
                    lbls.add(res.getString(R.string.category_text_misc))
                }

                8 -> {
                    if (locked.contains(category)) {
                        val lockedColor = 0xFF0090FF.toInt()
                        val s = PathIcon(26, 0.toByte())
                        val a = BrushFactory.createBrush(s, lockedColor, 1f)
                        val m = BrushFactory.createBrush(PathIcon(26, 0.toByte()), lockedColor, 1f)
                        val d = BrushFactory.createBrush(PathIcon(26, 0.toByte()), lockedColor, 1f)
                        icons.add(AdsDrawable(a, m, d, 1f, 0.85f, 1f))
                    } else {
                        icons.add(AdsDrawable(
                            PathIcon(26, 0.toByte()),
                            PathIcon(26, 0.toByte()),
                            PathIcon(26, 0.toByte()),
                            1f, 0.85f, 1f,
                        ))
                    }
                    lbls.add(res.getString(R.string.category_zodiac))
                }

                9 -> {
                    if (locked.contains(category)) {
                        val lockedColor = 0xFF0090FF.toInt()
                        val s = ShapeIcon()
                        val a = BrushFactory.createBrush(s, lockedColor, 1f)
                        val m = BrushFactory.createBrush(ShapeIcon(), lockedColor, 1f)
                        val d = BrushFactory.createBrush(ShapeIcon(), lockedColor, 1f)
                        icons.add(AdsDrawable(a, m, d, 1f, 0.85f, 1f))
                    } else {
                        icons.add(AdsDrawable(
                            ShapeIcon(),
                            ShapeIcon(),
                            ShapeIcon(),
                            1f, 0.85f, 1f,
                        ))
                    }
                    lbls.add(res.getString(R.string.category_other))
                }
            }
        }

        // Inflated only after both lists are complete, because the grid sizing below depends on
        // icons.size.
        binding = AdConfig.inflate(inflater, container, false)

        // Forces the listener with !!, so the back button needs the host to implement
        // CategoryPickerListener or the field to be set directly.
        binding!!.backBtn.setOnClickListener { listener!!.onCategoryPickerDone() }

        val maxColsOnScreen = 3
        // The column count is capped at three but can be lower. For example, two categories give
        // two columns and five give three.
        var gridColumns: Int = if (icons.size < maxColsOnScreen) icons.size else maxColsOnScreen

        val gridWidth = res.getDimensionPixelSize(R.dimen.options_menu_width)
        // The column width is always a third of the menu width, even when fewer than three columns
        // are used.
        val itemWidth = (gridWidth / maxColsOnScreen)
        val itemPadding = res.getDimensionPixelSize(R.dimen.grid_item_padding)

        binding!!.gridView.numColumns = gridColumns
        binding!!.gridView.columnWidth = itemWidth

        // This is ceiling division. With 7 icons and 3 columns it gives 7/3 = 2, plus 1 for the
        // remainder of 1, so 3 rows.
        val gridRows = icons.size / gridColumns + if (icons.size % gridColumns > 0) 1 else 0

        // Calculate required height
        val gridHeight = (gridRows * (res.getDimensionPixelSize(R.dimen.grid_item_height) + itemPadding))
        // The grid height alone is not the dialog height, so the spacing, toolbar and dialog
        // margin are added to get the full height of the container.
        val spaceHeight = res.getDimensionPixelSize(R.dimen.grid_space)
        val toolbarHeight = res.getDimensionPixelSize(R.dimen.options_menu_toolbar_height)
        val dialogMargin = res.getDimensionPixelSize(R.dimen.dialog_margin)
        val gridContainerHeight = gridHeight + spaceHeight + toolbarHeight + dialogMargin

        // Max height
        val maxDialogHeight = res.displayMetrics.heightPixels - res.getDimensionPixelSize(R.dimen.dialog_screen_margin) * 2
        // The grid is only ever shrunk. When the content fits, its layout params are left
        // untouched.
        if (gridContainerHeight > maxDialogHeight) {
            val params = binding!!.gridView.layoutParams as LinearLayout.LayoutParams
            // The same three extras are subtracted again, so grid height plus extras equals
            // maxDialogHeight exactly. Rows that no longer fit are reached by scrolling the
            // GridView.
            params.height = maxDialogHeight - spaceHeight - toolbarHeight - dialogMargin
            binding!!.gridView.layoutParams = params
        }

        // This releases the cache of an adapter left over from an earlier view of the same
        // fragment instance. On the first call adapter is null and nothing happens.
        adapter?.bitmapCache?.recycle()
        // itemWidth and itemPadding are the values the grid uses, so the adapter's cells match the
        // column width set above.
        adapter = CategoryAdapter(requireContext(), icons, lbls, itemWidth, itemPadding)
        binding!!.gridView.adapter = adapter

        // The click handler receives this fragment, which lets it read fragment state such as
        // mCategoryArray or listener.
        binding!!.gridView.onItemClickListener = SwitchItemClickListener(1, this)

        return binding!!.root
    }

    override fun onDestroy() {
        // The adapter outlives the view, so its cache is released here rather than in
        // onDestroyView. The safe calls make this a no-op when no view was ever created.
        adapter?.bitmapCache?.recycle()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // itself survives.
        binding = null
        super.onDestroyView()
    }
}
