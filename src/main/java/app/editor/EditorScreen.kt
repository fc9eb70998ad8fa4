/*
 * Builds the filter screen's whole view tree in code and holds the colour adjustment being edited.
 * onCreateView reads the starting filter and vignette alpha from the arguments, seeds the
 * per-filter saved states from the grid and copies the chosen filter's state into currentState. It
 * then wires two flippers: one for the title bar's main and adjustment rows, one for the bottom
 * area's filter list and parameter panel. EditorCallback and EditorClickListener change
 * currentState and mSelectedFilter and then call showCurrentState, which pushes currentState's
 * matrix onto the photo view. onAttach must run first, because view creation reads the host and
 * resources it stores.
 */
package app.editor

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import app.adjust.ColorMatrixState
import app.filter.ui.SeekBar2DirIntListener
import app.filterviews.EditorBinding
import app.filterviews.FilterBarBinding
import app.filterviews.FilterPanelBinding
import app.sheets.BaseFragment
import app.titlebar.TitleBarViews
import app.ui.MultiTypeHolder
import com.fenleza.common.widget.ImgLabelBtnBarKt
import com.fenleza.common.widget.SeekBar1DirIntKt
import com.fenleza.common.widget.SeekBar2DirIntKt
import com.fenleza.filter.widget.FilterButtonKt
import com.fenleza.filter.widget.FilterViewKt
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt
import rows.IconRowBinding
import com.fenleza.pinstaphoto.R

/**
 * The photo's filter screen (footer action 6), opened with the grid's "filterIndex" and
 * "vignetteAlpha": the photo through the chosen filter and adjustment, a title bar (back, title,
 * apply), the filter list with the no-filter button, the vignette bar and the adjustment bar
 * (brightness, contrast, saturation from the bottom bar). Its colour settings are changed
 * through DispatchHandler kind 6.
 */
class EditorScreen : BaseFragment() {
	var destroyed = false
	/**
	 * Holds colours set from outside the screen. refreshViews reads textColor from it, and update
	 * only increments version.
	 */
	val settings = Settings()
	/**
	 * Set to true by every click handled by EditorCallback and by each parameter change in
	 * applyParam.
	 */
	@JvmField var hasChanged = false
	/** the chosen filter, -1 for none */
	@JvmField var mSelectedFilter = -1
	@JvmField var mAdapter: FilterListAdapter? = null
	/** the adjustments saved for each filter (-1: none) */
	@JvmField val mColorMatrixStates = SparseArray<ColorMatrixState>()
	/**
	 * The adjustment shown on the photo. EditorCallback replaces it when a filter is picked, and
	 * EditorClickListener applies a copy of it.
	 */
	@JvmField var currentState = ColorMatrixState()
	@JvmField var filterViewHolder: app.binding.FilterViewHolder? = null
	@JvmField var titleBarHolder: MultiTypeHolder? = null
	@JvmField var panelHolder: MultiTypeHolder? = null
	@JvmField var mParamsHolder: MultiTypeHolder? = null
	@JvmField var mBarListener: EditorCallback? = null
	@JvmField var mBinding: EditorBinding? = null
	@JvmField var mHost: EditorHost? = null
	/**
	 * Read from the arguments and written into the cell data when the filter is applied.
	 */
	@JvmField var mVignetteAlpha = 0
	@JvmField var mResources: Resources? = null

	/** One colour value of the screen. */
	class Value {
		var value = 0
			private set

		fun setValue(v: Int) {
			value = v
		}
	}

	class Settings {
		val color = Value()
		val gridColor = Value()
		val textColor = Value()
		var version = 0

		fun update() {
			version++
		}
	}

