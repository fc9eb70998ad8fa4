/*
 * Shows queried images in a grid inside a flipper, runs the image query as message 0 on a handler
 * with its own background looper, and offers delete and share actions through dialog fragments.
 * onCreate inflates and binds the layout, sizes the columns from the shorter screen side, starts
 * the query thread, then shows an info dialog and posts message 0; onDialogResult repeats that
 * pair for dialog 100. deleteImage indexes imageInfos and selectionStates with the same position,
 * and dialog 100 reads imageInfos at selectedPosition. Back presses and returnToGrid flip away
 * from a non-grid page, clear checkedPositions and reattach the grid listeners.
 */
package com.fenleza.pinstaphoto.ui

import androidx.core.view.ViewCompat
import callbacks.TaskCallback
import brush.BrushFactory
import binding.FilterViewHolder
import binding.ImageViewerBinding
import app.camera.NoOpListener
import ads.remote.AndroidUtils
import app.photo.ResourceHolder
import docfile.SafDocumentFile
import fragment.BaseDialogFragment
import app.imageviewer.ConfirmClickListener
import viewer.ImageAdapterListener
import app.imageviewer.ImageLongClickListener
import app.imageviewer.ImageQueryHandler
import app.imageviewer.ItemListAdapter
import app.imageviewer.ViewClickListener
import app.shape.StrokeIcon
import app.thumbnail.FolderIconUtils
import app.log.Logger2
import app.colorpicker.MixedAdapter
import app.loader.HostActivity
import app.icons3.AdsDrawable
import app.icons3.CheckIcon
import app.icons3.StrokeLinesIcon
import app.ui.actions.SaveDirManager
import app.dialog.InfoDialog
import app.dialog.OptionsProvider
import app.filter.ui.AlertDialogBuilder
import assistant.PickerHost
import app.filter.ui.ShareTargetList
import app.filter.ui.ViewImageClickListener
import clip.ClipHost
import app.util.AppUtils
import com.google.android.gms.internal.play_billing.AppHelpers
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.pinstaphoto.R
import androidx.activity.result.ActivityResult
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.os.Message
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import java.io.File

class ImageViewerActivityKt : HostActivity(), OptionsProvider {

