/*
 * Builds the crop screen: it inflates the layout, binds the required children by hand and throws
 * if any is missing, then fits a CropView into the space left between the title bar, footer,
 * action bar and ad offset. onAttach keeps the host's callbacks. The crop view, ratio bar and ad
 * banner are only built when the host gives both mCallback0 and mCallback1. mClip holds the chosen
 * ratio mode and orientation, and clipSize holds the grid's size in crop orientation. Together
 * they give the crop view its target ratio. selectRatio and rotateRatio change that state later,
 * so they need onCreateView to have taken the full path, which initialises mClip, mRectClipView
 * and mArActionBar.
 */
package app.calnelix.clip

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.google.android.gms.internal.ads.CellData
import com.fenleza.common.widget.ImgLabelBtnKt
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt

import app.sheets.BaseFragment
import app.crop.AspectCrop
import app.crop.ClipRegionListener
import app.crop.CropView
import app.shape.StrokeIcon
import app.icons3.AdsDrawable
import app.icons3.CheckIcon
import app.icons3.ColorIcon
import app.icons3.ColorValue
import app.icons3.OriginalIcon
import app.icons3.RatioIcon
import app.arrows.ArrowIcon
import app.filter.ui.Size2
import app.filter.ui.ContainerSize
import app.util.AppUtils
import app.databinding.ArActionBarBinding
import app.databinding.FilterViewHolder
import app.databinding.TitleBarBinding
import app.grid.GridSpecHolder
import app.model.GridData
import app.callback.ClipHost
import ads.AdBannerManager
import ads.AdBannerHolder
import com.fenleza.pinstaphoto.R

/**
 * Fragment that edits the crop region of the host's grid image with free, original or fixed aspect
 * ratios.
 */
class ArClipFragment : BaseFragment() {

  /**
   * Default arguments, read back in onCreateView with the same defaults: type picker hidden, ratio
   * bar shown, not pro.
   */
  init {
    arguments = Bundle()
    arguments!!.putBoolean("showTypePicker", false)
    arguments!!.putBoolean("showArActionBar", true)
    arguments!!.putBoolean("isPro", false)
  }

