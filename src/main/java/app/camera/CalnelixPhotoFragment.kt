/*
 * Runs a photo-framing editor screen. It binds the inflated layout by hand, works out how much
 * room the photo may take, and, once the photo is ready, stacks eight equally sized layer views
 * under one GridTouchController. Lifecycle order matters: onAttach casts the host, and
 * onCreateView builds the binding, the size limits, the title bar and the footer. onPhotoReady
 * then creates the layers and controller, which most other methods read through lateinit fields.
 * The footer's action list is rebuilt from the controller's layout mode and the host's pro or
 * trial state, and flippers switch between the button bars. setCalnelixRatio pushes a new frame
 * size to every layer, and onDestroyView recycles bitmaps and drops helper references.
 */
package app.camera

import ads.AdBannerHolder
import ads.AdBannerManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import app.sheets.BaseFragment
import app.cache.CleanableHolder
import app.color.IntTagClickListener
import app.colorpicker.SbLineView
import app.common.TabStyleCategories
import app.databinding.BarBinding
import rows.IconRowBinding
import app.databinding.CalnelixPhotoBinding
import app.filter.ui.ContainerSize
import app.grid.BackgroundView
import app.grid.ColorSeekListener
import app.grid.GridTouchController
import app.grid.ImageGridView
import app.grid.ImageTagView
import app.grid.OpacitySeekListener
import app.grid.ShadowPathView
import app.grid.ToolbarsController
import app.icons3.AdsDrawable
import app.icons3.BaseIcon
import app.icons3.CheckIcon
import app.icons3.ChevronIcon
import app.icons3.ConcentricRingsIcon
import app.icons3.SimpleIcon
import app.icons3.SizedIcon
import app.panel.FilterPanel
import app.photo.CalnelixImageSet
import app.calnelix.clip.ViewStateBinder
import app.sbitems.SbItemsPresenter
import app.seekbar.SeekBarController
import app.shape.BackIcon
import app.shape.PatternLayer
import app.style.CalnelixStyle
import app.photo.ResourceHolder
import androidx.viewbinding.ViewBindings
import ads.remote.ViewSizeCalculator
import androidx.core.content.res.ResourcesCompat
import app.widget.SeekBarRowBinding
import colorpicker.ColorPickerFragment
import com.google.android.gms.internal.ads.BindingHolder
import com.google.android.gms.internal.play_billing.AppHelpers
import com.fenleza.common.widget.ActionLayerKt
import com.fenleza.common.widget.FooterBar0Kt
import com.fenleza.common.widget.SeekBar1DirIntKt
import com.fenleza.common.widget.SeekBar2DirIntKt
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt
import calnelix.CalnelixListener
import calnelix.CalnelixManager
import icons.IconSpec
import app.icons3.SolidIconSpec
import kotlin.math.roundToInt
import popup.PopupHelper
import app.titlebar.SubTitleBar
import com.fenleza.pinstaphoto.R

/**
 * Many methods cast mManager or mListener to CalnelixPhotoActivityKt, so the host activity is
 * expected to be that type as well as the three interfaces cast in onAttach.
 */
class CalnelixPhotoFragment : BaseFragment() {
    // Core references
    lateinit var mContext: Context
    lateinit var mResources: Resources
    /**
     * Null before onCreateView and again after onDestroyView; onPhotoReady checks it, while
     * onCreateView uses it with !! right after assigning it.
     */
    @JvmField var mBinding: CalnelixPhotoBinding? = null
    lateinit var mManager: CalnelixManager
    lateinit var mListener: CalnelixListener
    /**
     * Stays null in full-height mode, when the host gives no ad unit, and after refreshProViews;
     * the pause, resume and destroy calls below all skip a null holder.
     */
    var mAdBannerView: AdBannerHolder? = null
    lateinit var mAdBannerManager: AdBannerManager
    /**
     * This class only reads it, in onDestroyView, where every reference it holds is cleared.
     */
    var mCacheHolder: CleanableHolder? = null
    /**
     * Assigned in onPhotoReady; any read before that, for example from resetToDefaultMode or
     * populateFooterBar, throws UninitializedPropertyAccessException.
     */
    lateinit var mCalnelixController: GridTouchController

    /**
     * These layer views are created together in onPhotoReady and resized together by
     * updateViewSizes, so they always share one width and height.
     */
    lateinit var mCalnelixGridView: ImageGridView
    lateinit var mCalnelixRulerView: BackgroundView
    lateinit var mCalnelixOverlayView: ImageTagView
    lateinit var mCalnelixGestureView: ShadowPathView
    lateinit var mCalnelixSideView: BackgroundView
    lateinit var mSbItemsContainerView: SbLineView
    /**
     * Filled in onCreateView from the screen metrics; calculateSize reads its three limits.
     */
    lateinit var mViewSizeCalculator: ViewSizeCalculator
    lateinit var mTouchView: View

    lateinit var mTouchTracker: ShadowPathView
    /**
     * Built in onCreateView; its mainObject, auxObject, subObject and extraObject slots are filled
     * there and read by the title methods.
     */
    lateinit var mTitleBar: ResourceHolder
    lateinit var mFooterBar: FooterBar0Kt
    /**
     * Created at the end of onCreateView; hideActionBars, showActionItems and the presenter all
     * use it.
     */
    lateinit var mActionItemsBarContainer: ToolbarsController
    @JvmField var mCalnelixMenuAdapter: CalnelixFooterClickListener? = null
    /**
     * Created on the first populateFooterBar call and reused afterwards, so every footer rebuild
     * shares one click handler.
     */
    @JvmField var mActionItemsAdapter: CalnelixFooterClickListener? = null
    var mPhotoAdapter: CalnelixImageSet? = null
    var mLeftSlider: app.tabstyle.DecoBarPresenter? = null
    var mRightSlider: app.tabstyle.DecoBarPresenter? = null
    /**
     * Created lazily by getSbItemsPresenter; onDestroyView clears its references.
     */
    var mSbItemsPresenter: SbItemsPresenter? = null
    var mItems: ArrayList<Int>? = null
    /**
     * Becomes true only in onPhotoReady after the layer views exist; onDestroyView checks it
     * before touching those lateinit views.
     */
    var mHasCalnelixGrid = false
    /**
     * Kept so the next showToast and onPause can cancel a toast that is still on screen.
     */
    var mToast: Toast? = null
    /**
     * Set in onCreateView to the toast offset dimension plus the footer height, so toasts appear
     * above the footer.
     */
    var mToastYOffset = 0
    /**
     * -1 until showColorPickerFragment is called with a mode from 100 to 113; other modes leave it
     * unchanged.
     */
    var mCurrentMode = -1

    companion object {
        @JvmStatic
        fun onFocusChanged(fragment: CalnelixPhotoFragment, view: View, rounded: Boolean) {
            if (fragment.mCalnelixController.mode == 2) {
                val grid = fragment.mCalnelixGridView
                // Resetting highlightIndex to 0 before invalidate means the redraw shows no
                // highlighted entry from the mode being left.
                grid.highlightIndex = 0
                grid.invalidate()
                fragment.clearMode()
                return
            }
            (fragment.mTitleBar.subObject as FilterPanel).setTitle(if (rounded) R.string.footer_rounded else R.string.footer_width)
            fragment.showTitleBar()
            fragment.mActionItemsBarContainer.hideBars()
            view.isSelected = true
            // Switching the mode last means the next call on this fragment takes the leave branch
            // above.
            fragment.mCalnelixController.setMode(2)
        }
    }

