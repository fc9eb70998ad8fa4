/*
 * Keeps an ordered list of editable items, each with a bounds entry, and draws them. It hit-tests
 * touches to pick one and rebuilds the editor's title and footer buttons for the selected item.
 * Items are drawn in list order and hit-tested in reverse, so where items overlap, the last item
 * is painted on top and is also picked first. The selection is a single index into the list: the
 * getters read it, copySelectedItem and selectItemAt write it, and -1 means nothing is selected.
 * refreshActionBar reads the selected item's type and builds a list of action ids for a listener.
 * It then turns the listener's resolved ids into footer buttons and moves the editor to mode 7,
 * which needs a host whose content is a CalnelixPhotoFragment and a valid selectedIndex.
 */
package app.colorpicker

import ads.remote.AndroidUtils
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import app.bubble.BubbleIcon
import app.icons2.BubbleShape
import app.camera.CalnelixPhotoFragment
import app.photo.CalnelixImageSet
import app.filter.ui.ActionClickListener as CalnelixListener
import app.common.CommonUtils
import app.cache.CleanableHolder
import app.filter.ui.ActionClickListener as ConfirmHost
import app.panel.FilterPanel
import app.ui.ClipHost
import app.icons3.AdsDrawable
import app.icons3.SolidIconSpec
import app.lineicon.LineIcon
import app.paragraph.ParagraphIcon
import app.shape.PatternLayer as ShapeIcon
import app.shape.SimpleShape
import app.fenrotor.FenroTorClickListener
import app.sticker.BaseItem
import app.sticker.LineShape
import app.sticker.ShapeEditorState
import app.sticker.TextEditorState
import app.tabstyle.BarClickListener
import app.tabstyle.DecoBarPresenter
import app.texticons.TextIcon
import app.texticons.TextLayoutIcon
import app.filter.ui.ActionClickListener as ToolBarListener
import app.util.AppUtils
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt
import com.fenleza.pinstaphoto.R

/**
 * Resources are read only in init to size the handles. After that the object holds only the items,
 * their bounds, the selection and the host link.
 */