  private var mCallback0: CategoryAdapter? = null
  private var mCallback1: ClipRegionListener? = null
  /**
   * Each callback is kept only if the host context implements that interface, else null.
   * mCallback0 and mCallback1 decide whether onCreateView builds the crop UI, and mCallback2 only
   * feeds the ad banner.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)

    mCallback0 = if (context is CategoryAdapter) context else null
    mCallback1 = if (context is ClipRegionListener) context else null
    mCallback2 = if (context is AdBannerManager) context else null
  }

  private var mCallback2: AdBannerManager? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
    val v =  inflater.inflate(R.layout.fragment_ar_clip, container, false)

    // same failure as a generated view binding when a required child is missing
    fun missingView(root: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    //bind views
    val adContainer = ViewBindings.findChildViewById<RelativeLayout>(v, R.id.ad_container)
        ?: missingView(v, R.id.ad_container)
    // ar_bar is later cast to HorizontalScrollView, so the layout must use that type for it, and
    // all ratio and button children are looked up inside it.
    val barView = ViewBindings.findChildViewById<View>(v, R.id.ar_bar)
        ?: missingView(v, R.id.ar_bar)
    val ratio1x1View = ViewBindings.findChildViewById<ImageView>(barView, R.id.ratio_1x1)
        ?: missingView(barView, R.id.ratio_1x1)
    val ratio2x3View = ViewBindings.findChildViewById<ImageView>(barView, R.id.ratio_2x3)
        ?: missingView(barView, R.id.ratio_2x3)
    val ratio3x4View = ViewBindings.findChildViewById<ImageView>(barView, R.id.ratio_3x4)
        ?: missingView(barView, R.id.ratio_3x4)
    val ratio3x5View = ViewBindings.findChildViewById<ImageView>(barView, R.id.ratio_3x5)
        ?: missingView(barView, R.id.ratio_3x5)
    val ratio4x5View = ViewBindings.findChildViewById<ImageView>(barView, R.id.ratio_4x5)
        ?: missingView(barView, R.id.ratio_4x5)
    val ratio5x7View = ViewBindings.findChildViewById<ImageView>(barView, R.id.ratio_5x7)
        ?: missingView(barView, R.id.ratio_5x7)
    val ratio9x16View = ViewBindings.findChildViewById<ImageView>(barView, R.id.ratio_9x16)
        ?: missingView(barView, R.id.ratio_9x16)
    val originalBtnView = ViewBindings.findChildViewById<ImgLabelBtnKt>(barView, R.id.original_btn)
        ?: missingView(barView, R.id.original_btn)
    val freeBtnView = ViewBindings.findChildViewById<ImgLabelBtnKt>(barView, R.id.free_btn)
        ?: missingView(barView, R.id.free_btn)
    val rotateBtnView = ViewBindings.findChildViewById<ImgLabelBtnKt>(barView, R.id.rotate_btn)
        ?: missingView(barView, R.id.rotate_btn)
    val scrollView = barView as HorizontalScrollView
    // The result is discarded; the lookup only makes a missing ar_bar_buttons fail here with the
    // same exception as the other views.
    ViewBindings.findChildViewById<LinearLayout>(barView, R.id.ar_bar_buttons)
        ?: missingView(barView, R.id.ar_bar_buttons)
    val dividerView = ViewBindings.findChildViewById<ImageView>(barView, R.id.ar_divider)
        ?: missingView(barView, R.id.ar_divider)
    val actionBarBinding = ArActionBarBinding(scrollView, ratio1x1View, ratio2x3View, ratio3x4View,
        ratio3x5View, ratio4x5View, ratio5x7View, ratio9x16View, originalBtnView, freeBtnView,
        rotateBtnView, dividerView)
    val clipContainer = ViewBindings.findChildViewById<RelativeLayout>(v, R.id.clip_container)
        ?: missingView(v, R.id.clip_container)
    val titleBarView = ViewBindings.findChildViewById<View>(v, R.id.title_bar_flipper)
        ?: missingView(v, R.id.title_bar_flipper)
    val titleBarBinding = TitleBarBinding.bind(titleBarView)
    // The root view must be a LinearLayout or this cast throws.
    binding = FilterViewHolder(v as LinearLayout, adContainer, actionBarBinding, clipContainer,
        titleBarBinding, 3)
    viewsReady = true

    // Defaults match the init block, so a missing key behaves like the bundle set there.
    val showTypePicker = arguments?.getBoolean("showTypePicker", false) ?: false
    val showArActionBar = arguments?.getBoolean("showArActionBar", true) ?: true
    val isProMode = arguments?.getBoolean("isPro", false) ?: false

    // Without both host callbacks only the bare layout is returned. mClip, mRectClipView and
    // mArActionBar then stay uninitialised, clipRegion and clipView return null, and selectRatio
    // or rotateRatio would throw UninitializedPropertyAccessException.
    if (!viewsReady || mCallback0 == null || mCallback1 == null) {
      return binding!!.root
    }
    //icons
    val titleBar = binding!!.imageBinding as TitleBarBinding
    val typeView = titleBar.container as RelativeLayout
    val checkView = titleBar.checkView as ImageView
    val strokeView = titleBar.strokeView as ImageView
    val dotView = titleBar.dotView as ImageView
    dotView.setImageDrawable(ColorIcon(Color.WHITE))

    @Suppress("LocalVariableName")
    val w_16_9 = 0.8f
    strokeView.setImageDrawable(
        AdsDrawable(
            StrokeIcon(), StrokeIcon(), StrokeIcon(),
            w_16_9, w_16_9 * 0.85f, w_16_9
        )
    )

    (titleBar.colorView as ImageView).setImageDrawable(AdsDrawable(
        ColorValue(0), ColorValue(0), ColorValue(0),
        w_16_9*0.625f, w_16_9*0.625f*0.85f, w_16_9*0.625f))

    checkView.setImageDrawable(
        AdsDrawable(
            CheckIcon(Color.WHITE), CheckIcon(Color.WHITE), CheckIcon(Color.WHITE),
            w_16_9, w_16_9 * 0.85f, w_16_9
        )
    )

    (titleBar.labelView as TextView).text = resources.getString(R.string.footer_crop) + " - " + resources.getString(R.string.clip_aspect_ratio)
    //listeners
    strokeView.setOnClickListener(ClipApplyClickListener(this, 0))
    // The type area gets a listener, but a disabled view delivers no clicks from touch, so it only
    // reacts when the type picker is shown.
    typeView.setOnClickListener(ClipApplyClickListener(this, 1))
    typeView.isEnabled = showTypePicker //clickable only when the type picker is shown
    dotView.visibility = if (showTypePicker) View.VISIBLE else View.GONE
    checkView.setOnClickListener(ClipApplyClickListener(this, 2))
    //clip region
    mClip = AspectCrop((mCallback0!! as CalnelixPhotoActivityKt).mainFragment.mCalnelixGridView.cropSrc)
    (mCallback0!! as CalnelixPhotoActivityKt).mainFragment.mCalnelixGridView.grid.also { grid ->
      clipSize = if (!grid.isCustom) {
        Size2(grid.bounds().width().toFloat(), grid.bounds().height().toFloat())
      } else {
        val spec = grid.customSpec as GridSpecHolder?
        // rotations 1 and 3 swap width and height
        when (((spec!!.source as CellData).rotationData as GridData).rotation) {
          1, 3 -> Size2(grid.bounds().height().toFloat(), grid.bounds().width().toFloat())
          else -> Size2(grid.bounds().width().toFloat(), grid.bounds().height().toFloat())
        }
      }
    }
    //container-size
    val s1 = AppUtils.getDimensionForScreenHeight(resources)
    val tabIndicatorWidth = resources.getDimensionPixelSize(R.dimen.ar_tab_indicator_width)
    // Top offset is the tab indicator width plus s1, and s1 is left out in pro mode.
    val topY = tabIndicatorWidth + (if (!isProMode) s1 else 0)

    val contW = resources.displayMetrics.widthPixels - 2*tabIndicatorWidth
    val heightPixels = resources.displayMetrics.heightPixels
    val headerH = resources.getDimensionPixelSize(R.dimen.editor_title_height)
    val arActionBarH = if (showArActionBar) resources.getDimensionPixelSize(R.dimen.ar_action_bar_height) else 0
    val footerH = resources.getDimensionPixelSize(R.dimen.ar_footer_height)
    // Height left for the crop view. For example, height 2000, header 120, footer 150, topY 140,
    // tab width 40 and bar 90 give 1460. A 1080 wide screen gives a width of 1000.
    val fitContH = heightPixels - headerH - footerH -
        topY - tabIndicatorWidth - arActionBarH

    val containerSize = ContainerSize(contW, fitContH)
    //clip view
    mRectClipView = CropView(
        requireActivity() as app.loader.HostActivity,
        containerSize,
        mClip.rect,
        mClip.resolveRatio(clipSize),
        (mCallback0!! as CalnelixPhotoActivityKt).mainFragment.mCalnelixGridView.gridImage
    ).apply {
      setOnClipRegionChangeListener(ClipHost(1, this@ArClipFragment))
    }
    val clipParams = RelativeLayout.LayoutParams(
        containerSize.width,
        containerSize.height
    ).apply {
      // The margins mirror the subtractions above: tab width on the left and right, topY on top
      // and tab width at the bottom. The view therefore exactly fills the computed space.
      setMargins(tabIndicatorWidth, topY, tabIndicatorWidth, tabIndicatorWidth)
    }
    (binding!!.container as RelativeLayout).addView(mRectClipView, clipParams)
    //bind ar-action-bar(with aspect-ratio-modes)
    if (showArActionBar) {
      val mainHolder = binding!!.itemHolder as ArActionBarBinding
      val noOriginal = clipSize == null
      val rotateBtn = mainHolder.rotateBtn as ImgLabelBtnKt
      val rotateLabel = rotateBtn.textView
      val originalBtn = mainHolder.originalBtn as ImgLabelBtnKt
      val originalLabel = originalBtn.textView
      // Collects the bar state used by deselectAll and updateSelection. It holds the ratio type
      // ids, two icon maps keyed by type and the type-to-view map, and all three maps are filled
      // below.
      val b = ViewStateBinder()
      b.rootHolder = mainHolder
      // The fixed ratio types are 2 to 8. Type 0 is the free button and type 1 the original
      // button, set as tags below.
      val ratioTypes = intArrayOf(2, 3, 4, 5, 6, 7, 8)
      b.selectedIds = ratioTypes
      val ratioIcons = SparseArray<AdsDrawable>()
      b.unselectedImages = ratioIcons
      val flippedRatioIcons = SparseArray<AdsDrawable>()
      b.selectedImages = flippedRatioIcons
      val ratioViews = SparseArray<Any>()
      b.imageViews = ratioViews

      val freeBtn = mainHolder.freeBtn as ImgLabelBtnKt
      freeBtn.imageView.setImageDrawable(AdsDrawable(
          ColorValue(8), ColorValue(8), ColorValue(8), 0.9f, 0.765f, 0.9f))
      val freeLabel = freeBtn.textView
      freeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
      freeLabel.setText(R.string.clip_free)
      freeBtn.tag = 0
      if (noOriginal) {
        originalBtn.visibility = View.GONE
        (mainHolder.originalDivider as ImageView).visibility = View.GONE
      } else {
        originalBtn.imageView.setImageDrawable(AdsDrawable(
            OriginalIcon(), OriginalIcon(), OriginalIcon(), 0.9f, 0.765f, 0.9f))
        originalLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
        originalLabel.setText(R.string.clip_original)
        originalBtn.tag = 1
      }
      b.selectedDrawable = AdsDrawable(
          ArrowIcon(6, 0.toByte()), ArrowIcon(6, 0.toByte()), ArrowIcon(6, 0.toByte()),
          0.95f, 0.8075f, 0.95f)
      val rotateIcon = AdsDrawable(
          ArrowIcon(5, 0.toByte()), ArrowIcon(5, 0.toByte()), ArrowIcon(5, 0.toByte()),
          0.95f, 0.8075f, 0.95f)
      b.unselectedDrawable = rotateIcon
      rotateBtn.imageView.setImageDrawable(rotateIcon)
      rotateLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)
      rotateLabel.setText(R.string.clip_rotate)

      // The type-to-view map does not follow the view names in order: type 3 is 4:5, type 6 is 2:3
      // and type 7 is 3:5.
      ratioViews.put(2, mainHolder.ratio1x1)
      ratioViews.put(3, mainHolder.ratio4x5)
      ratioViews.put(4, mainHolder.ratio3x4)
      ratioViews.put(5, mainHolder.ratio5x7)
      ratioViews.put(6, mainHolder.ratio2x3)
      ratioViews.put(7, mainHolder.ratio3x5)
      ratioViews.put(8, mainHolder.ratio9x16)
      for (i in 0 until 7) {
        val type = ratioTypes[i]
        // Every type in ratioTypes has a case, so the else branch and the !! are never reached
        // here.
        val ratio = when (type) {
          2 -> Size2(1.0f, 1.0f)
          3 -> Size2(4.0f, 5.0f)
          4 -> Size2(3.0f, 4.0f)
          5 -> Size2(5.0f, 7.0f)
          6 -> Size2(2.0f, 3.0f)
          7 -> Size2(3.0f, 5.0f)
          8 -> Size2(9.0f, 16.0f)
          else -> null
        }!!
        val w = ratio.width
        val h = ratio.height
        // Each type gets a w:h icon set and a swapped h:w set, so type 8 yields 9x16 and 16x9.
        // Only the third RatioIcon of each set is created with true.
        ratioIcons.put(type, AdsDrawable(
            RatioIcon(w, h, false), RatioIcon(w, h, false), RatioIcon(w, h, true),
            0.95f, 0.8f, 0.95f))
        flippedRatioIcons.put(type, AdsDrawable(
            RatioIcon(h, w, false), RatioIcon(h, w, false), RatioIcon(h, w, true),
            0.95f, 0.8f, 0.95f))
        (ratioViews.get(type) as ImageView).tag = type
      }

      //stretch the buttons when they don't fill the screen width
      val barResources = (mainHolder.scrollView as HorizontalScrollView).resources
      // If the screen is wider than all buttons at their dimension width, every button is widened
      // to share the width. For example, btnWidth 100, 10 buttons and spacing 6 need 1006. On a
      // 1080 px screen each becomes (1074 / 10) + 1 = 108. Otherwise the widths stay as laid out
      // and the bar scrolls.
      val btnWidth = barResources.getDimensionPixelSize(R.dimen.ar_button_width)
      val fixedBtnCount = if (noOriginal) 2 else 3
      val btnCount = ratioViews.size() + fixedBtnCount
      val spacing = (if (noOriginal) 2 else 3) * 2
      val minBarWidth = btnWidth * btnCount + spacing
      val widthPixels = barResources.displayMetrics.widthPixels
      if (widthPixels > minBarWidth) {
        val fitBtnWidth = ((widthPixels - spacing) * 1.0f / btnCount).toInt() + 1
        val freeParams = freeBtn.layoutParams as LinearLayout.LayoutParams
        freeParams.width = fitBtnWidth
        freeBtn.layoutParams = freeParams
        if (originalBtn.visibility == View.VISIBLE) {
          val originalParams = originalBtn.layoutParams as LinearLayout.LayoutParams
          originalParams.width = fitBtnWidth
          originalBtn.layoutParams = originalParams
        }
        val rotateParams = rotateBtn.layoutParams as LinearLayout.LayoutParams
        rotateParams.width = fitBtnWidth
        rotateBtn.layoutParams = rotateParams
        for (type in ratioTypes) {
          val ratioView = ratioViews.get(type) as ImageView
          val ratioParams = ratioView.layoutParams as LinearLayout.LayoutParams
          ratioParams.width = fitBtnWidth
          ratioView.layoutParams = ratioParams
        }
      }
      // mArActionBar is assigned only on this path, and selectRatio and rotateRatio depend on it.
      mArActionBar = b
      // Rotate uses ModeClickListener code 1, and all ratio-style buttons share one listener with
      // code 0. Their tags hold the same ratio types that selectRatio takes.
      rotateBtn.setOnClickListener(ModeClickListener(this, 1))

      val ratioListener = ModeClickListener(this, 0)
      val barBinding = mArActionBar.rootHolder as ArActionBarBinding
      val freeView = barBinding.freeBtn as ImgLabelBtnKt
      val originalView = barBinding.originalBtn as ImgLabelBtnKt
      freeView.setOnClickListener(ratioListener)
      // A hidden original button gets no listener.
      if (originalView.visibility == View.VISIBLE) {
        originalView.setOnClickListener(ratioListener)
      }
      for (type in mArActionBar.selectedIds as IntArray) {
        ((mArActionBar.imageViews as SparseArray<*>).get(type) as ImageView).setOnClickListener(ratioListener)
      }

      //select the current ratio type
      val ratioType = mClip.ratioMode
      val selBinding = mArActionBar.rootHolder as ArActionBarBinding
      val originalSel = selBinding.originalBtn as ImgLabelBtnKt
      mArActionBar.deselectAll()
      when (ratioType) {
        0 -> (selBinding.freeBtn as ImgLabelBtnKt).isSelected = true
        1 -> if (originalSel.visibility == View.VISIBLE) originalSel.isSelected = true
        else -> ((mArActionBar.imageViews as SparseArray<*>).get(ratioType) as ImageView).isSelected = true
      }
      // The bar is told the stored orientation so its icons match mClip.landscape.
      mArActionBar.updateSelection(mClip.landscape)
    } else {
      ((binding!!.itemHolder as ArActionBarBinding).scrollView as HorizontalScrollView).visibility = View.GONE
    }
    //bind ad-banner when not pro
    val adSource = if (!isProMode) mCallback2?.getAdUnitIdSource() else null
    if (adSource != null) {
      gridController?.destroyAd()
      gridController = AdBannerHolder(binding!!.adContainer as RelativeLayout, adSource, mCallback2!!.isBannerEnabled())
    }

    return binding!!.root
  }

  /**
   * The binding is dropped with the view. The ad holder and crop view are released in onDestroy
   * instead.
   */
  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