    /**
     * Called once the photo is loaded and the editor is set up: builds the frame's layers in their
     * layouts (background, shadow, photo, tag shadow, corner background, tag, items overlay, touch
     * view) and the controller that ties them, fills the footer and turns on the save button.
     */
    fun onPhotoReady() {
        // If the view is already destroyed, nothing is built; the flag and the layers stay unset.
        val b = mBinding ?: return
        val ctx = mContext
        // Ratio 1 asks for a square frame. For example, limits of 1062 by 1796 give 1062/1796 ≈
        // 0.59, which is not above 1, so the frame is 1062 by 1062.
        val size = calculateSize(1f)
        mCalnelixRulerView = BackgroundView(ctx)
        mCalnelixGestureView = ShadowPathView(ctx)
        mCalnelixGridView = ImageGridView(ctx, size.width, size.height)
        mTouchTracker = ShadowPathView(ctx)
        mCalnelixSideView = BackgroundView(ctx)
        mCalnelixOverlayView = ImageTagView(ctx)
        mSbItemsContainerView = SbLineView(ctx)
        // the items' bars and messages call back this fragment
        mSbItemsContainerView.selectionController.host = app.ui.ClipHost(1, this)
        mTouchView = View(ctx)
        // main_container is looked up from the root here rather than taken from the binding, and
        // the !! below throws if it is absent.
        val tagLayout = b.root.findViewById<LinearLayout>(R.id.main_container)
        // The pairs follow the same order as the layer arguments of GridTouchController below, one
        // view per host layout.
        val layers = arrayOf<Pair<LinearLayout, View>>(
            Pair<LinearLayout, View>(b.gridLayout, mCalnelixRulerView),
            Pair<LinearLayout, View>(b.shadowLayout, mCalnelixGestureView),
            Pair<LinearLayout, View>(b.gridInnerLayout, mCalnelixGridView),
            Pair<LinearLayout, View>(b.tagLayout, mTouchTracker),
            Pair<LinearLayout, View>(b.effectLayout, mCalnelixSideView),
            Pair<LinearLayout, View>(tagLayout!!, mCalnelixOverlayView),
            Pair<LinearLayout, View>(b.sbItemsLayout, mSbItemsContainerView),
            Pair<LinearLayout, View>(b.touchLayout, mTouchView)
        )
        for ((layout, layer) in layers) {
            // Every layer gets the same fixed pixel size, so they stay aligned until
            // updateViewSizes changes them all at once.
            layout.addView(layer, LinearLayout.LayoutParams(size.width, size.height))
        }
        // The numeric and flag arguments are passed as they stand; the layers follow in the same
        // order as the array above.
        mCalnelixController = GridTouchController(
            size.width, size.height, 1.0f, 0, 0.04f, 4, 0.5f, 2.0f, true, null,
            mCalnelixRulerView, mCalnelixGestureView, mCalnelixGridView, mTouchTracker,
            mCalnelixSideView, mCalnelixOverlayView, mSbItemsContainerView, mTouchView
        )
        // The grid keeps a back-reference to this fragment.
        mCalnelixGridView.grid.fragment = this
        // From here on onDestroyView may read the grid and items views and recycle their bitmaps.
        mHasCalnelixGrid = true
        // The footer is filled only now, because populateFooterBar reads the controller's
        // layoutMode, which did not exist until the line above.
        populateFooterBar()
        val binder = (mTitleBar.auxObject as FilterPanel).binder as ViewStateBinder
        val saveButton = binder.unselectedDrawable as RelativeLayout
        // onCreateView disabled the save button, so saving becomes possible only once a photo is
        // in the frame.
        saveButton.isEnabled = true
        saveButton.setOnClickListener {
            val activity = mListener as CalnelixPhotoActivityKt
            // requireArguments throws IllegalStateException unless the sheet already carries a
            // bundle, so each putString relies on SaveOptionsFragment providing one when it is
            // constructed.
            val sheet = app.sheets.SaveOptionsFragment()
            // The rows show the current output size, format and folder.
            sheet.requireArguments().putString("imgSize", activity.outputImageSizePicker.sizeLabels[activity.selectedOutputSizeId])
            // saveType 1 is shown as PNG; any other value is shown as JPEG.
            sheet.requireArguments().putString("compressFormat", if (activity.saveType == 1) "PNG" else "JPEG")
            sheet.requireArguments().putString("saveDirPath", activity.mSaveDirManager.dirPath)
            activity.replaceSubFragment(sheet)
        }
        // Back hands on to the activity, as the back key does.
        (binder.rootHolder as ImageView).setOnClickListener { (mListener as CalnelixPhotoActivityKt).onBackPressed() }
    }

    /** Set once the photo is shown in the frame; until then back asks to leave. */
    var isReady = false

    /** After an upgrade: no banner, and the footer gets the full action list. */
    fun refreshProViews() {
        // With the reference gone, onPause, onStop, onResume and onDestroyView no longer act on a
        // banner.
        mAdBannerView = null
        // The container is hidden rather than removed, so the layout keeps the view.
        mBinding?.adBannerContainer?.visibility = View.GONE
        // The footer list is rebuilt because it depends on isProOrInTrial.
        populateFooterBar()
    }

    /** When the trial ends: edit mode is left and the footer gets the free action list. */
    fun switch2NormalMode() {
        // Leaving the mode first clears bar selections and flips the bars back before the list is
        // rebuilt.
        resetToDefaultMode()
        populateFooterBar()
    }

    /**
     * Does nothing when the title bar holds no popup.
     */
    fun hideTitleBarPopup() {
        (mTitleBar.popup as PopupHelper?)?.dismiss()
    }

    override fun onPause() {
        // Cancelling the toast keeps it from showing over another screen once this fragment is
        // paused.
        mToast?.cancel()
        mAdBannerView?.pauseAd()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Without a banner holder there is nothing to resume.
        val ad = mAdBannerView ?: return
        ad.resumeAd()
    }

    fun resetToDefaultMode() {
        // Mode 0 goes through setMode, unlike clearMode, which writes the field.
        mCalnelixController.setMode(0)
        hideActionBars()
    }

    /**
     * Sets the mode field directly, whereas resetToDefaultMode goes through changeMode(0).
     */
    fun clearMode() {
        mCalnelixController.mode = 0
        hideActionBars()
    }

    fun hideActionBars() {
        // Hides the tool bars and clears both footer selections before the flippers are turned
        // back.
        mActionItemsBarContainer.hideBars()
        mFooterBar.subBar.clearSelection()
        mFooterBar.mainBar.clearSelection()
        // Flip the footer back to its first child
        if (mFooterBar.displayedChild != 0) {
            // showNext wraps to the first child only from the last one, so this lands on child 0
            // only when the footer has no more than two children.
            CalnelixStyle.setFlipAnimation(mFooterBar, 300, 300)
            mFooterBar.showNext()
        }
        // Flip the title bar back to its first child
        val flipper = (mTitleBar.mainObject as BindingHolder).k as ViewFlipper
        if (flipper.displayedChild != 0) {
            // The title flip uses 400 ms animations, where the footer flip above uses 300 ms.
            CalnelixStyle.setFlipAnimation(flipper, 400, 400)
            flipper.showNext()
        }
    }