	/**
	 * A context that is not an EditorHost leaves mHost null, and the cast of mHost in onCreateView
	 * then throws.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		mHost = context as? EditorHost
		mResources = context.resources
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val ctx = inflater.context
		val args = arguments
		// Missing arguments or keys give -1 (no filter) and 0.
		mSelectedFilter = args?.getInt("filterIndex", -1) ?: -1
		mVignetteAlpha = args?.getInt("vignetteAlpha", 0) ?: 0
		val host = mHost as CalnelixPhotoActivityKt
		val grid = host.mainFragment.mCalnelixGridView
		// When the grid holds a state, it is stored under the starting filter, and the next line
		// copies that filter's values into currentState. Without one, currentState keeps its
		// defaults.
		grid.getSTColorMatrix()?.let { mColorMatrixStates.put(mSelectedFilter, it) }
		mColorMatrixStates.get(mSelectedFilter)?.let { currentState.set(it.brightness.value, it.contrast.value, it.saturation.value) }
		// One bar height sizes every square button; the filter list row is twice as tall.
		val barHeight = mResources!!.getDimensionPixelSize(R.dimen.editor_footer_height)
		val root = LinearLayout(ctx)
		root.orientation = LinearLayout.VERTICAL
		root.setBackgroundColor(-1)

		// title bar: the main row and the adjustment row
		val titleFlipper = ViewFlipper(ctx)
		val mainRow = LinearLayout(ctx)
		val backButton = ImageView(ctx)
		val titleText = TextView(ctx)
		val overflowButton = ImageView(ctx)
		val toolbarHolder = LinearLayout(ctx)
		val toolbarButton = ImageView(ctx)
		val captureButton = LinearLayout(ctx)
		val compareButton = ImageView(ctx)
		toolbarHolder.addView(toolbarButton, LinearLayout.LayoutParams(barHeight, barHeight))
		mainRow.addView(backButton, LinearLayout.LayoutParams(barHeight, barHeight))
		// Weight 1 with zero width lets the title take the space the fixed-size buttons leave.
		mainRow.addView(titleText, LinearLayout.LayoutParams(0, barHeight, 1f))
		mainRow.addView(overflowButton, LinearLayout.LayoutParams(barHeight, barHeight))
		mainRow.addView(toolbarHolder)
		mainRow.addView(captureButton)
		mainRow.addView(compareButton, LinearLayout.LayoutParams(barHeight, barHeight))
		val panelRow = LinearLayout(ctx)
		val panelIcon = ImageView(ctx)
		val panelLabel = TextView(ctx)
		val panelButton = ImageView(ctx)
		panelRow.addView(panelIcon, LinearLayout.LayoutParams(barHeight, barHeight))
		panelRow.addView(panelLabel, LinearLayout.LayoutParams(0, barHeight, 1f))
		panelRow.addView(panelButton, LinearLayout.LayoutParams(barHeight, barHeight))
		panelLabel.setText(R.string.filter_adjust)
		// Child 0 is the main row and child 1 the adjustment row; EditorCallback flips to child 1
		// only when child 0 is showing.
		titleFlipper.addView(mainRow)
		titleFlipper.addView(panelRow)
		root.addView(titleFlipper)
		val titleViews = TitleBarViews(titleFlipper, titleText, backButton, overflowButton, compareButton, toolbarButton,
			captureButton, toolbarHolder, FilterPanelBinding(IconRowBinding(panelRow, panelIcon, panelLabel), panelButton))

		// the photo
		val filterView = FilterViewKt(ctx)
		// The photo comes from the host's image manager and is drawn through the colour matrix set
		// in showCurrentState.
		filterView.setImageBitmap(host.imgManager.bitmap)
		root.addView(filterView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))

		// the bar: the filter list, or the vignette and adjustment bars
		val barFlipper = ViewFlipper(ctx)
		val listRow = LinearLayout(ctx)
		val pureButton = FilterButtonKt(ctx)
		val filterList = RecyclerView(ctx)
		listRow.addView(pureButton, LinearLayout.LayoutParams(barHeight * 2, barHeight * 2))
		listRow.addView(filterList, LinearLayout.LayoutParams(0, barHeight * 2, 1f))
		val paramsPanel = LinearLayout(ctx)
		paramsPanel.orientation = LinearLayout.VERTICAL
		val alphaRow = LinearLayout(ctx)
		val leftIcon = ImageView(ctx)
		val rightIcon = ImageView(ctx)
		val alphaSeekBar = SeekBar1DirIntKt(ctx)
		alphaRow.addView(leftIcon, LinearLayout.LayoutParams(barHeight, barHeight))
		alphaRow.addView(alphaSeekBar, LinearLayout.LayoutParams(0, barHeight, 1f))
		alphaRow.addView(rightIcon, LinearLayout.LayoutParams(barHeight, barHeight))
		val paramSeekBar = SeekBar2DirIntKt(ctx)
		paramsPanel.addView(alphaRow)
		paramsPanel.addView(paramSeekBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, barHeight))
		// Child 0 is the filter list row and child 1 the vignette and parameter panel, the same
		// order as the title flipper.
		barFlipper.addView(listRow)
		barFlipper.addView(paramsPanel)
		val bottomBar = ImgLabelBtnBarKt(ctx)
		val barRoot = LinearLayout(ctx)
		barRoot.orientation = LinearLayout.VERTICAL
		barRoot.addView(barFlipper)
		barRoot.addView(bottomBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, barHeight))
		root.addView(barRoot)
		val bar = FilterBarBinding(barRoot, filterList, pureButton, bottomBar, barFlipper, alphaSeekBar, paramSeekBar, leftIcon, rightIcon)
		mBinding = EditorBinding(root, bar)
		filterViewHolder = app.binding.FilterViewHolder(filterView, bar)

		// EditorCallback and refreshViews reach the title views through titleBarHolder.primary.
		titleBarHolder = MultiTypeHolder(this, titleViews)
		panelHolder = MultiTypeHolder(this, bar)
		// a bottom-bar parameter opens the adjustment panel, which the panel's button closes
		(mParamsHolder!!.secondary as SeekBar2DirIntKt).setOnSeekBarChangeListener(SeekBar2DirIntListener { _, value ->
			EditorCallback.applyParam(this, mParamsHolder!!.primary as UIEditorParam, value)
		})
		// Applies the starting state to the photo before the view is returned.
		showCurrentState()
		return root
	}

	/** Shows the current adjustment on the photo and the vignette alpha on its bar. */
	fun showCurrentState() {
		// Does nothing before onCreateView has built the photo view.
		val holder = filterViewHolder ?: return
		val view = holder.filterView as FilterViewKt
		view.setColorFilterMatrix(currentState.matrix)
		view.invalidate()
	}

	override fun onDestroy() {
		destroyed = true
		super.onDestroy()
	}

	companion object {
		/** Applies the settings' colours (DispatchHandler kind 6) to the screen's title. */
		@JvmStatic
		fun refreshViews(f: EditorScreen) {
			// Does nothing until the title bar exists. The text colour has a full alpha byte ORed
			// in, so a textColor value without alpha still shows opaque.
			val titleViews = f.titleBarHolder?.primary as TitleBarViews? ?: return
			(titleViews.titleText as TextView).setTextColor(0xFF000000.toInt() or f.settings.textColor.value)
		}
	}
}