class SbSelectionController(
    res: Resources,
    val baseSize: Float
) {
    /**
     * Null until a caller assigns it. While it is null, copySelectedItem stops after updating the
     * list and selection, and refreshActionBar returns without doing anything.
     */
    var host = null as ClipHost?

    val handleSize: Float
    val isEnabled = true

    /**
     * Exposed as a plain Java field. The list order is the drawing order: index 0 is drawn first
     * and lies underneath. selectedIndex points into this list, so removing or reordering entries
     * must keep that index meaningful.
     */
    @JvmField
    val items = ArrayList<BaseItem>()
    /**
     * Maps each item's boundsTag to its bounds. drawItems and selectItemAt look up every item here
     * with !!, so an item whose tag has no entry makes them throw NullPointerException.
     */
    val itemBounds = HashMap<String, ViewportCache>()

    @JvmField
    var bitmap = null as Bitmap?
    @JvmField
    var selectedIndex = -1

    /** The editor's names: the bounds entries, the reference size of new items, and refreshActionBar. */
    val viewsMap get() = itemBounds
    val viewport get() = baseSize
    fun refresh() = refreshActionBar()

    init {
        val scaleFactorForText = res.displayMetrics.scaledDensity

        val width = res.displayMetrics.widthPixels
        val height = res.displayMetrics.heightPixels
        // Taking the shorter side gives the same handle size in portrait and landscape, because
        // width and height only swap on rotation.
        val maxSquareContentSize = if ( width > height )  height else width

        // On a 1080 by 1920 screen the shorter side is 1080, so 1080 * 0.05 = 54f is passed to
        // CommonUtils.roundSize.
        handleSize = CommonUtils.roundSize(maxSquareContentSize * 0.05f)
    }

    /**
     * Each item draws in its own local coordinates, because the canvas is shifted to the left and
     * top of the item's bounds first. Later items cover earlier ones. isShowingTouchResult is
     * passed to every item unchanged.
     */
    fun drawItems(canvas: Canvas, isShowingTouchResult: Boolean) {
        for (item in items) {
            val bb = itemBounds[item.boundsTag]!!
            // The save and restore pair undoes each translation. Without it the offsets would add
            // up, and the second item would be shifted by its own bounds plus the first item's.
            canvas.save()
            canvas.translate(bb.getBounds().left.toFloat(), bb.getBounds().top.toFloat())
            item.draw(canvas, isShowingTouchResult)
            canvas.restore()
        }
    }

    /**
     * Gives the selected item only when it is a TextEditorState, otherwise null. The type 4 branch
     * of refreshActionBar calls this on the view's container and asserts a non-null result.
     */
    fun getSelectedGroup(): TextEditorState? {
        val item = getSelectedItem()
        return if (item != null && item is TextEditorState) item else null
    }

    /**
     * Same check for LineShape. The type 3 branch of refreshActionBar asserts a non-null result
     * from the view's container.
     */
    fun getSelectedPicture(): LineShape? {
        val item = getSelectedItem()
        return if (item != null && item is LineShape) item else null
    }

    /** The footer's Copy: a copy of the selected item goes on top of the others and is selected. */
    fun copySelectedItem() {
        // The Elvis return leaves the list and selection untouched when nothing is selected.
        // Appending puts the copy last, so it is drawn over every other item and is the first hit
        // in selectItemAt.
        items.add((getSelectedItem() ?: return).copy())
        selectedIndex = items.size - 1
        ((host ?: return).content as CalnelixPhotoFragment).mSbItemsContainerView.redraw()
        // Reached only when host is set, since the line above returns otherwise. It rebuilds the
        // footer for the copy, which has the same type as the original.
        refreshActionBar()
    }

    /**
     * For an empty list the range 0..size-1 is empty. So -1, an empty list, or an index left past
     * the end all give null instead of throwing.
     */
    fun getSelectedItem(): BaseItem? {
        return if (selectedIndex in 0..items.size - 1) {
            items[selectedIndex]
        } else {
            null
        }
    }

    // A selected item of this type can't be cast, so this always fails for it
    fun castToLine() {
        val selectedItem = getSelectedItem()
        // Returns normally when nothing is selected or for any other type, and has no result.
        if (selectedItem != null && selectedItem.getType() == 6) {
            throw ClassCastException()
        }
    }

    /**
     * items holds only BaseItem, so this returns the same value as getSelectedItem.
     */
    fun getSelectedBaseItem(): BaseItem? {
        val item = getSelectedItem()
        return if (item != null && item is BaseItem) item else null
    }
    /**
     * Throws ClassCastException when the selected item's type is 7. With no selection or any other
     * type it returns without effect.
     */
    fun castToOverlay() {
        val selectedItem = getSelectedItem()
        if (selectedItem != null && selectedItem.getType() == 7) {
            throw ClassCastException()
        }
    }

    /**
     * Throws ClassCastException when the selected item's type is 0. Otherwise it returns without
     * effect.
     */
    fun castToPlainItem() {
        val selectedItem = getSelectedItem()
        if (selectedItem != null && selectedItem.getType() == 0) {
            if (selectedItem != null) {
                throw ClassCastException()
            }
        }
    }

    /**
     * Chooses by getType() == 1 rather than by class. A type-1 item that is not a ShapeEditorState
     * makes the cast throw ClassCastException.
     */
    fun getSelectedText(): ShapeEditorState? {
        val item = getSelectedItem()
        return if (item != null && item.getType() == 1) item as ShapeEditorState else null
    }

    /**
     * Clears the selection first, so a miss or an empty list leaves nothing selected and returns
     * false. It walks from the last item down, so the topmost item under the point wins, matching
     * the order drawItems paints in.
     */
    fun selectItemAt(point: PointF, hotAreaSize: Float): Boolean {
        selectedIndex = -1
        val len = items.size
        if (len <= 0)  return false

        for (i in len - 1 downTo 0) {
            val item = items[i]
            val bb = itemBounds[item.boundsTag]!!
            // Moves the touch into the item's local coordinates. A touch at (150, 200) on an item
            // whose bounds start at (100, 50) is tested as (50, 150). hotAreaSize is passed to
            // containsPoint unchanged.
            val p = PointF(point.x - bb.getBounds().left, point.y - bb.getBounds().top)
            if (item.containsPoint(p, hotAreaSize)) {
                selectedIndex = i
                return true
            }
        }

        return false
    }

    // action bar generator ////////////////////////////////////////////////////////////////////////

    fun refreshActionBar() {
        // Without a host there is no activity to update, so nothing changes, not even the open
        // bars.
        val activityAsEditor = host ?: return

        // Indexes the list directly, so selectedIndex must be valid. With -1 or an index past the
        // end this throws IndexOutOfBoundsException before any bar is touched.
        val typeTemp = items[selectedIndex].getType()
        // The host's content must be a CalnelixPhotoFragment, or this cast throws.
        val activity = activityAsEditor.content as CalnelixPhotoFragment
        val barContainer = activity.mActionItemsBarContainer
        // Closes the open sub-bars before the footer is rebuilt, so bars from the previously
        // selected item do not stay on screen.
        barContainer.closeAllBars()

        // Each branch runs in the same order: set the title, get the listener, give it action ids,
        // size the footer with initButtons, fill each slot from the resolved ids, and call
        // applyButtons last. A type with no branch leaves the title and footer buttons as they
        // were. It still reaches the show and mode steps after this block.
        when (typeTemp) {
            4 -> {
                val titleBar = activity.mTitleBar
                (titleBar.extraObject as FilterPanel).setTitle(R.string.title_shapes)

                // Created on first use and stored on the activity, so later refreshes reuse the
                // same presenter and its listener.
                if (activity.mRightSlider == null) {
                    activity.mRightSlider = DecoBarPresenter(
                        activity.mSbItemsContainerView, activity.mFooterBar.btnBar,
                        barContainer, activity, activity, activity,
                        activity, activity, activity, 0
                    )
                }

                val sliderClickListener = activity.mRightSlider!!.actionListener as BarClickListener
                // Reads the selection from the view's container, not from this object. The !!
                // throws if that selection is not a TextEditorState.
                val shape = activity.mSbItemsContainerView.getSbItemsContainer().getSelectedGroup()!!

                // Rebuilt on every call from the shape's current abilities. Take a shape with one
                // element that is not croppable, has a border, is not a SimpleShape, flips both
                // ways and rotates: its list is 0, 1, 3, 5, 6, 10, 11, 12.
                val mItems = ArrayList<Int>()
                mItems.add(0)
                mItems.add(1)

                if (shape.elements.size > 1) {
                    mItems.add(2)
                }
                mItems.add(3)
                if (shape.isCroppable()) {
                    mItems.add(4)
                }
                mItems.add(5)

                if(shape.hasBorder()) {
                    mItems.add(6)
                }

                if(shape is SimpleShape) {
                    mItems.add(7)
                }

                val isMirrorHorizontal = shape.canFlipHorizontally()
                val isMirrorVertical = shape.canFlipVertically()

                // Adds at most one flip id: 10 when both flips are possible, otherwise 8 or 9, and
                // none when neither is.
                if(isMirrorHorizontal && isMirrorVertical) {
                    mItems.add(10)
                } else if(isMirrorHorizontal) {
                    mItems.add(8)
                } else if(isMirrorVertical) {
                    mItems.add(9)
                }

                if(shape.isRotatable()) {
                    mItems.add(11)
                }

                mItems.add(12)

                sliderClickListener.actionIds = mItems

                val footerBar = activity.mFooterBar

                val footerBarItemManager = footerBar.btnBar
                // The buttons follow the listener's resolved ids, not mItems directly, so the
                // footer shows whatever resolveActionIds returns, in its order.
                val itemAccessor = sliderClickListener.resolveActionIds()
                val count = itemAccessor.size
                // Sizes the bar to the resolved count before any setButton call, so each index i
                // below is a slot that exists.
                footerBarItemManager.initButtons(count, true)
                for(i in 0 until count) {
                    val typeResult = itemAccessor[i]
                    // An id outside 0..12 gets no icon or label here, but its slot still gets the
                    // listener below.
                    when (typeResult) {
                        0 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getCopyIcon(),
                            R.string.item_copy
                        )
                        1 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getDeleteIcon(),
                            R.string.item_adjust
                        )
                        2 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getSwitchIcon(),
                            R.string.item_switch
                        )
                        3 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getColorIcon(),
                            R.string.item_color
                        )
                        4 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getCropIcon(),
                            R.string.item_opacity
                        )
                        5 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getOpacityIcon(),
                            R.string.footer_width
                        )
                        6 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getBorderIcon(),
                            R.string.item_spacing
                        )
                        7 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getShadowIcon(),
                            R.string.item_dashes
                        )
                        8 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getFlipHorizontalIcon(),
                            R.string.footer_flip
                        )
                        9 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getFlipVerticalIcon(),
                            R.string.footer_flip
                        )
                        10 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getFlipIcon(),
                            R.string.footer_flip
                        )
                        11 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getRotateIcon(),
                            R.string.footer_corners
                        )
                        12 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getOrderIcon(),
                            R.string.item_order
                        )
                    }
                    // Every slot in this branch is given the same listener object.
                    footerBarItemManager.setButtonListener(i, sliderClickListener)
                }
                // Called once, after all slots are filled.
                footerBarItemManager.applyButtons()
            }
            3 -> {
                val titleBar = activity.mTitleBar
                (titleBar.extraObject as FilterPanel).setTitle(R.string.title_pens)

                // Same lazy creation as the type 4 branch, but kept in mLeftSlider and built with
                // 1 as the last argument.
                if (activity.mLeftSlider == null) {
                    activity.mLeftSlider = DecoBarPresenter(
                        activity.mSbItemsContainerView, activity.mFooterBar.btnBar,
                        barContainer, activity, activity, activity,
                        activity, activity, activity, 1
                    )
                }

                val sliderClickListener = activity.mLeftSlider!!.actionListener as FenroTorClickListener
                // Asserts that the view container's selection is a LineShape; the !! throws
                // otherwise.
                val bubble = activity.mSbItemsContainerView.getSbItemsContainer().getSelectedPicture()!!

                // Follows the type 4 list, but ids 6 and 7 depend on being a BubbleShape and on
                // supportsShadow. Take a bubble with two elements that is croppable, is not a
                // BubbleShape, supports shadow, flips only horizontally and does not rotate: its
                // list is 0, 1, 2, 3, 4, 5, 7, 8, 12.
                val mItems = ArrayList<Int>()
                mItems.add(0)
                mItems.add(1)

                if (bubble.elements.size > 1) {
                    mItems.add(2)
                }

                mItems.add(3)

                if (bubble.isCroppable()) mItems.add(4)

                mItems.add(5)

                if (bubble is BubbleShape)
                    mItems.add(6)

                if (bubble.supportsShadow()) mItems.add(7)

                val isMirrorHorizontal = bubble.canFlipHorizontally()
                val isMirrorVertical = bubble.canFlipVertically()

                if(isMirrorHorizontal && isMirrorVertical) {
                    mItems.add(10)
                } else if(isMirrorHorizontal) {
                    mItems.add(8)
                } else if(isMirrorVertical) {
                    mItems.add(9)
                }

                if(bubble.isRotatable()) {
                    mItems.add(11)
                }
                mItems.add((12))

                sliderClickListener.actionIds = mItems

                val footerBar = activity.mFooterBar
                val footerBarItemManager = footerBar.btnBar

                // As in the type 4 branch, the footer is built from the resolved ids rather than
                // from mItems.
                val itemAccessor = sliderClickListener.resolveActionIds()
                val count = itemAccessor.size
                footerBarItemManager.initButtons(count, true)
                for(i in 0 until count) {
                    when (itemAccessor[i]) {
                        0 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getCopyIcon(),
                            R.string.item_copy
                        )
                        1 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getDeleteIcon(),
                            R.string.item_adjust
                        )
                        2 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getSwitchIcon(),
                            R.string.item_switch
                        )
                        3 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getColorIcon(),
                            R.string.item_color
                        )
                        4 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getCropIcon(),
                            R.string.item_opacity
                        )
                        5 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getOpacityIcon(),
                            R.string.footer_width
                        )
                        6 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getBorderIcon(),
                            R.string.item_spacing
                        )
                        7 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getShadowIcon(),
                            R.string.item_dashes
                        )
                        8 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getFlipHorizontalIcon(),
                            R.string.footer_flip
                        )
                        9 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getFlipVerticalIcon(),
                            R.string.footer_flip
                        )
                        10 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getFlipIcon(),
                            R.string.footer_flip
                        )
                        11 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getRotateIcon(),
                            R.string.footer_corners
                        )
                        12 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getOrderIcon(),
                            R.string.item_order
                        )
                    }
                    footerBarItemManager.setButtonListener(i, sliderClickListener)
                }
                footerBarItemManager.applyButtons()
            }
            2 -> {
                val titleBar = activity.mTitleBar
                (titleBar.extraObject as FilterPanel).setTitle(R.string.title_sticker)

                // Created on first use and stored on the activity, with fewer constructor
                // arguments than the other presenters.
                if (activity.mPhotoAdapter == null) {
                    activity.mPhotoAdapter = CalnelixImageSet(
                        activity.mSbItemsContainerView, activity.mFooterBar.btnBar,
                        activity.mActionItemsBarContainer, activity
                    )
                }

                val sliderClickListener = activity.mPhotoAdapter!!.actionListener as CalnelixListener
                // The sticker id list is created once and kept in AndroidUtils. Every sticker
                // refresh hands the same list object, holding 0, 1 and 2, to the listener.
                if (AndroidUtils.stickerActions == null) {
                    AndroidUtils.stickerActions = ArrayList()
                    AndroidUtils.stickerActions!!.apply {
                        add(0)
                        add(1)
                        add(2)
                    }
                }
                sliderClickListener.actionIds = AndroidUtils.stickerActions!!

                val footerBar = activity.mFooterBar
                val footerBarItemManager = footerBar.btnBar

                val itemAccessor = sliderClickListener.resolveActionIds()
                val count = itemAccessor.size
                footerBarItemManager.initButtons(count, true)
                for(i in 0 until count) {
                    when (itemAccessor[i]) {
                        0 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getCopyIcon(),
                            R.string.item_copy
                        )
                        1 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getDeleteIcon(),
                            R.string.item_adjust
                        )
                        // Here id 2 is the order button, while in the type 4 and 3 branches it is
                        // the switch button. Each branch maps ids to actions on its own.
                        2 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getOrderIcon(),
                            R.string.item_order
                        )
                    }
                    footerBarItemManager.setButtonListener(i, sliderClickListener)
                }
                footerBarItemManager.applyButtons()
            }
            1 -> {
                val titleBar = activity.mTitleBar
                (titleBar.extraObject as FilterPanel).setTitle(R.string.title_text)

                // Created on first use and stored on the activity, like the other presenters.
                if (activity.mCacheHolder == null) {
                    activity.mCacheHolder = CleanableHolder(
                        activity.mSbItemsContainerView, activity.mFooterBar.btnBar,
                        activity.mActionItemsBarContainer, activity, activity, activity,
                        activity, activity, activity, activity
                    )
                }

                val sliderClickListener = activity.mCacheHolder!!.actionListener as ConfirmHost

                // Pro or trial status is checked on every call. Each list is built only once, yet
                // a change in status switches lists on the next refresh.
                val mItems = if ((activity.mManager as CalnelixPhotoActivityKt).isProOrInTrial()) {
                    // The pro list holds ids 0 through 10 and is cached in AppUtils, shared by all
                    // activities.
                    if (AppUtils.proTextActions == null) {
                        AppUtils.proTextActions = ArrayList()
                        AppUtils.proTextActions!!.apply {
                            add(0)
                            add(1)
                            add(2)
                            add(3)
                            add(4)
                            add(5)
                            add(6)
                            add(7)
                            add(8)
                            add(9)
                            add(10)
                        }
                    }
                    AppUtils.proTextActions!!
                } else {
                    // This list lacks ids 6, 8 and 9, so those buttons are absent. It is cached on
                    // the activity rather than globally.
                    if (activity.mItems == null) {
                        activity.mItems = ArrayList()
                        activity.mItems!!.apply {
                            add(0)
                            add(1)
                            add(2)
                            add(3)
                            add(4)
                            add(5)
                            add(7)
                            add(10)
                        }
                    }
                    activity.mItems!!
                }

                sliderClickListener.actionIds = mItems

                val footerBar = activity.mFooterBar
                val footerBarItemManager = footerBar.btnBar

                val itemAccessor = sliderClickListener.resolveActionIds()
                val count = itemAccessor.size
                footerBarItemManager.initButtons(count, true)
                for(i in 0 until count) {
                    when (itemAccessor[i]) {
                        0 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getCopyIcon(),
                            R.string.item_copy
                        )
                        1 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getDeleteIcon(),
                            R.string.item_adjust
                        )
                        2 -> {
                            // Built on first use and stored back in AndroidUtils, so later
                            // refreshes reuse the same drawable. Ids 4, 5, 7, 8 and 9 below follow
                            // the same pattern.
                            val icon = AndroidUtils.bubbleActionIcon ?: AdsDrawable(
                                BubbleIcon(29, 0.toByte()),
                                BubbleIcon(29, 0.toByte()),
                                BubbleIcon(29, 0.toByte()),
                                1.0f,
                                0.85f,
                                1.0f
                            )
                            // When the icon already existed, this stores the same object again.
                            AndroidUtils.bubbleActionIcon = icon
                            footerBarItemManager.setButton(i, icon, R.string.item_edit)
                        }
                        3 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getColorIcon(),
                            R.string.item_color
                        )
                        4 -> {
                            val icon = AndroidUtils.solidActionIcon ?: AdsDrawable(
                                SolidIconSpec(6),
                                SolidIconSpec(6),
                                SolidIconSpec(6),
                                1.0f,
                                0.85f,
                                1.0f
                            )
                            AndroidUtils.solidActionIcon = icon
                            footerBarItemManager.setButton(i, icon, R.string.footer_border)
                        }
                        5 -> {
                            val icon = AndroidUtils.textActionIcon ?: AdsDrawable(
                                TextIcon(7, 0.toByte()),
                                TextIcon(7, 0.toByte()),
                                TextIcon(7, 0.toByte()),
                                0.95f,
                                0.8075f,
                                0.95f
                            )
                            AndroidUtils.textActionIcon = icon
                            footerBarItemManager.setButton(i, icon, R.string.footer_shadow)
                        }
                        6 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getBorderIcon(),
                            R.string.item_spacing
                        )
                        7 -> {
                            val icon = AndroidUtils.textLayoutActionIcon ?: AdsDrawable(
                                TextLayoutIcon(1, 4, 0.toByte()),
                                TextLayoutIcon(1, 4, 0.toByte()),
                                TextLayoutIcon(1, 4, 0.toByte()),
                                1.0f,
                                0.85f,
                                1.0f
                            )
                            AndroidUtils.textLayoutActionIcon = icon
                            footerBarItemManager.setButton(i, icon, R.string.item_align)
                        }
                        8 -> {
                            val icon = AndroidUtils.paragraphActionIcon ?: AdsDrawable(
                                ParagraphIcon(-1, 0),
                                ParagraphIcon(-1, 0),
                                ParagraphIcon(-1, 0),
                                1.0f,
                                0.85f,
                                1.0f
                            )
                            AndroidUtils.paragraphActionIcon = icon
                            footerBarItemManager.setButton(i, icon, R.string.item_row_gap)
                        }
                        9 -> {
                            val icon = AndroidUtils.shapeActionIcon ?: AdsDrawable(
                                ShapeIcon(13, 0.toShort()),
                                ShapeIcon(13, 0.toShort()),
                                ShapeIcon(13, 0.toShort()),
                                1.0f,
                                0.85f,
                                1.0f
                            )
                            AndroidUtils.shapeActionIcon = icon
                            footerBarItemManager.setButton(i, icon, R.string.item_text_style)
                        }
                        10 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getOrderIcon(),
                            R.string.item_order
                        )
                    }
                    footerBarItemManager.setButtonListener(i, sliderClickListener)
                }
                footerBarItemManager.applyButtons()
            }
            5 -> {
                val titleBar = activity.mTitleBar
                (titleBar.extraObject as FilterPanel).setTitle(R.string.title_line)

                // Takes the activity's existing presenter rather than creating one on first use.
                val sliderClickListener = activity.getSbItemsPresenter().actionListener as ToolBarListener
                // Built once with ids 0 to 3 and kept in CommonUtils, so every refresh of this
                // type shares it.
                if (CommonUtils.simpleItemActions == null) {
                    CommonUtils.simpleItemActions = ArrayList()
                    CommonUtils.simpleItemActions!!.apply {
                        add(0)
                        add(1)
                        add(2)
                        add(3)
                    }
                }
                sliderClickListener.actionIds = CommonUtils.simpleItemActions!!

                val footerBar = activity.mFooterBar
                val footerBarItemManager = footerBar.btnBar

                val itemAccessor = sliderClickListener.resolveActionIds()
                val count = itemAccessor.size
                footerBarItemManager.initButtons(count, true)
                for(i in 0 until count) {
                    when (itemAccessor[i]) {
                        0 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getCopyIcon(),
                            R.string.item_copy
                        )
                        1 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getDeleteIcon(),
                            R.string.item_adjust
                        )
                        2 -> {
                            // Cached in AndroidUtils after first use, like the text branch icons.
                            val icon = AndroidUtils.lineActionIcon ?: AdsDrawable(
                                LineIcon(0),
                                LineIcon(0),
                                LineIcon(0),
                                1.0f,
                                0.85f,
                                1.0f
                            )
                            AndroidUtils.lineActionIcon = icon
                            footerBarItemManager.setButton(i, icon, R.string.item_ungroup)
                        }
                        3 -> footerBarItemManager.setButton(
                            i,
                            AndroidUtils.getOrderIcon(),
                            R.string.item_order
                        )
                    }
                    footerBarItemManager.setButtonListener(i, sliderClickListener)
                }
                footerBarItemManager.applyButtons()
            }
        }

        // Runs for every type, including types with no branch above.
        activity.showTitleBar()
        activity.showFooterBar()

        val mgr = activity.mCalnelixController
        // Mode 8 goes straight to 7 without a full mode switch
        if (mgr.mode == 8) {
            mgr.mode = 7
            return
        }
        // Every other mode, including 7 itself, goes through setMode.
        mgr.setMode(7)
    }
}