    /**
     * Returns the largest frame that fits the limits for a width-to-height ratio f. For example,
     * with limits 1000 by 1500 and f = 0.5, 0.667 > 0.5, so the height is the limit and the frame
     * is 750 by 1500. With f = 1 the width limits it, giving 1000 by 1000.
     */
    fun calculateSize(f: Float): ContainerSize {
        val vs = mViewSizeCalculator
        // In full-height mode the taller maxFullHeight is used, which reserves no room for the ad
        // banner.
        val useFullH = (mManager as CalnelixPhotoActivityKt).isUseFullHeight()
        val viewH = if (useFullH) vs.maxFullHeight else vs.maxHeight
        val viewW = vs.maxWidth
        // If the area is wider than the target ratio, the height is kept and the width is scaled;
        // otherwise the width is kept and the height is scaled. Both values are rounded to whole
        // pixels.
        return if ((viewW.toFloat() * 1.0f / viewH.toFloat()) > f) {
            ContainerSize(
                (f * viewH.toFloat()).roundToInt(),
                viewH
            )
        } else {
            ContainerSize(
                viewW,
                (viewW.toFloat() / f).roundToInt()
            )
        }
    }

    /**
     * Each known category returns a new list that starts with 0 and then lists its ids in a fixed
     * display order, not sorted. An unknown category id gives an empty list.
     */
    fun getCategoryItems(categoryId: Int): ArrayList<Int> {
        val items = ArrayList<Int>()
        when (categoryId) {
            100 -> {
                items.add(0); items.add(308); items.add(307); items.add(309); items.add(305)
                items.add(306); items.add(301); items.add(302); items.add(304); items.add(303)
                items.add(300)
            }
            101 -> {
                items.add(0); items.add(400); items.add(401); items.add(402); items.add(403)
                items.add(404); items.add(405); items.add(406); items.add(407); items.add(408)
                items.add(409); items.add(410); items.add(411)
            }
            102 -> {
                items.add(0); items.add(506); items.add(503); items.add(504); items.add(505)
                items.add(510); items.add(507); items.add(509); items.add(508); items.add(501)
                items.add(500); items.add(502)
            }
            103 -> {
                items.add(0); items.add(512); items.add(513); items.add(514); items.add(515)
                items.add(516); items.add(511); items.add(517); items.add(518); items.add(519)
                items.add(520); items.add(521)
            }
        }
        return items
    }

    fun getSbItemsPresenter(): SbItemsPresenter {
        // Requires onPhotoReady to have run, because the container view is lateinit. The footer
        // sub bar and the tool bars come from onCreateView.
        var pr = mSbItemsPresenter
        if (pr == null) {
            pr = SbItemsPresenter(
                mSbItemsContainerView,
                mFooterBar.subBar,
                mActionItemsBarContainer,
                this,
                this,
                this
            )
        }
        // Stored so later calls return the same presenter until onDestroyView clears its
        // references.
        mSbItemsPresenter = pr
        return pr
    }

    fun setCalnelixRatio(ratio: Int) {
        // The ratio is chosen on the controller's zoom spring first; updateViewSizes then reads it
        // back from there.
        mCalnelixController.zoomSpring.selectRatio(ratio)
        updateViewSizes()
    }

    /**
     * Recomputes the frame size from the current ratio, updates the controller's geometry, and
     * gives every layer the new layout size.
     */
    fun updateViewSizes() {
        val g = mCalnelixController
        val ratio = g.zoomSpring.ratio
        // The spring's ratio is read after selection, so the size follows what the spring holds
        // rather than the argument passed to setCalnelixRatio.
        val c = calculateSize(ratio)
        // The touch view is resized outside the run block because it belongs to the fragment, not
        // to the controller.
        val touchParams = mTouchView.layoutParams as LinearLayout.LayoutParams
        touchParams.width = c.width
        touchParams.height = c.height
        mTouchView.layoutParams = touchParams
        g.run {
            val w = c.width
            val h = c.height
            val g8 = photoView
            setSize(w, h)
            // The shadow offset equals the shadow size only when the layout mode has a border;
            // otherwise it is 0.
            shadowOffset = if (layoutMode.hasBorder()) shadowSpec.size else 0
            // The stroke takes the corner handle's alpha only when the mode has a shadow;
            // otherwise it is 0.
            stroke = if (layoutMode.hasShadow()) cornerHandle.alpha else 0f
            if (layoutMode.hasScale()) {
                val pr = layoutMode.getArRange(viewSize)
                val gr = g8.grid
                // The new pinch value scales the mode's upper limit by aspectRatio over
                // pinchData.range. For example, 1.5 / 3 × 2 gives 1.0.
                val s = (gr.aspectRatio / gr.pinchData.range) * pr.upperLimit
                gr.setPinchState(gr.scale, s, pr)
            }
            // Both values are read after being set above, so the crop inset and drag hints use
            // this call's mode.
            val os = shadowOffset
            val st = stroke
            val vData = g8.vignetteData
            // vData and rc below are the same vignetteData object, so rc.width and rc.height are
            // already w and h when cropRect is set.
            vData.width = w
            vData.height = h
            g8.cropBounds.set(0, 0, w, h)
            val grid = g8.grid
            val rc = g8.vignetteData
            // The grid crop is inset by the offset on all sides. For example, a 1000 by 800 frame
            // with offset 20 gives the rectangle (20, 20, 980, 780).
            grid.cropRect.set(os, os, rc.width - os, rc.height - os)
            // The grid is reset to the new crop first and recalculated only if it reports that it
            // needs it.
            g8.grid.reset()
            val grid2 = g8.grid
            if (grid2.needsUpdate()) grid2.update()
            // The paths and the tag position are rebuilt after the grid because they depend on the
            // new crop and size.
            g8.updateDragHints(st)
            updateGridShadowPath()
            if (layoutMode.hasShadow()) updateCornerPaths()
            updateEffectTagPosition()
            // Each layout params object is assigned back to its view, because setLayoutParams is
            // what requests a new layout.
            val bgLp = backgroundView.layoutParams as LinearLayout.LayoutParams
            bgLp.width = w
            bgLp.height = h
            backgroundView.layoutParams = bgLp
            val shLp = shadowView.layoutParams as LinearLayout.LayoutParams
            shLp.width = w
            shLp.height = h
            shadowView.layoutParams = shLp
            val gestLp = g8.layoutParams as LinearLayout.LayoutParams
            gestLp.width = w
            gestLp.height = h
            g8.layoutParams = gestLp
            val tsLp = tagShadow.layoutParams as LinearLayout.LayoutParams
            tsLp.width = w
            tsLp.height = h
            tagShadow.layoutParams = tsLp
            val gbLp = gridBkgView.layoutParams as LinearLayout.LayoutParams
            gbLp.width = w
            gbLp.height = h
            gridBkgView.layoutParams = gbLp
            val teLp = tagView.layoutParams as LinearLayout.LayoutParams
            teLp.width = w
            teLp.height = h
            tagView.layoutParams = teLp
            // The items container is resized along with the controller's layers so the overlay
            // keeps matching the frame.
            val iLp = mSbItemsContainerView.layoutParams as LinearLayout.LayoutParams
            iLp.width = w
            iLp.height = h
            mSbItemsContainerView.layoutParams = iLp
        }
    }