  /**
   * Destroys the banner and clears the crop view's clipListener. The isInitialized check covers
   * the path where no crop view was built.
   */
  override fun onDestroy() {
    gridController?.destroyAd()
    if (this::mRectClipView.isInitialized) {
      mRectClipView.clipListener = null
    }
    super.onDestroy()
  }

  /**
   * The ad holder pauses and resumes with the fragment, and both calls are skipped when no banner
   * was created.
   */
  override fun onPause() {
    gridController?.pauseAd()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    gridController?.resumeAd()
  }


  /** The host told when the clip is applied (ClipApplyClickListener). */
  val clipListener: ClipRegionListener? get() = mCallback1

  /** The clip being edited; ClipApplyClickListener copies the crop view's rect into it. */
  val clipRegion: AspectCrop? get() = if (this::mClip.isInitialized) mClip else null

  /**
   * Null until onCreateView has built the crop view.
   */
  val clipView: CropView? get() = if (this::mRectClipView.isInitialized) mRectClipView else null

  /** Leaves the crop screen. */
  fun finishClip() {
    (requireActivity() as CalnelixPhotoActivityKt).removeSubFragment()
  }

  /** A ratio button was picked: 0 free, 1 original, 2 to 8 the fixed ratios. */
  fun selectRatio(ratioType: Int) {
    // The mode is stored before resolveRatio, so the target ratio is computed from the new mode.
    // The crop view is then retargeted, adjusted and redrawn. Unlike the startup selection, the
    // original button is selected here without checking its visibility.
    mClip.ratioMode = ratioType
    mArActionBar.deselectAll()
    val barBinding = mArActionBar.rootHolder as ArActionBarBinding
    when (ratioType) {
      0 -> barBinding.freeBtn.isSelected = true
      1 -> barBinding.originalBtn.isSelected = true
      else -> ((mArActionBar.imageViews as SparseArray<*>).get(ratioType) as ImageView).isSelected = true
    }
    mRectClipView.setTargetArSize(mClip.resolveRatio(clipSize))
    mRectClipView.adjustToAspectRatio()
    mRectClipView.invalidate()
  }

  /** The fixed ratios turn between portrait and landscape. */
  fun rotateRatio() {
    // landscape toggles between 0 and 1. Only the orientation changes, and the bar icons and crop
    // target follow it.
    mClip.landscape = 1 - mClip.landscape
    mArActionBar.updateSelection(mClip.landscape)
    mRectClipView.setTargetArSize(mClip.resolveRatio(clipSize))
    mRectClipView.adjustToAspectRatio()
    mRectClipView.invalidate()
  }

  /**
   * Set to true once the views are bound in onCreateView.
   */
  @JvmField var viewsReady: Boolean = false
  @JvmField var stateRestored: Boolean = false

  private lateinit var mRectClipView: CropView

  private lateinit var mArActionBar: ViewStateBinder

  /**
   * The grid's size in crop orientation, passed to resolveRatio for every target ratio. It stays
   * null until the full onCreateView path runs.
   */
  private var clipSize: Size2? = null
  private lateinit var mClip: AspectCrop
  private var gridController: AdBannerHolder? = null

  private var binding: FilterViewHolder? = null

  /**
   * Returns a fixed height rather than a measured one.
   */
  override fun getPreferredHeight(): Int {
    return 200
  }
}