    companion object {
        @JvmField
        val zeroValue = 0

        @JvmStatic
        fun deleteImage(kt: ImageViewerActivityKt, position: Int): Boolean {
            var result: Boolean
            val selections = kt.selectionStates
            val uri = kt.imageInfos[position].uri


            if (uri.scheme == "content") {
                if (DocumentsContract.isDocumentUri(kt.getHostContext(), uri)) {
                    if (selections[position].delete()) {
                        selections.removeAt(position)
                        result = true
                    } else {
                        result = false
                    }
                } else {
                    val nbrDeletedFiles = kt.getHostContext().contentResolver.delete(uri, null, null)
                    result = nbrDeletedFiles > 0
                }
                // content uris are not logged
                return result
            } else {
                if (selections[position].delete()) {
                    // uri.path!! throws when the URI has no path; the broadcast asks the media
                    // scanner to rescan the deleted file's location.
                    kt.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(uri.path!!))))
                    selections.removeAt(position)
                    result = true
                } else {
                    result = false
                }
            }


            Logger2.logDebugFormat("success to delete ? ", "log", result)
            return result
        }
    }


    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ImageViewerBinding

    /**
     * The dialog id goes under "DialogId" and ImageViewerDialogFragment reads it back to choose
     * the dialog; saved state is merged afterwards, so a saved "DialogId" key would replace the
     * given id.
     */
    override fun newDialogFragment(dialogId: Int, savedState: Bundle?): BaseDialogFragment {
        val fragment = ImageViewerDialogFragment()

        val args = Bundle()
        args.putInt("DialogId", dialogId)
        if (savedState != null) args.putAll(savedState)
        fragment.putDialogArguments(args)

        return fragment
    }

    /**
     * Only dialog 100 is handled: it reopens the info dialog and posts message 0 to the query
     * handler, the same pair onCreate ends with; results for other ids are ignored.
     */
    override fun onDialogResult(dialogId: Int, result: ActivityResult) {
        when(dialogId) {
            100 -> {
                showDialogFragment(InfoDialog())
                nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 0))
                return
            }
        }
    }


    /**
     * Query results by grid position; deleteImage and dialog 100 index this list directly.
     */
    @JvmField val imageInfos = ArrayList<ImageInfoQueried>()
    /**
     * SafDocumentFile by grid position; deleteImage deletes through it and removes the entry on
     * success.
     */
    @JvmField val selectionStates = ArrayList<SafDocumentFile>()
    lateinit var uiHandler : ImageQueryHandler
    lateinit var nonUiHandler : ImageQueryHandler
    @JvmField val queryRunnable = ClipHost(13, this)

    @JvmField var imageAdapter: ItemListAdapter? = null
    @JvmField var loadTask: FolderIconUtils? = null

    /**
     * Pixel width of one grid column, set in onCreate before it is used as the divisor for
     * landscapeColumns.
     */
    @JvmField var columnWidth: Int = 0
    val portraitColumns = 3
    /**
     * Replaced in onCreate by how many columnWidth-wide cells fit along the longer screen side.
     */
    var landscapeColumns = 3
    /**
     * Gap per column in scaled pixels; multiplied by scaledDensity when the column width is
     * computed.
     */
    val columnSpacing = 1.5f
    var itemClickListener: ImageAdapterListener? = null
    @JvmField var itemSelectListener: ImageAdapterListener? = null
    var itemLongClickListener: ImageLongClickListener? = null
    @JvmField val extraItems: ArrayList<ImageInfoQueried> = ArrayList()
    var dialogOptionsAdapter: MixedAdapter? = null
    var dialogCancelListener: ImageAdapterListener? = null

    /**
     * -1 means no selection; dialog 100 indexes imageInfos with it, so it must hold a valid
     * position before that dialog is built.
     */
    @JvmField var selectedPosition = -1

    /**
     * Cleared by returnToGrid whenever the grid is shown again.
     */
    @JvmField val checkedPositions = SparseBooleanArray()
    lateinit var saveDirManager: SaveDirManager
    lateinit var shareImageAssistant: ShareTargetList
    lateinit var imageViewerAssistant: PickerHost




    /**
     * Request code 1 gives the share list's items cast to ViewImageClickListener, 2 throws, and
     * any other code gives null.
     */
    override fun getItemClickListener(reqCode: Int): AdapterView.OnItemClickListener? = when(reqCode) {
        1 -> shareImageAssistant.items.get() as ViewImageClickListener
        2 -> {
            imageViewerAssistant
            // the viewer assistant has no item click listener
            throw NullPointerException()
        }
        else -> null
    }

    /**
     * Code 1 wraps the share list and code 2 the picker host in an ItemListAdapter, each with that
     * assistant's host cast to HostActivity; other codes give null.
     */
    override fun createAssistantFragment(reqCode: Int): ItemListAdapter? {
        when(reqCode) {
            1 -> {
                val host = shareImageAssistant.host as HostActivity
                return ItemListAdapter(host, shareImageAssistant)
            }

            2 -> {
                val host = imageViewerAssistant.host as HostActivity
                return ItemListAdapter(host, imageViewerAssistant)
            }

            else -> return null
        }
    }





    /**
     * While a page other than the grid is displayed, back returns to the grid instead of leaving
     * the activity.
     */
    override fun onBackPressed() {
        if (viewBinding.flipper.displayedChild != 0) {
            returnToGrid()
            return
        }

        super.onBackPressed()
    }

    /**
     * Column count follows the new orientation, and notifyDataSetChanged makes the adapter rebind
     * its views for that layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewBinding.gridView.numColumns = landscapeColumns
        } else {
            viewBinding.gridView.numColumns = portraitColumns
        }

        if(imageAdapter!=null)
            imageAdapter!!.notifyDataSetChanged()
        super.onConfigurationChanged(newConfig)
    }

    // Looks up a child view and fails with the missing view's resource name.
    private fun findRequired(parent: View, id: Int): View {
        return AndroidUtils.findChildViewById(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        AppHelpers.setFullScreen(window)


        val contentView = LayoutInflater.from(getHostContext()).inflate(R.layout.image_viewer_view_root, null, false)
        val buttonBar = findRequired(contentView, R.id.buttonBar) as LinearLayout
        val rootFrame = contentView as FrameLayout
        val gridView = findRequired(contentView, R.id.grid_view) as GridView
        // Checked only for presence; the empty view is not kept.
        findRequired(contentView, R.id.image_viewer_empty_view) as TextView
        val progressBar = findRequired(contentView, R.id.progress_view) as View

        val filterRaw = findRequired(contentView, R.id.filterRaw)
        val sustainEffectImageView = findRequired(filterRaw, R.id.effect_button) as ImageView
        val sustainFunctionHolder = findRequired(filterRaw, R.id.sustain_function_holder) as LinearLayout
        val filterContainer = filterRaw as LinearLayout
        val filterButton = findRequired(filterRaw, R.id.image_filter_button) as ImageView
        val filterTitleText = findRequired(filterRaw, R.id.image_viewer_filter_title) as TextView
        val filterSubtitleText = findRequired(filterRaw, R.id.image_viewer_filter_subtitle) as TextView
        val filterHolder = FilterViewHolder(
                sustainEffectImageView,
                sustainFunctionHolder,
                filterButton,
                filterTitleText,
                filterSubtitleText)

        val shareStub = findRequired(contentView, R.id.shareContainerStub)
        val shareButtonsHolder = ResourceHolder.bindThreeViews(shareStub)

        val viewFlipper = findRequired(contentView, R.id.image_viewer_view_flipper) as ViewFlipper

        // rootFrame fills two slots of the binding.
        viewBinding = ImageViewerBinding(
                rootFrame,
                buttonBar,
                rootFrame,
                gridView,
                progressBar,
                filterHolder,
                shareButtonsHolder,
                viewFlipper
        )

        setContentView(rootFrame)
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rootFrame, TaskCallback(3, this))
        // Must be set before the title text below reads it; onDestroy releases it.
        saveDirManager = AppUtils.getSaveDirectory(getHostContext())

        val filterIcon1 = StrokeIcon()
        val filterIcon2 = StrokeIcon()
        val filterIcon3 = StrokeIcon()
        val filterDrawable = AdsDrawable(filterIcon1, filterIcon2, filterIcon3, 0.8f, 0.68f, 0.8f)
        viewBinding.filterHolder.imageView.setImageDrawable(filterDrawable)
        // Each ViewClickListener gets its own code: 0 for this image, 1 for the container, 2 for
        // the middle share button and 3 for the left button.
        viewBinding.filterHolder.imageView.setOnClickListener(ViewClickListener(this, 0))
        with(viewBinding.filterHolder.titleText) {
            val uri = saveDirManager.savedFile
            // With a saved file the title is its queried display name, or an empty string when the
            // query gives null; without one it is the fallback name.
            val shown = if (uri != null) {
                AppHelpers.queryColumn(uri.context, uri.uri, OpenableColumns.DISPLAY_NAME) ?: ""
            } else {
                saveDirManager.fallbackName
            }
            text = shown
        }
        viewBinding.filterHolder.subtitleText.text = saveDirManager.displayName
        val typeIcon1 = StrokeLinesIcon(0, 0)
        val typeIcon2 = StrokeLinesIcon(1, 0)
        val typeIcon3 = StrokeLinesIcon(0, 0)
        val typeDrawable = AdsDrawable(typeIcon1, typeIcon2, typeIcon3, 0.85f, 0.85f, 0.85f)
        viewBinding.filterHolder.icon.setImageDrawable(typeDrawable)
        // Kept hidden until updateLoadingState finds at least one image.
        viewBinding.filterHolder.container.visibility = View.GONE
        viewBinding.filterHolder.container.setOnClickListener(ViewClickListener(this, 1))

        with(viewBinding.resourceHolder) {
            val btnLeftImageView = mainObject as ImageView
            val btnMiddleImageView = second as ImageView
            val textView = third as TextView

            val shareIcon1 = StrokeIcon()
            val shareIcon2 = StrokeIcon()
            val shareIcon3 = StrokeIcon()
            val shareDrawable = AdsDrawable(shareIcon1, shareIcon2, shareIcon3, 0.8f, 0.68f, 0.8f)
            btnMiddleImageView.setImageDrawable(shareDrawable)
            val okIcon1 = CheckIcon(Color.WHITE)
            val okIcon2 = CheckIcon(Color.WHITE)
            val okIcon3 = CheckIcon(Color.WHITE)
            val okDrawable = AdsDrawable(okIcon1, okIcon2, okIcon3, 0.8f, 0.68f, 0.8f)
            btnLeftImageView.setImageDrawable(okDrawable)
            textView.setText(R.string.image_viewer_ordering_tip)

            btnMiddleImageView.setOnClickListener(ViewClickListener(this@ImageViewerActivityKt, 2))
            btnLeftImageView.setOnClickListener(ViewClickListener(this@ImageViewerActivityKt, 3))
        }


        val metrics  = getHostResources().displayMetrics
        var screenWidth  = metrics.widthPixels
        var screenHeight = metrics.heightPixels
        // After the swap screenWidth is the shorter side. Example: 1080x2340 pixels at
        // scaledDensity 3 gives (1080 - 4 × 1.5 × 3) / 3 = 1062 / 3 = 354 before
        // BrushFactory.round, and landscapeColumns becomes 2340 / 354 = 6 by integer division.
        if (screenWidth > screenHeight) {
            val temp     = screenWidth
            screenWidth  = screenHeight
            screenHeight = temp
        }
        // column width fitted to the shorter screen side
        columnWidth = BrushFactory.round((screenWidth - (portraitColumns + 1) * columnSpacing * metrics.scaledDensity) / portraitColumns)

        val maxHeightImagesCount = metrics.heightPixels / columnWidth

        val activityManager = getHostContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = activityManager.memoryClass

        imageViewerAssistant = PickerHost(this)
        uiHandler = ImageQueryHandler(this)
        // The thread is started before its looper is read, so the handler built on it processes
        // the query off the main thread; onDestroy quits that looper.
        val queryThread = HandlerThread("QUERY_IMAGE").also { it.start() }
        val queryLooper = queryThread.looper
        nonUiHandler = ImageQueryHandler(this, queryLooper)

        // screenHeight is the longer side after the swap, so this fits as many columns as a
        // landscape row can hold.
        landscapeColumns = screenHeight / columnWidth
        if (getHostResources().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewBinding.gridView.numColumns = landscapeColumns
        } else {
            viewBinding.gridView.numColumns = portraitColumns
        }
        viewBinding.gridView.columnWidth  = columnWidth


        // Taps use listener code 1; itemSelectListener (code 2) is created but not attached here,
        // and returnToGrid reattaches the tap and long-click listeners, replacing any set while
        // another page was shown.
        itemClickListener = ImageAdapterListener(this, 1)
        viewBinding.gridView.onItemClickListener = itemClickListener
        itemSelectListener = ImageAdapterListener(this, 2)
        itemLongClickListener = ImageLongClickListener(this)
        viewBinding.gridView.onItemLongClickListener = itemLongClickListener

        shareImageAssistant = ShareTargetList(this)


        // The info dialog appears before message 0 starts the image query on the background
        // looper.
        showDialogFragment(InfoDialog())
        nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 0))
    }

    override fun onDestroy() {
        // Looper.quit drops pending messages, so a queued query does not run after this; the load
        // task is cancelled and cached view holders cleared next.
        nonUiHandler.looper.quit()
        if(loadTask != null) loadTask!!.cancel()
        if(imageAdapter != null) imageAdapter!!.viewHolderCache.clear()
        saveDirManager.release()
        super.onDestroy()
    }



    /**
     * showNext advances and wraps past the last child, so it lands on the grid at child 0 only
     * when the current child is the last one; both 400 values go to setFlipAnimations.
     */
    fun returnToGrid() {
        val flipper = viewBinding.flipper
        val displayedChild = flipper.displayedChild
        if (displayedChild != 0) {
            AppUtils.setFlipAnimations(flipper, 400, 400)
            flipper.showNext()
        }

        checkedPositions.clear()
        if(imageAdapter!=null) imageAdapter!!.notifyDataSetChanged()
        viewBinding.gridView.onItemClickListener = itemClickListener
        viewBinding.gridView.onItemLongClickListener = itemLongClickListener
    }



    /**
     * Ends the loading state: the progress is hidden, and the select button is offered only when
     * there are images.
     */
    fun updateLoadingState() {
        resetUi()
        viewBinding.progressBar.visibility = View.GONE
        // The select container is shown only when at least one image was found.
        viewBinding.filterHolder.container.visibility = if (imageInfos.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Builds the dialog named by "DialogId": 100 is the options list for the selected image, 101
     * the delete confirmation, and any other id, including the -1 default when the key is absent,
     * falls back to the base dialog.
     */
    class ImageViewerDialogFragment : BaseDialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireDialogArguments()
            val id = args.getInt("DialogId", -1)
            when(id) {
                100 -> {
                    val viewerActivity = getHostActivity() as ImageViewerActivityKt
                    val dialogView = AlertDialogBuilder(viewerActivity, 4)
                    // The title is the last path segment of the selected image's URI, or empty
                    // when the URI has none.
                    dialogView.setTitle(viewerActivity.imageInfos[viewerActivity.selectedPosition].uri.lastPathSegment ?: "")
                    // The options adapter is cached on the activity, so a recreated dialog reuses
                    // the same adapter instead of building a new one.
                    val optionsAdapter = viewerActivity.dialogOptionsAdapter
                            ?: MixedAdapter(viewerActivity.getHostContext(), arrayOf(viewerActivity.getHostResources().getString(R.string.delete_image), viewerActivity.getHostResources().getString(R.string.menu_share)))
                    viewerActivity.dialogOptionsAdapter = optionsAdapter
                    dialogView.setAdapter(optionsAdapter)
                    val dialog = AlertDialog.Builder(viewerActivity)
                            .setView(dialogView)
                            .setPositiveButton(R.string.cancel, NoOpListener(1))
                            .create()

                    // The cancel listener is cached on the activity the same way and reused by
                    // later dialogs.
                    val cancelListener = viewerActivity.dialogCancelListener
                            ?: ImageAdapterListener(viewerActivity, 0)
                    viewerActivity.dialogCancelListener = cancelListener
                    dialogView.attachTo(dialog, cancelListener)

                    return dialog
                }

                101 -> {
                    val viewerActivity = getHostActivity() as ImageViewerActivityKt
                    // Absent "DeleteMultiple" reads as false; ConfirmClickListener receives the
                    // flag when OK is pressed.
                    val shouldDeleteMultiple = args.getBoolean("DeleteMultiple")
                    val dialogView = AlertDialogBuilder(viewerActivity, 0)
                    dialogView.setTitle(R.string.delete_image)
                    dialogView.setMessage(R.string.delete_image_confirm)
                    val dialog = AlertDialog.Builder(viewerActivity)
                            .setView(dialogView)
                            .setPositiveButton(R.string.ok, ConfirmClickListener(viewerActivity, shouldDeleteMultiple))
                            .setNegativeButton(R.string.image_viewer_delete_cancel, NoOpListener(2))
                            .create()

                    return dialog
                }

                else -> return super.onCreateDialog(savedInstanceState)
            }
        }
    }
}