    fun showColorPickerFragment(mode: Int, selectedColor: Int) {
        run {
            // Only modes 100 to 113 are recorded in mCurrentMode; any other mode still opens the
            // picker but leaves the field as it was.
            val modeIsInColorRange = mode >= 100 && mode <= 113
            if (modeIsInColorRange) mCurrentMode = mode
        }
        val listener = mListener
        val picker: BaseFragment = ColorPickerFragment()
        // The bundle is filled and set back on the picker before showSubFragment receives it.
        val bundle = picker.getOrCreateArguments()
        bundle.putInt("inputColor", selectedColor)
        // The flag is always passed as true from here.
        bundle.putBoolean("forColor2Color", true)
        picker.setArguments(bundle)
        (listener as CalnelixPhotoActivityKt).showSubFragment(picker)
    }

    fun populateFooterBar() {
        // The adapter is created once with this fragment and 1, then reused on every rebuild.
        val adapter = mActionItemsAdapter ?: CalnelixFooterClickListener(this, 1)
        mActionItemsAdapter = adapter

        // Collect footer action items
        val footerItems = ArrayList<Int>()
        // Pro or trial users get a list built from the layout mode; everyone else gets a fixed
        // list of five.
        val settings = (mManager as CalnelixPhotoActivityKt).isProOrInTrial()
        if (settings) {
            val controller = mCalnelixController
            val st = controller.layoutMode
            // Action 13 leads the list only for modes with scaling, and action 11 is added near
            // the end only for modes without it. A scaling, rounded mode with a border and no
            // shadow gives 13, 0, 1, 3, 5, 6, 7, 8, 9, 10, 12.
            if (st.hasScale()) footerItems.add(13)
            footerItems.add(0)
            if (st.hasCornerOption() || st.hasRoundOption()) {
                // Exactly one of 1 or 2 is added when either option exists: 1 when the mode is
                // rounded, 2 otherwise. These match the labels footer_rounded and footer_width.
                if (st.isRounded()) footerItems.add(1) else footerItems.add(2)
            }
            if (st.hasBorder()) footerItems.add(3)
            if (st.hasShadow()) footerItems.add(4)
            footerItems.add(5)
            footerItems.add(6)
            footerItems.add(7)
            footerItems.add(8)
            footerItems.add(9)
            footerItems.add(10)
            if (!st.hasScale()) footerItems.add(11)
            footerItems.add(12)
        }
        else {
            // The free list runs 8, 9, 10, 6, 7, which is crop, rotate, flip, filter and vignette
            // by the labels set below.
            footerItems.add(8)
            footerItems.add(9)
            footerItems.add(10)
            footerItems.add(6)
            footerItems.add(7)
        }

        // Populate the footer buttons
        adapter.mActions = footerItems

        val fb = mFooterBar
        val layout = fb.mainBar
        val items = adapter.mActions
        // The bar is sized to exactly the number of actions before each slot is filled by index.
        layout.initItems(items.size, false)
        for (i in items.indices) {
            val action = items[i] as Int
            when (action) {
                0 -> {
                    // Each icon drawable is built on first use and stored in a static field of
                    // AppHelpers, so rebuilding the footer reuses the same drawables.
                    val d = AppHelpers.a ?: {
                        val d = AdsDrawable(
                            PatternLayer(9, 0.toShort()),
                            PatternLayer(9, 0.toShort()),
                            PatternLayer(9, 0.toShort()),
                            1.0f, 0.85f, 1.0f
                        )
                        AppHelpers.a = d
                        d
                    }()
                    layout.setItem(i, d, R.string.footer_zoom)
                }
                1 -> {
                    // Actions 1 and 2 take their icon from placeholderToggle with true and false,
                    // while the label tells them apart.
                    layout.setItem(i, AppHelpers.placeholderToggle(true), R.string.footer_rounded)
                }
                2 -> {
                    layout.setItem(i, AppHelpers.placeholderToggle(false), R.string.footer_width)
                }
                3 -> {
                    val d = AppHelpers.k ?: {
                        val d = AdsDrawable(
                            IconSpec(0), IconSpec(0), IconSpec(0),
                            1.0f, 0.85f, 1.0f
                        )
                        AppHelpers.k = d
                        d
                    }()
                    layout.setItem(i, d, R.string.footer_border)
                }
                4 -> {
                    val d = AppHelpers.l ?: {
                        val d = AdsDrawable(
                            IconSpec(1), IconSpec(1), IconSpec(1),
                            1.0f, 0.85f, 1.0f
                        )
                        AppHelpers.l = d
                        d
                    }()
                    layout.setItem(i, d, R.string.footer_corners)
                }
                5 -> {
                    val d = AppHelpers.b ?: {
                        val d = AdsDrawable(
                            SolidIconSpec(7),
                            SolidIconSpec(7),
                            SolidIconSpec(7),
                            1.0f, 0.85f, 1.0f
                        )
                        AppHelpers.b = d
                        d
                    }()
                    layout.setItem(i, d, R.string.footer_shadow)
                }
                6 -> {
                    val d = AppHelpers.c ?: {
                        val d = AdsDrawable(
                            PatternLayer(10, 0.toShort()),
                            PatternLayer(10, 0.toShort()),
                            PatternLayer(10, 0.toShort()),
                            1.0f, 0.85f, 1.0f
                        )
                        AppHelpers.c = d
                        d
                    }()
                    layout.setItem(i, d, R.string.footer_filter)
                }
                7 -> {
                    val d = AppHelpers.d ?: {
                        val d = AdsDrawable(
                            ConcentricRingsIcon(),
                            ConcentricRingsIcon(),
                            ConcentricRingsIcon(),
                            1.0f, 0.85f, 1.0f
                        )
                        AppHelpers.d = d
                        d
                    }()
                    layout.setItem(i, d, R.string.footer_vignette)
                }
                8 -> {
                    val d = AppHelpers.e ?: {
                        val d = AdsDrawable(
                            SizedIcon(0, 0.toByte()),
                            SizedIcon(0, 0.toByte()),
                            SizedIcon(0, 0.toByte()),
                            1.0f, 0.85f, 1.0f
                        )
                        AppHelpers.e = d
                        d
                    }()
                    layout.setItem(i, d, R.string.footer_crop)
                }
                9 -> {
                    val d = AppHelpers.f_3 ?: {
                        val d = AdsDrawable(
                            PatternLayer(22, 0.toShort()),
                            PatternLayer(22, 0.toShort()),
                            PatternLayer(22, 0.toShort()),
                            1.0f, 0.85f, 1.0f
                        )
                        AppHelpers.f_3 = d
                        d
                    }()
                    layout.setItem(i, d, R.string.footer_rotate)
                }
                10 -> {
                    val d = AppHelpers.g_3 ?: {
                        val d = AdsDrawable(
                            ChevronIcon(0),
                            ChevronIcon(0),
                            ChevronIcon(0),
                            1.0f, 0.85f, 1.0f
                        )
                        AppHelpers.g_3 = d
                        d
                    }()
                    layout.setItem(i, d, R.string.footer_flip)
                }
                11 -> {
                    val d = AppHelpers.h ?: {
                        val d = AdsDrawable(
                            SimpleIcon(), SimpleIcon(), SimpleIcon(),
                            0.9f, 0.765f, 0.9f
                        )
                        AppHelpers.h = d
                        d
                    }()
                    layout.setItem(i, d, R.string.footer_background)
                }
                12 -> {
                    val d = AppHelpers.j ?: {
                        val d = AdsDrawable(
                            SolidIconSpec(2),
                            SolidIconSpec(2),
                            SolidIconSpec(2),
                            1.0f, 0.85f, 1.0f
                        )
                        AppHelpers.j = d
                        d
                    }()
                    layout.setItem(i, d, R.string.footer_add_items)
                }
                13 -> {
                    val d = AppHelpers.m ?: {
                        val d = AdsDrawable(
                            IconSpec(2), IconSpec(2), IconSpec(2),
                            1.0f, 0.85f, 1.0f
                        )
                        AppHelpers.m = d
                        d
                    }()
                    layout.setItem(i, d, R.string.footer_tag)
                }
            }
            // The listener is set for every slot, including any action code that no branch above
            // handles; such a slot gets no icon or label.
            layout.setItemListener(i, adapter)
        }
    }

    fun setTitleLabel(tabIndex: Int) {
        // Only tabs 0 and 1 change the text; any other index leaves the current title as it is.
        when (tabIndex) {
            0 -> {
                val closeBar = mTitleBar.auxObject as FilterPanel
                val label = mResources.getString(R.string.title_tab_frame)
                // The title joins a fixed prefix with the localized tab label and is written into
                // the title panel's text view.
                val titleText = "CalnelixPhoto - $label"
                ((closeBar.binder as ViewStateBinder).unselectedImages as TextView).text = titleText
            }
            1 -> {
                val closeBar = mTitleBar.auxObject as FilterPanel
                val label = mResources.getString(R.string.title_tab_edit)
                val titleText = "CalnelixPhoto - $label"
                ((closeBar.binder as ViewStateBinder).unselectedImages as TextView).text = titleText
            }
        }
    }

    fun showActionItems(mode: Int) {
        // Dismiss active bars
        mActionItemsBarContainer.hideBars()
        val container = mActionItemsBarContainer.getTabStyleBars()

        val gesture = mCalnelixController
        // Each of the four listeners is created only once and stored on the controller, so repeat
        // calls wire the same instances.
        val colorSeekListener = gesture.run {
            primaryColorListener ?: ColorSeekListener(this).also { primaryColorListener = it }
        }
        val opacitySeekListener = gesture.run {
            primaryOpacityListener ?: OpacitySeekListener(this).also { primaryOpacityListener = it }
        }
        val colorSeekListener2 = gesture.run {
            secondaryColorListener ?: ColorSeekListener(this).also { secondaryColorListener = it }
        }
        val opacitySeekListener2 = gesture.run {
            secondaryOpacityListener ?: OpacitySeekListener(this).also { secondaryOpacityListener = it }
        }

        // Category ids and their labels
        val categoryIds = TabStyleCategories.ids ?: arrayListOf(0, 2)
        // Missing category ids default to 0 and 2 and are stored back, so later calls see the same
        // list.
        TabStyleCategories.ids = categoryIds
        val res = mResources
        val labelsShape = TabStyleCategories.labels ?: ArrayList()
        TabStyleCategories.labels = labelsShape
        // The labels are cleared and rebuilt on every call so they do not pile up across calls.
        labelsShape.clear()
        val ids = TabStyleCategories.ids ?: arrayListOf(0, 2)
        TabStyleCategories.ids = ids
        val labelList = TabStyleCategories.labels!!
        // Id 0 adds tab_solid and id 2 adds tab_gradient. Any other id adds no label, which would
        // leave fewer labels than ids.
        for (i in 0 until ids.size) {
            val categoryId = ids[i]
            if (categoryId != 0) {
                if (categoryId == 2) labelList.add(res.getString(R.string.tab_gradient))
            } else {
                labelList.add(res.getString(R.string.tab_solid))
            }
        }
        val categoryLabels = TabStyleCategories.labels!!

        // The primary pair drives the first color and opacity bars, and the secondary pair the
        // second ones; both hosts point back to this fragment.
        container.mMonoListener = colorSeekListener
        container.mLgListener = opacitySeekListener
        container.fragment = this
        container.colorSeekListener2 = colorSeekListener2
        container.opacitySeekListener2 = opacitySeekListener2
        container.colorHost2 = this
        container.index = 112
        // The category list, its labels and the requested mode go to the tab host, together with
        // the lazily created change listener.
        container.host.setItems(2, categoryIds, categoryLabels, mode, container.changeListenerLazy.a() as IntTagClickListener)
        val tabBar = container.host
        (tabBar.recyclerView as RecyclerView).setBackgroundColor(-1)
        // The mode is applied before the bar is shown, so it appears in its final state.
        container.applyMode(mode)
        tabBar.show()
    }

    fun showSubFooterBar() {
        // Same as showFooterBar but with 400 ms animations.
        if (mFooterBar.displayedChild == 0) {
            CalnelixStyle.setFlipAnimation(mFooterBar, 400, 400)
            mFooterBar.showNext()
        }
    }

    /** The owner of the editor's item-action bars (SwitchItemClickListener, category 9). */
    fun getActionsOwner() = this

    /**
     * The two buttons of the group bar (category 9, overlay mode 8): 0 leaves it, 1 first groups
     * the items whose centre lies in the overlay's focus square into one GroupItem.
     */
    @JvmField
    val textActions = app.lazy.LazyValue {
        object : app.filter.ui.ActionClickListener() {
            override fun onActionSelected(v: View, action: Int) {
                // Only action 1 groups items; both actions then leave overlay mode -1 and the
                // editor mode, and redraw the container.
                if (action == 1) groupItemsInFocus()
                mSbItemsContainerView.setSbMode(-1)
                clearMode()
                mSbItemsContainerView.invalidate()
            }
        }
    }

    private fun groupItemsInFocus() {
        val selection = mSbItemsContainerView.selectionController
        // Without an item tagged BoundsView there is no frame to group into, and nothing changes.
        val bounds = selection.itemBounds["BoundsView"] ?: return
        // A copy of the focus rectangle is moved into the bounds item's local coordinates. For
        // example, focus (100, 100, 300, 300) with bounds at left 50 and top 40 becomes (50, 60,
        // 250, 260).
        val area = android.graphics.RectF(mSbItemsContainerView.boundsHolder.getFocusRect())
        area.offset(-bounds.getBounds().left.toFloat(), -bounds.getBounds().top.toFloat())
        // An item is picked when its centre point lies inside the moved rectangle; the picks are
        // copied into a new list before the source list is changed.
        val children = ArrayList(selection.items.filter { area.contains(it.centerPt.x, it.centerPt.y) })
        // One item alone is not grouped; the list stays as it was.
        if (children.size < 2) return
        // The picked items are taken out before the group is added, so each one ends up inside the
        // group and no longer at top level.
        selection.items.removeAll(children.toSet())
        // The group takes the bounds item's transform and scale, the selection's base size, the
        // picked items and the local area.
        val group = app.sticker.GroupItem(bounds.getTransform(), bounds.scale, selection.baseSize, children, area)
        // The group gets the BoundsView tag, so itemBounds can find it by that key.
        group.boundsTag = "BoundsView"
        selection.items.add(group)
        // Redraws the container so the grouped layout shows at once.
        mSbItemsContainerView.redraw()
    }

    /** The text shown by removeSelectedItem (SbLineView) and other short notices. */
    fun showMessage(msgId: Int, style: Int) = showToast(msgId, style)

    /** Brings back the editor's mode and bars after the selected item went away (SbLineView). */
    fun updateViews() = resetToDefaultMode()

    /** Flips the footer to its button bar; like showTitleBar, only from the first child. */
    fun showFooterBar() {
        if (mFooterBar.displayedChild == 0) {
            // Uses the same 300 ms flip as showTitleBar.
            CalnelixStyle.setFlipAnimation(mFooterBar, 300, 300)
            mFooterBar.showNext()
        }
    }

    fun showTitleBar() {
        val tb = mTitleBar.mainObject as BindingHolder
        val flipper = tb.k as ViewFlipper
        // Only child 0 flips forward; a bar already on another child is left alone.
        if (flipper.displayedChild == 0) {
            CalnelixStyle.setFlipAnimation(flipper, 300, 300)
            flipper.showNext()
        }
    }

    fun showToast(msgId: Int, style: Int) {
        // Cancelling first means only the newest message is on screen.
        mToast?.cancel()
        val toast = Toast.makeText(mContext, msgId, Toast.LENGTH_SHORT)
        mToast = toast
        // The message sits at the bottom, raised by mToastYOffset so it clears the footer.
        toast.setGravity(Gravity.BOTTOM, 0, mToastYOffset)
        toast.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context and resources are kept here before onCreateView, which reads them when
        // computing sizes.
        mContext = context
        mResources = context.resources
        // The host must implement CalnelixManager, CalnelixListener and AdBannerManager; any other
        // host throws ClassCastException here. Other methods also cast mManager and mListener to
        // CalnelixPhotoActivityKt.
        mManager = context as CalnelixManager
        mListener = context as CalnelixListener
        mAdBannerManager = context as AdBannerManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The layout is inflated without being attached; the fragment system adds the returned
        // root.
        val view = inflater.inflate(R.layout.fragment_calnelix_photo, container, false)

        // Action layer
        val actionLayerRoot = ViewBindings.findChildViewById<View>(view, R.id.action_layer_root)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.action_layer_root))
        val actionLayerLayout = actionLayerRoot as RelativeLayout
        val actionLayer = ViewBindings.findChildViewById<View>(actionLayerRoot, R.id.action_layer) as ActionLayerKt?
            ?: throw NullPointerException("Missing required view with ID: " + actionLayerRoot.resources.getResourceName(R.id.action_layer))
        val actionLayerContent = ViewBindings.findChildViewById<View>(actionLayerRoot, R.id.action_layer_content) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + actionLayerRoot.resources.getResourceName(R.id.action_layer_content))
        val itemsRecycler = ViewBindings.findChildViewById<View>(actionLayerRoot, R.id.items_recycler) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + actionLayerRoot.resources.getResourceName(R.id.items_recycler))
        val categoriesRecycler = ViewBindings.findChildViewById<View>(actionLayerRoot, R.id.categories_recycler) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + actionLayerRoot.resources.getResourceName(R.id.categories_recycler))
        val intSeekBarRow = ViewBindings.findChildViewById<View>(actionLayerRoot, R.id.int_seek_row)
            ?: throw NullPointerException("Missing required view with ID: " + actionLayerRoot.resources.getResourceName(R.id.int_seek_row))
        val intSeekBarIcon = ViewBindings.findChildViewById<View>(intSeekBarRow, R.id.seek_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + intSeekBarRow.resources.getResourceName(R.id.seek_icon))
        val intSeekBarValueIcon = ViewBindings.findChildViewById<View>(intSeekBarRow, R.id.seek_value_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + intSeekBarRow.resources.getResourceName(R.id.seek_value_icon))
        val intSeekBar = ViewBindings.findChildViewById<View>(intSeekBarRow, R.id.seek_bar) as SeekBar1DirIntKt?
            ?: throw NullPointerException("Missing required view with ID: " + intSeekBarRow.resources.getResourceName(R.id.seek_bar))
        val intSeekBarLayout = intSeekBarRow as LinearLayout
        val intSeekBarBinding = BindingHolder(intSeekBarLayout, intSeekBarIcon, intSeekBarValueIcon, intSeekBar, 4)
        val twoDirSeekBarRow = ViewBindings.findChildViewById<View>(actionLayerRoot, R.id.two_dir_seek_row)
            ?: throw NullPointerException("Missing required view with ID: " + actionLayerRoot.resources.getResourceName(R.id.two_dir_seek_row))
        val twoDirSeekBarIcon = ViewBindings.findChildViewById<View>(twoDirSeekBarRow, R.id.seek_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + twoDirSeekBarRow.resources.getResourceName(R.id.seek_icon))
        val twoDirSeekBarValueIcon = ViewBindings.findChildViewById<View>(twoDirSeekBarRow, R.id.seek_value_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + twoDirSeekBarRow.resources.getResourceName(R.id.seek_value_icon))
        val twoDirSeekBar = ViewBindings.findChildViewById<View>(twoDirSeekBarRow, R.id.seek_bar) as SeekBar2DirIntKt?
            ?: throw NullPointerException("Missing required view with ID: " + twoDirSeekBarRow.resources.getResourceName(R.id.seek_bar))
        val twoDirSeekBarLayout = twoDirSeekBarRow as LinearLayout
        // The two seek bar rows share child ids and differ only in their row id and bar type.
        val twoDirSeekBarBinding = SeekBarRowBinding(twoDirSeekBarLayout, twoDirSeekBarIcon, twoDirSeekBarValueIcon, twoDirSeekBar, 5)
        val actionLayerBinding = ViewStateBinder(
            actionLayerLayout, actionLayer, actionLayerContent, itemsRecycler,
            categoriesRecycler, intSeekBarBinding, twoDirSeekBarBinding
        )

        // Menu bar
        val menuBar = ViewBindings.findChildViewById<View>(view, R.id.menu_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.menu_bar))
        val menuBarLayout = menuBar as LinearLayout
        val menuBarIcon = ViewBindings.findChildViewById<View>(menuBar, R.id.menu_bar_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + menuBar.resources.getResourceName(R.id.menu_bar_icon))
        val menuBarDivider = ViewBindings.findChildViewById<View>(menuBar, R.id.menu_bar_divider)
            ?: throw NullPointerException("Missing required view with ID: " + menuBar.resources.getResourceName(R.id.menu_bar_divider))
        val menuBarList = ViewBindings.findChildViewById<View>(menuBar, R.id.menu_bar_list) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + menuBar.resources.getResourceName(R.id.menu_bar_list))
        // The result is not kept; the lookup still throws if the view is missing from the layout.
        ViewBindings.findChildViewById<View>(menuBar, R.id.menu_bar_sub) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + menuBar.resources.getResourceName(R.id.menu_bar_sub))
        val menuBarSubList = ViewBindings.findChildViewById<View>(menuBar, R.id.menu_bar_sub_list) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + menuBar.resources.getResourceName(R.id.menu_bar_sub_list))
        val menuBarBinding = BarBinding(menuBarLayout, menuBarIcon, menuBarDivider, menuBarList, menuBarSubList, 0)

        // Root children
        val photoContainer = ViewBindings.findChildViewById<View>(view, R.id.ad_container) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ad_container))
        val photoLayout = ViewBindings.findChildViewById<View>(view, R.id.photo_layout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.photo_layout))
        val gridLayout = ViewBindings.findChildViewById<View>(view, R.id.grid_layout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.grid_layout))
        val gridInnerLayout = ViewBindings.findChildViewById<View>(view, R.id.grid_inner_layout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.grid_inner_layout))
        val footerBar = ViewBindings.findChildViewById<View>(view, R.id.footer_bar) as FooterBar0Kt?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.footer_bar))
        val rootLayout = view as RelativeLayout
        val tagLayout = ViewBindings.findChildViewById<View>(view, R.id.tag_layout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tag_layout))
        val shadowLayout = ViewBindings.findChildViewById<View>(view, R.id.shadow_layout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shadow_layout))
        val effectLayout = ViewBindings.findChildViewById<View>(view, R.id.effect_layout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.effect_layout))
        // main_container is only checked here; onPhotoReady looks it up again from the root.
        ViewBindings.findChildViewById<View>(view, R.id.main_container) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.main_container))
        val sbItemsLayout = ViewBindings.findChildViewById<View>(view, R.id.sb_items_layout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sb_items_layout))

        // Title bar
        val titleBarView = ViewBindings.findChildViewById<View>(view, R.id.title_bar_flipper)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title_bar_flipper))
        val titleFlipper = titleBarView as ViewFlipper
        val titleBarMain = ViewBindings.findChildViewById<View>(titleBarView, R.id.title_bar_main)
            ?: throw NullPointerException("Missing required view with ID: " + titleBarView.resources.getResourceName(R.id.title_bar_main))
        val leftIcon = ViewBindings.findChildViewById<View>(titleBarMain, R.id.bar_middle_button) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + titleBarMain.resources.getResourceName(R.id.bar_middle_button))
        val titleLayout = ViewBindings.findChildViewById<View>(titleBarMain, R.id.title_layout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + titleBarMain.resources.getResourceName(R.id.title_layout))
        val rightButton = ViewBindings.findChildViewById<View>(titleBarMain, R.id.right_button) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + titleBarMain.resources.getResourceName(R.id.right_button))
        val rightIcon = ViewBindings.findChildViewById<View>(titleBarMain, R.id.right_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + titleBarMain.resources.getResourceName(R.id.right_icon))
        val extraIcon = ViewBindings.findChildViewById<View>(titleBarMain, R.id.extra_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + titleBarMain.resources.getResourceName(R.id.extra_icon))
        val titleText = ViewBindings.findChildViewById<View>(titleBarMain, R.id.bar_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + titleBarMain.resources.getResourceName(R.id.bar_text))
        val rightLabel = ViewBindings.findChildViewById<View>(titleBarMain, R.id.right_label) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + titleBarMain.resources.getResourceName(R.id.right_label))
        // This cast is a statement, so a title row that is not a LinearLayout throws
        // ClassCastException here.
        titleBarMain as LinearLayout
        ViewBindings.findChildViewById<View>(titleBarMain, R.id.title_end_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + titleBarMain.resources.getResourceName(R.id.title_end_icon))
        // The seven title-row views are handed to the binder in this order.
        val titleBinder = ViewStateBinder(leftIcon, titleLayout, rightButton, rightIcon, extraIcon, titleText, rightLabel)
        val iconRowView = ViewBindings.findChildViewById<View>(titleBarView, R.id.icon_row)
            ?: throw NullPointerException("Missing required view with ID: " + titleBarView.resources.getResourceName(R.id.icon_row))
        val iconRow = IconRowBinding.bind(iconRowView)
        // The flipper, the title binder and the icon row are packed together with the value 5.
        val titleBarBinding = BindingHolder(titleFlipper, titleFlipper, titleBinder, iconRow, 5)

        val touchLayout = ViewBindings.findChildViewById<View>(view, R.id.touch_layout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.touch_layout))
        val bannerLayout = ViewBindings.findChildViewById<View>(view, R.id.banner_layout) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.banner_layout))
        // From here on mBinding is non-null, and the rest of this method uses it with !!.
        mBinding = CalnelixPhotoBinding(
            rootLayout, actionLayerBinding, menuBarBinding, photoContainer,
            photoLayout, gridLayout, gridInnerLayout, footerBar,
            tagLayout, shadowLayout, effectLayout, sbItemsLayout,
            titleBarBinding, touchLayout, bannerLayout
        )

        // Space available for the photo: screen minus system bars, margins and bars
        val ctx = mContext
        // The title and footer heights are subtracted from the screen height below.
        val titleBarHeight = ctx.resources.getDimensionPixelSize(R.dimen.editor_title_height)
        val footerBarHeight = ctx.resources.getDimensionPixelSize(R.dimen.editor_footer_height)
        val calculator = ViewSizeCalculator()
        val displayMetrics = ctx.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        val sdkInt = Build.VERSION.SDK_INT
        val systemBarsHeight: Int
        // On API 35 and later the status and navigation bar insets come from the current window
        // metrics and are subtracted. On earlier levels nothing is subtracted from heightPixels.
        if (sdkInt >= 35) {
            val statusBarHeight: Int
            if (sdkInt >= 35) {
                val windowManager = ctx.getSystemService("window") as WindowManager
                val insets = windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars())
                statusBarHeight = insets.top
            } else {
                val identifier = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
                statusBarHeight = if (identifier > 0) ctx.resources.getDimensionPixelSize(identifier) else 0
            }
            val navigationBarHeight: Int
            if (sdkInt >= 35) {
                val windowManager = ctx.getSystemService("window") as WindowManager
                val insets = windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.navigationBars())
                navigationBarHeight = insets.bottom
            } else {
                val resources = ctx.resources
                val identifier = resources.getIdentifier(
                    if (ctx.resources.configuration.orientation == 1) "navigation_bar_height"
                    else "navigation_bar_height_landscape",
                    "dimen", "android"
                )
                navigationBarHeight = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
            }
            systemBarsHeight = navigationBarHeight + statusBarHeight
        } else {
            systemBarsHeight = 0
        }
        val availableHeight = heightPixels - systemBarsHeight
        // The margin is 3 scaled-density units rounded to pixels. The vertical space is twice that
        // margin plus one more unit, added to both bar heights.
        val margin = (3 * displayMetrics.scaledDensity).roundToInt()
        val verticalSpace = ((1 * displayMetrics.scaledDensity).roundToInt() + margin) * 2 +
            (titleBarHeight + footerBarHeight)
        // Example: heightPixels 2400 with 100 px of bars, density 3, a 150 px title, a 180 px
        // footer and a 150 px banner. That gives margin 9, vertical space 354, maxHeight 1796 and
        // maxFullHeight 1946.
        calculator.maxHeight = availableHeight - (CalnelixStyle.getAdBannerHeight(ctx.resources) + verticalSpace)
        calculator.maxFullHeight = availableHeight - verticalSpace
        // The width loses the margin on both sides, so a 1080 px screen at density 3 gives 1062.
        calculator.maxWidth = widthPixels - margin * 2
        mViewSizeCalculator = calculator

        val footerHeight = mResources.getDimensionPixelSize(R.dimen.editor_footer_height)
        // The footer height is added so toasts appear just above the footer.
        mToastYOffset = mResources.getDimensionPixelSize(R.dimen.editor_toast_offset) + footerHeight

        // A banner unit is requested only outside full-height mode, matching calculateSize, which
        // reserves banner room only in that case.
        val adUnitId = if (!(mManager as CalnelixPhotoActivityKt).isUseFullHeight()) mAdBannerManager.getBannerAdUnit() else null
        adUnitId?.let { unitId ->
            val adContainer = mBinding!!.adBannerContainer as RelativeLayout
            val adaptive = mAdBannerManager.useAdaptiveBanner()
            // The holder gets the banner container, the unit id and the adaptive flag.
            mAdBannerView = AdBannerHolder(adContainer, unitId, adaptive)
        }

        // Title bar
        val titleBar = mBinding!!.titleBar as BindingHolder
        // mainObject holds the flipper binding used by showTitleBar and hideActionBars; auxObject
        // holds the panel whose title text setTitleLabel writes; subObject holds the icon-row
        // panel that onFocusChanged retitles.
        val holder = ResourceHolder()
        holder.mainObject = titleBar
        val binder = titleBar.l as ViewStateBinder
        val panel = FilterPanel()
        // The title panel wraps the binder that onPhotoReady uses later for the save and back
        // buttons.
        panel.binder = binder
        (binder.rootHolder as ImageView).setImageDrawable(
            AdsDrawable(BackIcon(), BackIcon(), BackIcon(), 0.8f, 0.68f, 0.8f)
        )
        (binder.unselectedDrawable as RelativeLayout).isEnabled = false
        // The save button was disabled just above and stays so until onPhotoReady. Its check icon
        // is drawn 1.1 times larger, next to the save label.
        val checkIcon: BaseIcon = CheckIcon(-1)
        checkIcon.scale = 1.1f
        (binder.selectedIds as ImageView).setImageDrawable(checkIcon)
        (binder.imageViews as TextView).setText(R.string.title_save)
        holder.auxObject = panel
        val rowBinding = titleBar.m as IconRowBinding
        // The icon-row panel is the one onFocusChanged retitles; the SubTitleBar ties it to the
        // title binding.
        holder.subObject = FilterPanel(rowBinding)
        holder.extraObject = SubTitleBar(holder.subObject as FilterPanel, titleBar)
        val rowRoot = rowBinding.root
        val flipperResources = (titleBar.j as ViewFlipper).resources
        // The icon row uses the sub-bar color, the same one the footer sub bar uses below.
        rowRoot.setBackgroundColor(ResourcesCompat.getColor(flipperResources, R.color.editor_sub_bar, null))
        mTitleBar = holder

        // Footer bar
        mFooterBar = mBinding!!.footerBar as FooterBar0Kt
        // Both footer bars span the full screen width at the footer height, in their own colors.
        val screenWidth = mResources.displayMetrics.widthPixels
        val barHeight = mResources.getDimensionPixelSize(R.dimen.editor_footer_height)
        val containerSize = ContainerSize(screenWidth, barHeight)
        mFooterBar.mainBar.init(containerSize, ResourcesCompat.getColor(mResources, R.color.editor_main_bar, null))
        mFooterBar.subBar.init(containerSize, ResourcesCompat.getColor(mResources, R.color.editor_sub_bar, null))
        mFooterBar.subBar.getBtnBack().setBackgroundResource(R.drawable.bar_back_bg)
        // The sub bar's back button leaves the current mode and returns to the main footer.
        mFooterBar.subBar.getBtnBack().setOnClickListener { resetToDefaultMode() }
        // The tool bar controller is created last; showActionItems, hideActionBars and
        // getSbItemsPresenter rely on it.
        mActionItemsBarContainer = ToolbarsController(this, resources)
        return mBinding!!.root
    }

    override fun onStop() {
        // The banner is paused again on stop as well as on pause.
        mAdBannerView?.pauseAd()
        super.onStop()
    }

    override fun onDestroyView() {
        // The ad is destroyed first, before any views or references are released.
        mAdBannerView?.destroyAd()
        // The grid and container views are lateinit and throw if read before being set, so bitmap
        // cleanup runs only when mHasCalnelixGrid is set.
        if (mHasCalnelixGrid) {
            val grid = mCalnelixGridView
            // Each bitmap is recycled only if not already recycled and is then set to null, so a
            // later pass skips it.
            grid.vignetteBitmap?.let {
                if (!it.isRecycled) { it.recycle(); grid.vignetteBitmap = null }
            }
            val selection = mSbItemsContainerView.selectionController
            // The item list is emptied before the selection bitmap is released.
            selection.items.clear()
            selection.bitmap?.let {
                if (!it.isRecycled) { it.recycle(); selection.bitmap = null }
            }
        }
        // Every reference in the cache holder is set to null so it no longer points at the
        // context, the views or this fragment.
        mCacheHolder?.let {
            it.listener = null
            it.host = null
            it.context = null
            it.resources = null
            it.rootView = null
            it.titleBar = null
            it.footerBar = null
            it.actionBar = null
            it.seekBar = null
            it.itemsView = null
        }
        mPhotoAdapter?.let {
            it.listener = null
            it.host = null
            it.items = null
            it.callback = null
        }
        // Both sliders lose their listener and host before release is called.
        mLeftSlider?.let {
            it.listener = null
            it.host = null
            it.release()
        }
        mRightSlider?.let {
            it.listener = null
            it.host = null
            it.release()
        }
        // The presenter from getSbItemsPresenter drops its footer, container, bars, editor,
        // adapter and listener.
        mSbItemsPresenter?.let {
            it.footerBar = null
            it.containerView = null
            it.actionBars = null
            it.editor = null
            it.adapter = null
            it.listener = null
        }
        // With the binding gone, a late onPhotoReady returns at its first line.
        mBinding = null
        // The base class is called only after this fragment's own cleanup.
        super.onDestroyView()
    }
}
