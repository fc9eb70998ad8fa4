/*
 * Hosts the photo editor. onCreate builds the layout by hand, adds CalnelixPhotoFragment to the
 * main container and starts a background HandlerThread whose handler, mNonUiHandler, receives
 * numbered messages for saving, font loading and tip progress. Overlays such as tips, the text
 * editor, retry, promo and save dialogs share one slot tagged "SubFragment": replaceSubFragment
 * dims the content and removeSubFragment clears it, and onFragmentSwitch decides what follows each
 * overlay, including the tip chain A, B, C, D, F, footer tip and footer prompt. Picker results
 * return through onActivityResult by request code: 104 for a sticker, 105 for a fonts folder and
 * 106 for a save folder. Each focus gain checks the expiry date and the media permission before
 * InitTask runs, and onDestroy quits the thread and releases the shared font and bitmap state
 * before the platform's onDestroy.
 */
package com.fenleza.pinstaphoto.ui

import actions.ActionsHelper
import app.grid.ToolbarsController
import ads.AdsHost
import ads.AdBannerManager
import androidx.fragment.app.Fragment
import app.grid.AdUnitIdSource
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.HandlerThread
import android.os.Message
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.RecyclerView
import bars.ActionBarListener
import bars.ActionsBarBinding
import app.loader.InitTask
import app.loader.ProActivity
import loader.ProVerCallback
import callbacks.ActivityCallback
import colorbar.ColorBarHost
import colorbar.ColorBarListener
import colorbar.ColorPickListener
import colorbar.SizePickerDialog
import com.google.android.gms.internal.ads.BindingHolder
import com.google.android.gms.internal.ads.ra
import com.google.android.gms.internal.play_billing.AppHelpers
import com.fenleza.common.ui.DocPickerActivityKt
import colors.ColorItemsAdapter
import common.DirRequestHost
import common.ExitConfirmFragment
import common.ExitConfirmHost
import common.ExpirationFragment
import common.ExpirationHost
import common.MarketUtils
import app.dialog.PromptDialog
import app.dialog.PromptHost
import common.RateHost
import common.SaveDirRequestFragment
import dialog.AdBlockedInfoFragment
import dialog.BaseDialogFragment
import dialog.DialogHost
import dialog.RetryDialogFragment
import app.dialog.RetryHost
import dialog.SaveFinishFragment
import dialog.SaveFinishHost
import app.sheets.SaveOptionsFragment
import docfile.SafDocumentFile
import fragment.BaseDialog
import app.sheets.BaseFragment
import gallery.ImagesHost
import handler.ActivityHandler
import app.camera.DispatchHandler
import handler.FragmentResultRunnable
import layers.LayerHost
import layers.LayerListener
import app.ui.actions.ActionsBase
import app.ui.actions.FontManager
import app.ui.actions.BitmapLoadState
import app.ui.actions.SaveDirManager
import app.photo.BillingManager
import app.photo.BillingProducts
import photo.EditorBinding
import app.photo.RetryCounter
import picker.ColorPickerHost
import calnelix.FooterPromptFragment
import calnelix.FooterTipFragment
import calnelix.MainFragmentListener
import calnelix.CalnelixDialogFragment
import calnelix.CalnelixHelper
import calnelix.CalnelixHost
import calnelix.CalnelixListener
import calnelix.CalnelixManager
import app.camera.CalnelixPhotoFragment
import app.crop.ClipRegionListener
import app.calnelix.clip.CategoryAdapter
import calnelix.TipAFragment
import calnelix.TipBFragment
import calnelix.TipCFragment
import calnelix.TipDFragment
import calnelix.TipFFragment
import calnelix.TipsHost
import popup.PopupHelper
import promo.PrefWriteRunnable
import promo.ProVerManager
import sizepicker.ButtonBarUtils
import app.filter.ui.OutputImageSizePicker
import sizepicker.OutputSizeHost
import app.filter.ui.SizePickerHost
import sizepicker.SizePickerListener
import sizepicker.SizePickerView
import app.sticker.BaseItem
import app.sticker.ImageSticker
import app.colorpicker.BoundsView
import app.categories.FontPickerHost
import texteditor.FontsHost
import app.categories.TextEditorFragment
import texteditor.TextEditorHost
import texteditor.TextEditorListener
import promo.PromoFragment
import app.util.AppUtils
import androidx.viewbinding.ViewBindings
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import java.io.File
import java.util.Calendar
import com.fenleza.pinstaphoto.R

/**
 * Implements the host and listener interfaces its fragments and dialogs call back into, so nearly
 * every overlay result lands in one of the methods below.
 */
class CalnelixPhotoActivityKt :
	ProActivity(),
	DialogHost,
	LayerHost,
	LayerListener,
	ActionBarListener,
	ColorPickerHost,
	TextEditorHost,
	app.editor.EditorHost,
	TextEditorListener,
	TipsHost,
	CalnelixListener,
	CalnelixHost,
	CalnelixManager,
	MainFragmentListener,
	FontsHost,
	FontPickerHost,
	ImagesHost,
	ColorBarHost,
	ColorBarListener,
	SizePickerHost,
	SizePickerListener,
	ExitConfirmHost,
	ExpirationHost,
	PromptHost,
	DirRequestHost,
	RetryHost,
	AdsHost,
	OutputSizeHost,
	RateHost,
	SaveFinishHost,
	AdBannerManager,
	ClipRegionListener,
	CategoryAdapter,
	app.categories.CategoryPickerListener,
	app.categories.StyleListener,
	app.categories.HostListener,
	colorpicker.IndexedItemClickListener,
	app.colorpicker.OrientationSensorListener,
	app.sheets.ShareSheetListener {

	companion object {
		@JvmField
		val DEFAULT_STATE = 0
	}

	/** The apps a saved picture can be shared to (ShareSheetFragment's rows, SwitchItemClickListener). */
	@JvmField
	var mShareActivities: ArrayList<android.content.pm.ResolveInfo>? = null

	/**
	 * The tip flags below are set on the first pass through each step of the tip chain in
	 * onFragmentSwitch, so each step shows at most once per activity instance; they start false
	 * again on every new instance because saved state is never restored.
	 */
	var isTipAShown		= false
	var isTipBShown 		= false
	var isTipCShown 		= false
	var isTipDShown 		= false
	var isFooterTipShown 	= false
	var isTipFShown 		= false

	/**
	 * onDestroy reads this only when isFontManagerActive is true, so whatever sets that flag must
	 * assign this property first, or the read throws UninitializedPropertyAccessException.
	 */
	lateinit var outputImageSizePicker: OutputImageSizePicker
	var saveType = 0
	/**
	 * When true, onFragmentSwitch handles a finished PromoFragment the same way as an
	 * AdBlockedInfoFragment.
	 */
	var isAdBlocked = false
	/**
	 * Created in initializeManagers; mIsSaveDirReady guards its use in the 106 result and in
	 * releaseOnDestroy.
	 */
	lateinit var mSaveDirManager: SaveDirManager
	/**
	 * releaseBitmap recycles this after a save finishes and again when the activity is destroyed.
	 */
	var cachedBitmap: Bitmap? = null
	var itemList: ArrayList<Any>? = null
	lateinit var calnelixHelper: CalnelixHelper
	var mIsSaveDirReady = false
	/**
	 * Created in onCreate; onDestroy touches it only under isCreated and only while holding its
	 * lock.
	 */
	lateinit var imgManager: BitmapLoadState
	var defaultSpacing = 16
	/**
	 * Once true, later focus gains skip the permission check, so InitTask starts once per
	 * instance.
	 */
	var isPermissionGranted = false
	lateinit var mUpdateBottomBarHandler: DispatchHandler
	/**
	 * Ensures the permission is requested only once per instance, because the system dialog itself
	 * takes focus away and gives it back, which would otherwise request again on every return.
	 */
	var isPermissionRequested = false
	var isExpiryDialogShown = false
	/**
	 * Set only at the very end of a successful onCreate; onWindowFocusChanged and onDestroy check
	 * it before using views and imgManager.
	 */
	var isCreated = false
	lateinit var viewBinding: BindingHolder
	/**
	 * onBackPressed walks the editor's own back steps only when this and isMainFragmentAdded are
	 * both true; otherwise back finishes the activity.
	 */
	var isMainReady = false
	lateinit var mCallbackHandler: ActivityHandler
	/**
	 * Bound to the looper of the "saveInstaPhoto" thread, so the work for every message code sent
	 * to it runs off the UI thread.
	 */
	lateinit var mNonUiHandler: ActivityHandler
	/**
	 * Lets onDestroy quit the looper only if the thread was really started.
	 */
	var mIsThreadStarted = false
	var isDialogFragmentAdded = false
	lateinit var fontManager: FontManager
	/**
	 * When true, onDestroy gives up this activity's reference on fontManager and releases the size
	 * picker view.
	 */
	var isFontManagerActive = false
	lateinit var mainFragment: CalnelixPhotoFragment
	var isMainFragmentAdded = false
	var actionsHelper: ActionsHelper? = null
	lateinit var tryOutManager: RetryCounter
	var isSaveFinishFragmentAdded = false
	var isPointerTipShown = false
	/**
	 * Starts true and is cleared in checkTrialNumberToAction2 the first time the trial runs out,
	 * so the switch to normal mode and retry prompt 101 happen once.
	 */
	var isInProbation = true
	lateinit var mColorPickerStylePicker: app.colorpicker.ColorPickerStylePicker
	lateinit var mCalnelixPrefs: app.grid.LocalStore
	var isFlagSet = false
	/** The picked output size: the longer side of the saved picture in pixels. */
	@JvmField
	var selectedOutputSizeId = 2048
	var isPendingFlag = false

	/**
	 * Forwards to the one-argument onCreate so both entry points run the same setup;
	 * persistentState is dropped.
	 */
	override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
		onCreate(savedInstanceState)
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		// the saved state is not restored
		super.onRestoreInstanceState(Bundle())
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// the saved state is not passed on, so no fragments get restored
		initializeManagers(null)
		// The same two tags are used later by addFragment, replaceSubFragment and every
		// findFragmentByTag lookup, so they have to match these strings.
		initFragmentTags(arrayOf("MainFragment", "SubFragment"))

		// Make ActionBar invisible
		requestWindowFeature(Window.FEATURE_NO_TITLE)

		AppHelpers.setFullScreen(window)

		// requestWindowFeature above has to run before any content is set, which is why
		// setContentView comes only after the layout is inflated and checked.
		val view = LayoutInflater.from(activityContext).inflate(R.layout.activity_calnelix_photo, null, false)
		// missingId follows the lookup being checked: if content_layout is found but
		// main_container is not, it is main_container when the throw is reached; if both are found
		// but sub_container is missing, it becomes sub_container just before falling through.
		var missingId = R.id.content_layout
		val contentLayout = ViewBindings.findChildViewById(view, R.id.content_layout) as RelativeLayout?
		if (contentLayout != null) {
			missingId = R.id.main_container
			val mainContainer = ViewBindings.findChildViewById(view, R.id.main_container) as FrameLayout?
			if (mainContainer != null) {
				val subContainer = ViewBindings.findChildViewById(view, R.id.sub_container) as FrameLayout?
				if (subContainer != null) {
					val viewRoot = view as FrameLayout
					viewBinding = BindingHolder(viewRoot, contentLayout, mainContainer, subContainer, 1)
					// Only reached when all three required child views exist; the method then
					// returns early and skips the throw.
					setContentView(viewRoot)

					val pBottomSpace = viewBinding.j as FrameLayout
					ViewCompat.setOnApplyWindowInsetsListener(
						pBottomSpace
							, ActivityCallback(4, this)
					)

					setupWindowInsets()

					mCallbackHandler = ActivityHandler(this, 1)

					//start thread.
					val t = HandlerThread("saveInstaPhoto")
					// The thread has to be started before its looper is read, because
					// HandlerThread.getLooper returns null for a thread that is not alive.
					t.start()
					val looper = t.looper
					mNonUiHandler = ActivityHandler(this, looper)
					// Marks the thread as running so onDestroy knows to quit its looper.
					mIsThreadStarted = true

					// mainFragment is assigned inside also, before the transaction runs, so later
					// callbacks can read it without hitting an uninitialized lateinit.
					addFragment(
						/* containerViewId = */ R.id.main_container,
						/* fragment = */ CalnelixPhotoFragment().also { mainFragment = it },
						/* fragmentTag = */ "MainFragment"
					)
					isMainFragmentAdded = true

					val context = activityContext
					imgManager = BitmapLoadState(context)
					mUpdateBottomBarHandler = DispatchHandler(this)

					val dimensionPixelSize = res.getDimensionPixelSize(R.dimen.editor_footer_height)
					val titleBottom = AppUtils.getStatusBarHeight(res) + dimensionPixelSize
					// The offset stacks status bar, footer height and toast offset; for example,
					// with a 24 px status bar, a 56 px footer and an 8 px toast offset,
					// contentTopOffset is 88 px.
					contentTopOffset = res.getDimensionPixelSize(R.dimen.editor_toast_offset) + titleBottom
					// Reset on each create so the expiry dialog can appear once for this instance.
					isExpiryDialogShown = false
					//create completed
					isCreated = true
					return
				}
				missingId = R.id.sub_container
			}
		}
		// Reports the resource name of the first required view that was missing, so a layout error
		// shows which id it lacks.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
		super.onRestoreInstanceState(Bundle())
	}

	override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
		super.onSaveInstanceState(outState, outPersistentState)
	}

	/**
	 * Builds a CalnelixDialogFragment whose arguments carry the dialog id and any extra arguments.
	 */
	override fun createDialog(dialogId: Int, args: Bundle?): BaseDialog {
		val bundle = Bundle().apply {
			putInt("DialogId", dialogId)
		}
		if(args!=null) {
			// putAll runs after DialogId is written, so an args bundle that has its own "DialogId"
			// key replaces the dialogId parameter.
			bundle.putAll(args)
		}

		return CalnelixDialogFragment().apply {
			setArguments(bundle)
		}
	}

	override fun onActivityResult(requestCode: Int, result: ActivityResult) {
		val resultCode = result.resultCode
		val dataIntent = result.data

		// The sticker result needs RESULT_OK and a data intent; every other code needs RESULT_OK
		// first and is then matched in the when below, and codes it does not list are ignored.
		if(requestCode == 104) {
			if (resultCode == Activity.RESULT_OK && dataIntent != null) {
				// Missing extras default to 0 for both category and index.
				val categoryId = dataIntent.getIntExtra("Category", 0)
				val index      = dataIntent.getIntExtra("Index", 0)
				val itemsContainerView = mainFragment.mSbItemsContainerView
				val center = PointF(0.5F, 0.5F)
				val presenter = itemsContainerView.presenter
				// Throws if the presenter has no "BoundsView" entry; the sticker copies that
				// view's current transform and scale, so it fits the bounds the user sees.
				val boundsView = presenter.viewsMap["BoundsView"]!! as BoundsView
				val sticker: BaseItem = ImageSticker(categoryId, index, boundsView.getTransform(), boundsView.scale, presenter.viewport, center)
				// The tag ties the new sticker to the same bounds view it was built from.
				sticker.boundsTag = "BoundsView"
				presenter.items.add(sticker)
				// Both the container and the presenter are refreshed so the added item is drawn at
				// once.
				itemsContainerView.invalidateItems()
				presenter.refresh()
			}
		} else {
			if (resultCode == Activity.RESULT_OK) {
				when (requestCode) {
					106 -> {
						var isPersistPermitted = false
						// The permission is only attempted once the save dir manager exists;
						// without data or without a persisted grant, a toast is shown and nothing
						// is saved.
						if(dataIntent != null && mIsSaveDirReady) {
							isPersistPermitted = mSaveDirManager.takePersistableUriPermission(this, dataIntent)
						}

						if(isPersistPermitted) {
							// Hands the picked folder path to an open SaveOptionsFragment as
							// output type 2; if another overlay is showing, startSaving drops it.
							startSaving(
								mSaveDirManager.dirPath as String,
								2
							)
						} else {
							showMessage(R.string.msg_folder_pick_failed, Toast.LENGTH_SHORT)
						}
					}
					105 -> {
						if(dataIntent!=null) {
							val fontsDirPath = dataIntent.getStringExtra("DocFilePathPicked")
							if(fontsDirPath!=null) {
								// The text editor's font list loses its adapter while the folder
								// loads in the background, and onFontsFolderSaved puts the adapter
								// back afterwards.
								showSaveProgress()
								val subFragment = getSubFragmentManager().findFragmentByTag("SubFragment")
								if (subFragment != null && subFragment is TextEditorFragment) {
									val binding = subFragment.textEditorBinding!!
									(binding.fontsListView as ListView).adapter = null
								}

								// Message 2 carries the picked folder path to the background
								// thread.
								mNonUiHandler.sendMessage(
									Message.obtain(
										mNonUiHandler,
										2,
										fontsDirPath
									)
								)
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Only pro users are affected: the main fragment's banner is destroyed, its pro views are
	 * refreshed, and it switches to normal mode. Non-pro users see no change.
	 */
	override fun onChangeFocus() {
		if(isProUser()) {
			val mf = mainFragment
			mf.mAdBannerView?.destroyAd()
			mf.refreshProViews()
			mf.switch2NormalMode()
		}
	}

	/**
	 * Returns a new controller built with argument 1 on every call; getBaseOptionsHost builds one
	 * with 0.
	 */
	override fun getPhotoOptionsHost(): ToolbarsController {
		return ToolbarsController(1)
	}

	/**
	 * Lazily creates one EditorBinding shared through a static field. The outer null check avoids
	 * locking once it exists, and the second check under the class lock keeps two racing threads
	 * from both creating one. The first caller's activityContext is the one it keeps.
	 */
	override fun getFontPickerHost(): EditorBinding {
		val context = activityContext
		if (EditorBinding.instance == null) {
			synchronized(EditorBinding::class.java) {
				EditorBinding.instance = if (EditorBinding.instance != null) EditorBinding.instance else EditorBinding(context)
			}
		}
		return EditorBinding.instance!!
	}

	override fun getBillingManager(): BillingManager {
		return BillingProducts.addRefCount(activityContext)
	}

	override fun onCalnelixStart() {
		onChangeFocus()
	}

	/** Sub fragments land in the "SubFragment" container, with the content dimmed. */
	override fun showSubFragment(fragment: Fragment) {
		replaceSubFragment(fragment as BaseFragment)
	}

	/** After a purchase query the pro views follow the new state. */
	override fun updateViews() {
		onChangeFocus()
	}

	/** The editor's banner unit ids. */
	override fun createEmptyState(): AdUnitIdSource = AdUnitIdSource(0)

	/**
	 * Purchase state comes straight from isPro.
	 */
	override fun isPurchased(): Boolean = isPro()

	/**
	 * Recycles the cached bitmap only if it is not already recycled, then clears the field, so
	 * calling this again does nothing.
	 */
	fun releaseBitmap() {
		val bitmap = cachedBitmap
		if (bitmap != null) {
			if (!bitmap.isRecycled) {
				cachedBitmap!!.recycle()
			}
		}
		cachedBitmap = null
	}

	override fun getAppName(): String {
		return res.getString(R.string.subtitle_text)
	}

	fun showPointerTipTop() {
		// The flag makes the pointer tip, and so the start of the tip chain, happen at most once
		// per instance.
		if (!isPointerTipShown) {
			isPointerTipShown = true
			// Message 101 is sent to the background handler before the tip is shown.
			mNonUiHandler.sendMessage(
				Message.obtain(
					mNonUiHandler,
					101
				)
			)

			// The tip hangs from the title bar, overlapping it by half the pointer overlap: with a
			// 56 px title and a 12 px overlap, topMargin is 56 - 6 = 50.
			val topMargin = res.getDimensionPixelSize(R.dimen.editor_title_height) - res.getDimensionPixelSize(R.dimen.tip_pointer_overlap)/2
			val pointerPosX = (res.getDimensionPixelSize(R.dimen.tip_pointer_x)).toFloat()

			// TipAFragment opens the chain that onFragmentSwitch continues through the later tips.
			TipAFragment().apply {
				setArguments(Bundle().apply {
					putInt("topMargin", topMargin)
					putFloat("pointerPosX", pointerPosX)
				})
			}.also { replaceSubFragment(it) }
		}
	}

	/**
	 * Opens the market page for this app's own package, then closes the activity.
	 */
	override fun finishWithPackage() {
		val packageName = packageName
		MarketUtils.openAppPage(this, packageName)
		finish()
	}

	/**
	 * Runs after a save finishes for a non-pro user.
	 */
	fun checkTrialNumberToAction2() {
		// The first time the trial runs out, probation ends, the editor returns to normal mode and
		// retry prompt 101 is shown instead of any ad step.
		if (isInProbation && !tryOutManager.shouldRetry()) {
			isInProbation = false
			mainFragment.switch2NormalMode()
			showRetryDialog(101)
			return
		}
		// unusedCounter goes up in onFragmentSwitch, and only even values reach the ad check: from
		// 0 or 2 the check runs, but from 1 or 3 it goes straight to retry prompt 100.
		unusedCounter %= 2
		if(unusedCounter == 0 && !isProUser()) {
			val proVerManager = mProVerManager
			// The blocked flag is read under the ProVerManager class lock, the same lock other
			// code can hold while changing it.
			val isSomeAdBlocked = synchronized(ProVerManager::class.java) {
				proVerManager.isAnyAdBlocked
			}
			if(isSomeAdBlocked) {
				val mainInfo = res.getString(R.string.save_done_info)
				// When an ad is blocked, an info overlay is shown in place of the retry prompt;
				// closing it comes back through onFragmentSwitch.
				AdBlockedInfoFragment().also {
					it.setArguments(Bundle().apply {
						putString("mainInfo", mainInfo)
					})
				}.also { replaceSubFragment(it) }
				return
			}
		}
		showRetryDialog(100)
	}

	override fun onCategoryPickerDone() {
		removeSubFragment()
	}

	/** Yes in RetryDialog, which the Copy of a pen or shape opens (ActionsBase.openSettings). */
	override fun onRetryConfirmed() = mainFragment.mSbItemsContainerView.getSbItemsContainer().copySelectedItem()

	override fun onTextEditorCancel() {
		removeSubFragment()
	}

	/** Request 102 adds the text as a new text item in the middle of the photo; 103 changes the selected text item. */
	override fun onTextEditorDone(text: String, alignment: Int, insideTypefaceIndex: Int, extTypefaceIndex: Int, requestCode: Int) {
		removeSubFragment()
		val itemsView = mainFragment.mSbItemsContainerView
		val selection = itemsView.selectionController
		if (requestCode == 103) {
			// With no selected text the method returns, but the editor has already been removed.
			val edited = selection.getSelectedText() ?: return
			// An inside index of -1 means the font comes from the external list picked by
			// extTypefaceIndex.
			edited.text.typeface = if (insideTypefaceIndex != -1) fontManager.getAssetTypefaceAt(insideTypefaceIndex) else fontManager.getTypefaceAt(extTypefaceIndex)
			edited.text.align = alignment
			edited.text.setText(text)
			edited.body.insideTypefaceIndex = insideTypefaceIndex
			edited.body.extTypefaceIndex = extTypefaceIndex
			// The size is refreshed before invalidating so the item's bounds match the new text.
			edited.refreshSize()
			itemsView.invalidate()
			return
		}
		// Any request code other than 102 or 103 only closes the editor.
		if (requestCode != 102) return
		// Without "BoundsView" bounds in the selection, no text item is created.
		val bounds = selection.itemBounds["BoundsView"] ?: return
		val typeface = if (insideTypefaceIndex != -1) fontManager.getAssetTypefaceAt(insideTypefaceIndex) else fontManager.getTypefaceAt(extTypefaceIndex)
		val item = app.sticker.ShapeEditorState(bounds.getTransform(), bounds.scale, selection.baseSize, PointF(0.5f, 0.5f),
			app.sticker.TextBlock(text, selection.baseSize, typeface, alignment, app.sticker.TextBlock.DEFAULT_COLOR))
		item.body.insideTypefaceIndex = insideTypefaceIndex
		item.body.extTypefaceIndex = extTypefaceIndex
		item.boundsTag = "BoundsView"
		selection.items.add(item)
		itemsView.redraw()
		// The action bar is refreshed so it reflects the newly added item.
		selection.refreshActionBar()
	}

	/** Opens the text editor on text with the given typeface indices (SwitchItemClickListener, add text). */
	fun startTextEditor(text: String, insideTypefaceIndex: Int, extTypefaceIndex: Int, requestCode: Int) {
		// The inside index wins over the external one; when both are -1 the typeface is null, and
		// the editor opens with -1 for both indices.
		val typeface = when {
			insideTypefaceIndex != -1 -> fontManager.getAssetTypefaceAt(insideTypefaceIndex)
			extTypefaceIndex != -1 -> fontManager.getTypefaceAt(extTypefaceIndex)
			else -> null
		}
		// Alignment is always 1 when the editor is opened from here.
		showTextEditDialog(text, 1, typeface, requestCode)
	}

	fun showTextEditDialog(
		text: String,
		alignment: Int,
		typefaceOfSticker: Typeface?,
		requestCode: Int
	) {
		// Each index comes from looking the typeface up in one of fontManager's two lists; indexOf
		// gives -1 when it is not in that list, and a null typeface gives -1 for both.
		val indexOfInside = if(typefaceOfSticker==null) -1 else (fontManager.listener as ArrayList<*>).indexOf(typefaceOfSticker)
		val indexOfExt = if(typefaceOfSticker==null) -1 else (fontManager.listenerProvider as ArrayList<*>).indexOf(typefaceOfSticker)

		TextEditorFragment().also {
			it.setArguments(Bundle().apply {
				putString("content", text)
				putInt("alignment", alignment)
				putInt("insideTypefaceIndex", indexOfInside)
				putInt("extTypefaceIndex", indexOfExt)
				putInt("requestCode", requestCode)
				putBoolean("isPro", true)
			})
		}.also {
			replaceSubFragment(it)
		}
	}

	/**
	 * Pro users always pass; otherwise the answer comes from the trial counter.
	 */
	fun isProOrInTrial() : Boolean{
		return if(isProUser()) {
			true
		} else {
			tryOutManager.shouldRetry()
		}
	}

	/** The open text editor gets its font list back (cleared while the folder loaded) and shows the folder's fonts. */
	override fun onFontsFolderSaved() {
		val subFragment = getSubFragmentManager().findFragmentByTag("SubFragment")
		if (subFragment is TextEditorFragment && subFragment.textEditorBinding != null) {
			(subFragment.binding.fontsListView as ListView).adapter = subFragment.fontAdapter
			subFragment.binding.icon1.performClick()
		}
	}

	fun openFontsDirPicker() {
		// Throws if the font manager's preferences are null, for example after onDestroy cleared
		// them when the last reference went away.
		val prefs = fontManager.dataSource as SharedPreferences?
		var savedDirPath = prefs!!.getString("FontsDirPath", null)
		if (savedDirPath != null) {
			val savedDir = File(savedDirPath)
			// A saved path that no longer exists or is not a directory is dropped, so the picker
			// falls back to the external storage root.
			if(!(savedDir.exists() && savedDir.isDirectory)) {
				savedDirPath = null
			}
		}
		if(savedDirPath==null) {
			savedDirPath = Environment.getExternalStorageDirectory().path
		}
		val fileTypesToShow = intArrayOf(100, 101)
		val intent = Intent(this, DocPickerActivityKt::class.java)
		intent.putExtra("DefaultDirPath", savedDirPath)
		intent.putExtra("forWrite", false)
		intent.putExtra("showBtnAdd", false)
		intent.putExtra("fileTypesToShow", fileTypesToShow)
		// The picked folder comes back through onActivityResult with request code 105.
		startActivityForResult(
			105,
			intent
		)
	}

	fun savePhoto(outputType: Int) {
		// When a SAF folder is set, it has to exist and report the directory MIME type through a
		// column query; if not, a folder request with code 106 is shown and the save stops here. A
		// null folder skips this check.
		val dirDocument = mSaveDirManager.dirDocument as SafDocumentFile?
		if (dirDocument != null) {
			var isDirReady = false
			if (dirDocument.exists()) {
				val checkedDocument = (mSaveDirManager.dirDocument as SafDocumentFile?)!!
				isDirReady = "vnd.android.document/directory" == AppHelpers.queryColumn(checkedDocument.context, checkedDocument.uri, "mime_type")
			}
			if (!isDirReady) {
				// the save directory has to be picked again
				val dirRequest = SaveDirRequestFragment()
				dirRequest.setArguments(Bundle().apply {
					putInt("requestCode", 106)
				})
				showFragment(dirRequest)
				return
			}
		}
		removeSubFragment()
		showSaveProgress()
		// Message 7 is the same one onFragmentSwitch sends when SaveOptionsFragment finishes.
		mNonUiHandler.sendMessage(Message.obtain(mNonUiHandler, 7))
		if (tryOutManager.shouldRetry()) {
			isInProbation = tryOutManager.shouldRetry()
			val counter: ActionsBase = tryOutManager
			synchronized(ActionsBase::class.java) {
				// The try count is bumped in memory under the ActionsBase class lock and then
				// written on a new thread; a stored value of 2 becomes 3, and a missing entry (-1)
				// is left unchanged.
				val values = counter.target as HashMap<String, Int>
				var tryTimes = values["TryTimes"] ?: -1
				if (tryTimes != -1) {
					tryTimes++
					values["TryTimes"] = tryTimes
					Thread(PrefWriteRunnable(tryTimes, 1, counter)).start()
				}
			}
		}
		(mainFragment.mBinding!!.bottomBar as RelativeLayout).visibility = View.INVISIBLE
		// The bottom bar stays hidden while message 4 carries outputType to the background thread,
		// and showMainBottomBar brings it back when SaveFinishFragment closes.
		mNonUiHandler.sendMessage(Message.obtain(mNonUiHandler, 4, outputType))
	}

	override fun canRequestAds(): Boolean {
		return getConsentInfo().canRequestAds()
	}

	/**
	 * The picked color goes to the control that belongs to the editor's current mode: 100, 101 and
	 * 102 each have their own color bar, 103 to 111 and 113 share the mask panel, 112 uses the
	 * mono panel, and any other mode ignores the value.
	 */
	fun applyActionItemValue(value: Int) {
		val mf = mainFragment
		when(mf.mCurrentMode) {
			100 -> {
				val colorPage = mf.mActionItemsBarContainer
				val colorTabLabel = colorPage.singleColorBar()
				colorTabLabel.setSelectedColor(value)
				colorTabLabel.scrollToColor(value)
			}
			101 -> {
				val colorPage = mf.mActionItemsBarContainer
				val colorTabLabel = colorPage.successionColorBar()
				colorTabLabel.setSelectedColor(value)
				colorTabLabel.scrollToColor(value)
			}
			102 -> {
				val colorPage = mf.mActionItemsBarContainer
				val colorTabLabel = colorPage.altColorBar()
				colorTabLabel.setSelectedColor(value)
				colorTabLabel.scrollToColor(value)
			}
			103, 104, 105, 106, 107, 108, 109, 110, 111, 113 -> {
				val colorPage = mf.mActionItemsBarContainer
				val colorPanel = colorPage.maskColorPanel()
				colorPanel.colorModel().color = value
				colorPanel.colorModel().update()
				// A negative index means the color is not in the panel's list, so only the
				// listener is told about it.
				val index = colorPanel.colorModel().selectedIndex()
				if(index >= 0) (colorPanel.appContext as ColorItemsAdapter).selectItem(index)

				(colorPanel.insideTypefaces as ColorPickListener).onColorPicked(value)
			}
			112 -> {
				val colorPage = mf.mActionItemsBarContainer
				val monoPanel = colorPage.monoColorPanel()
				monoPanel.colorModel().color = value
				monoPanel.colorModel().update()
				val index = monoPanel.colorModel().selectedIndex()
				if(index >= 0) monoPanel.adapter.selectItem(index)

				monoPanel.mMonoListener.onMonoColorPicked(value)
			}
			else -> {
			}
		}
	}

	override fun onFragmentResult(requestCode: Int) {
		// Only request 207 is handled, and it starts the pointer tip.
		when(requestCode) {
			207 -> {
				showPointerTipTop()
			}
		}
	}

	fun initializeManagers(savedInstanceState: Bundle?) {
		// The superclass onCreate runs here, so ProActivity's setup comes before anything else in
		// onCreate; mIsSaveDirReady turns true only after the manager exists.
		super.onCreate(savedInstanceState)
		calnelixHelper = CalnelixHelper(this)
		mSaveDirManager = AppUtils.createSaveDirManager(activityContext)
		mIsSaveDirReady = true
	}

	fun releaseOnDestroy() {
		if (mIsSaveDirReady) {
			mSaveDirManager.release()
		}
		releaseBitmap()
		// The platform's onDestroy happens here, so this has to stay the last step of onDestroy.
		super.onDestroy()
	}

	override fun getBaseOptionsHost(): ToolbarsController {
		return ToolbarsController(0)
	}

	fun showMainBottomBar() {
		(mainFragment.mBinding!!.bottomBar as RelativeLayout).visibility = View.VISIBLE
	}

	/**
	 * Decides what follows when an overlay finishes.
	 */
	override fun onFragmentSwitch(newFragment: BaseDialogFragment, requestCode: Int) {
		// For these cases the overlay is removed, and unusedCounter goes up by one only when the
		// object read from adsManager is non-null; checkTrialNumberToAction2 uses that counter.
		if(newFragment is AdBlockedInfoFragment || (newFragment is PromoFragment && isAdBlocked)) {
			removeSubFragment()
			val adsManager = adsManager
			if (adsManager != null) {
				val interstitialAd = adsManager.k as ra?
				if (interstitialAd != null) {
					interstitialAd.b(this)
					unusedCounter++
				}
			}
		} else {
			// Closing the save options sends message 7, the same code savePhoto sends.
			if(newFragment is SaveOptionsFragment) {
				removeSubFragment()
				mNonUiHandler.sendMessage(
					Message.obtain(
						mNonUiHandler,
						7
					)
				)

			} else if (newFragment is SaveFinishFragment) {
				// The bar hidden by savePhoto is shown again; non-pro users then get the trial and
				// retry step, and in every case the cached bitmap is released.
				showMainBottomBar()
				if(isProUser()) {
					removeSubFragment()
				} else {
					removeSubFragment()
					checkTrialNumberToAction2()
				}
				releaseBitmap()
			}
			else if(newFragment is TipAFragment) {
				removeSubFragment()

				if(!isTipAShown) {
					isTipAShown = true
					mNonUiHandler.sendMessage(
						Message.obtain(
							mNonUiHandler,
							102
						)
					)
					val displayMetrics = res.displayMetrics
					val columnCount = ButtonBarUtils.getColumnCount(displayMetrics.widthPixels / displayMetrics.scaledDensity) + 0.5F
					// Every footer tip's bottom margin is the footer height minus half the pointer
					// overlap.
					val tipMarginBottom = res.getDimensionPixelSize(R.dimen.editor_footer_height) - res.getDimensionPixelSize(R.dimen.tip_pointer_overlap)/2
					// Pointers sit over footer buttons: width divided by the column count plus
					// 0.5, times a half-step factor. With 1080 px width and a column count of 5
					// (5.5 after the offset), TipB's pointer is at about 98 px, TipC's at 295,
					// TipD's at 491 and TipF's at 687.
					val pointerPosX = displayMetrics.widthPixels / columnCount * 0.5F
					val tpf = TipBFragment()
					tpf.setArguments(Bundle().apply {
						putInt("marginBottom", tipMarginBottom)
						putFloat("pointerPosX", pointerPosX)
					})
					replaceSubFragment(tpf)
				}
			} else if(newFragment is TipBFragment) {
				removeSubFragment()

				if(!isTipBShown) {
					isTipBShown = true
					mNonUiHandler.sendMessage(
						Message.obtain(
							mNonUiHandler,
							103
						)
					)
					val displayMetrics = res.displayMetrics
					val columnCount = ButtonBarUtils.getColumnCount(displayMetrics.widthPixels / displayMetrics.scaledDensity) + 0.5F
					val tipMarginBottom = res.getDimensionPixelSize(R.dimen.editor_footer_height) - res.getDimensionPixelSize(R.dimen.tip_pointer_overlap)/2
					val pointerPosX = displayMetrics.widthPixels / columnCount * 1.5F
					val tpf = TipCFragment()
					tpf.setArguments(Bundle().apply {
						putInt("marginBottom", tipMarginBottom)
						putFloat("pointerPosX", pointerPosX)
					})
					replaceSubFragment(tpf)
				}
			} else if(newFragment is TipCFragment) {
				removeSubFragment()

				if(!isTipCShown) {
					isTipCShown = true
					mNonUiHandler.sendMessage(
						Message.obtain(
							mNonUiHandler,
							104
						)
					)
					val displayMetrics = res.displayMetrics
					val columnCount = ButtonBarUtils.getColumnCount(displayMetrics.widthPixels / displayMetrics.scaledDensity) + 0.5F
					val tipMarginBottom = res.getDimensionPixelSize(R.dimen.editor_footer_height) - res.getDimensionPixelSize(R.dimen.tip_pointer_overlap)/2
					val pointerPosX = displayMetrics.widthPixels / columnCount * 2.5F
					val tpf = TipDFragment()
					tpf.setArguments(Bundle().apply {
						putInt("marginBottom", tipMarginBottom)
						putFloat("pointerPosX", pointerPosX)
					})
					replaceSubFragment(tpf)
				}
			} else if(newFragment is TipDFragment) {
				removeSubFragment()

				if(!isTipDShown) {
					isTipDShown = true
					mNonUiHandler.sendMessage(
						Message.obtain(
							mNonUiHandler,
							105
						)
					)
					val displayMetrics = res.displayMetrics
					val columnCount = ButtonBarUtils.getColumnCount(displayMetrics.widthPixels / displayMetrics.scaledDensity) + 0.5F
					val tipMarginBottom = res.getDimensionPixelSize(R.dimen.editor_footer_height) - res.getDimensionPixelSize(R.dimen.tip_pointer_overlap)/2
					val pointerPosX = displayMetrics.widthPixels / columnCount * 3.5F
					val tpf = TipFFragment()
					tpf.setArguments(Bundle().apply {
						putInt("marginBottom", tipMarginBottom)
						putFloat("pointerPosX", pointerPosX)
					})
					replaceSubFragment(tpf)
				}
			} else if(newFragment is TipFFragment) {
				removeSubFragment()

				if(!isTipFShown) {
					isTipFShown = true
					mNonUiHandler.sendMessage(
						Message.obtain(
							mNonUiHandler,
							106
						)
					)
					val bottomMargin = res.getDimensionPixelSize(R.dimen.editor_footer_height)
					FooterTipFragment().also {
						it.setArguments(Bundle().apply {
							putInt("bottomMargin", bottomMargin)
						})
					}.also { replaceSubFragment(it) }
				}
			} else if (newFragment is FooterTipFragment) {
				removeSubFragment()
				val btnBar = mainFragment.mFooterBar.mainBar
				// The footer's button row is scrolled by its full width before the footer tip
				// appears; FooterPromptFragment later resets that scroll.
				btnBar.scrollView.scrollTo(btnBar.btnsContainer.width, 0)
				if(!isFooterTipShown) {
					isFooterTipShown = true
					mNonUiHandler.sendMessage(
						Message.obtain(
							mNonUiHandler,
							107
						)
					)
					val displayMetrics = res.displayMetrics
					val columnCount = ButtonBarUtils.getColumnCount(displayMetrics.widthPixels / displayMetrics.scaledDensity) + 0.5F
					val tipMarginBottom = res.getDimensionPixelSize(R.dimen.editor_footer_height) - res.getDimensionPixelSize(R.dimen.tip_pointer_overlap)/2
					val screenWidth = displayMetrics.widthPixels.toFloat()
					val tpf = FooterPromptFragment()
					tpf.setArguments(Bundle().apply {
						putInt("marginBottom", tipMarginBottom)
						// This pointer is measured back from the right edge: with the same numbers
						// as above, 1080 - 98 is about 982 px.
						putFloat("pointerPosX", screenWidth - screenWidth / columnCount * 0.5F)
					})
					replaceSubFragment(tpf)
				}
			} else if (newFragment is FooterPromptFragment) {
				removeSubFragment()

				mainFragment.mFooterBar.mainBar.resetScroll()
				val promptTitle = res.getString(R.string.prompt_tips_title)
				val promptMsg = res.getString(R.string.prompt_tips_msg)
				val bundle = Bundle().apply {
					putString("PromptTitle", promptTitle)
					putString("PromptMsg", promptMsg)
					putString("BtnCloseLabel", "OK")
					// Request code -1 marks this prompt as one whose close needs no follow-up.
					putInt("RequestCode", -1)
				}
				val prompt = PromptDialog()
				prompt.setArguments(bundle)
				showFragment(prompt)
			} else {
				// Any other overlay is simply removed.
				removeSubFragment()
			}
		}
	}

	/**
	 * Also works when no sub fragment is present, and sets the dim layer's background to 0, which
	 * is fully transparent.
	 */
	fun removeSubFragment() {
		removeFragment(getSubFragmentManager().findFragmentByTag("SubFragment"))
		(viewBinding.m as FrameLayout).setBackgroundColor(0)
	}

	/**
	 * promptFor is 100 or 101 when called from checkTrialNumberToAction2.
	 */
	fun showRetryDialog(promptFor: Int) {
		val mainInfo = res.getString(R.string.save_done_info)
		RetryDialogFragment().also {
			it.setArguments(Bundle().apply {
				putString("mainInfo", mainInfo)
				putInt("promptFor", promptFor)
			})
		}.also {replaceSubFragment(it)}
	}

	override fun onCloseFragment(fragment: BaseFragment) {
		// Closing the promo re-queries purchases only when an active network has Wi-Fi or cellular
		// transport, with progress shown first; otherwise a no-network message appears.
		if (fragment is PromoFragment) {
			removeFragment(fragment)
			(viewBinding.m as FrameLayout).setBackgroundColor(0)
			val manager = activityContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
			val activeNetwork = manager.activeNetwork
			if (activeNetwork != null) {
				val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
				if (networkCapabilities != null
						&& (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
					showSaveProgress()
					mProVerManager.queryPurchases(ProVerCallback(this, 1))
					return
				}
			}
			showNoNetworkMessage()
			return
		}
		removeFragment(fragment)
		(viewBinding.m as FrameLayout).setBackgroundColor(0)
		// For other fragments the result is posted to the main handler, so it runs after the
		// removal rather than during it.
		postToMainHandler(FragmentResultRunnable(this, fragment))
	}

	fun replaceSubFragment(fragment: BaseFragment) {
		// dims the content below the sub fragment
		(viewBinding.m as FrameLayout).setBackgroundColor(1996488704)
		// Only one overlay exists at a time, because each one replaces the previous fragment in
		// the same container under the same tag.
		replaceFragment(R.id.sub_container, fragment, "SubFragment")
	}

	override fun onBackPressed() {
		// An open overlay takes the back press first: dialog fragments handle it themselves,
		// RetryDialogFragment has its own back handling, and any other overlay is removed.
		val currentFragment = getSubFragmentManager().findFragmentByTag("SubFragment")
		if(currentFragment!=null) {
			if(currentFragment is BaseDialogFragment) {
				currentFragment.handleBackPressed()
				return
			}
			if(currentFragment is RetryDialogFragment) {
				currentFragment.backKeyPressed()
				return
			}
			removeSubFragment()
			return
		}
		if(isMainFragmentAdded && isMainReady) {
			val mf = mainFragment
			// Before the editor is ready, back asks for exit confirmation.
			if(!mf.isReady) {
				(mf.mListener as CalnelixPhotoActivityKt).showFragment(ExitConfirmFragment())
				return
			}
			if (mf.mFooterBar.displayedChild == 0) {
				if (mf.mTitleBar.isPopupShown()) {
					mf.hideTitleBarPopup()
					return
				}
			}
			val actionsBar = mf.mActionItemsBarContainer
			val tabBars = actionsBar.tabBars
			val barBinding = tabBars.binding as ActionsBarBinding
			// Any open action bar takes the back press: the bars are closed and the footer
			// selection cleared.
			if ((barBinding.barLayout as RelativeLayout).visibility == View.VISIBLE && (barBinding.recyclerView as RecyclerView).visibility == View.VISIBLE
					|| tabBars.isExpanded()
					|| (actionsBar.monoBar.root as LinearLayout).visibility == View.VISIBLE) {
				mf.mActionItemsBarContainer.closeAllBars()
				mf.mFooterBar.actionsBar.clearSelection()
				return
			}
			// Mode 8, or any footer page other than the first, returns to the default mode first.
			if (mf.mCalnelixController.mode == 8 || mf.mFooterBar.displayedChild != 0) {
				mf.resetToDefaultMode()
				return
			}
			if (mf.mTitleBar.isPopupShown()) {
				(mf.mTitleBar.popup as PopupHelper).dismiss()
				return
			}
			(mf.mListener as CalnelixPhotoActivityKt).showFragment(ExitConfirmFragment())
			return
		}
		// Without a ready main fragment, back closes the activity right away.
		finish()
	}

	override fun onDestroy() {
		if (mIsThreadStarted) {
			// Quitting the looper ends the background thread and drops any messages still pending.
			mNonUiHandler.looper.quit()
		}
		if (isFontManagerActive) {
			val fm = fontManager
			synchronized(FontManager::class.java) {
				// The font manager is shared under a reference count, so its lists, data source
				// and context are cleared only when the last user goes away.
				fm.refCount--
				if (fm.refCount == 0) {
					(fm.fontNames as ArrayList<*>).clear()
					(fm.listener as ArrayList<*>).clear()
					(fm.adapterProvider as ArrayList<*>).clear()
					(fm.listenerProvider as ArrayList<*>).clear()
					fm.dataSource = null
					fm.appContext = null
				}
			}
			val sizePickerDialog = outputImageSizePicker.dialog as SizePickerDialog?
			if (sizePickerDialog != null) {
				(sizePickerDialog.viewHolder.get() as SizePickerView).release()
			}
		}
		if (isCreated) {
			val manager = imgManager
			// The loaded bitmap is recycled and cleared under the manager's lock, so no other
			// thread can use it while it is being freed.
			synchronized(manager.lock) {
				val bitmap = manager.bitmap
				if (bitmap != null && !bitmap.isRecycled) {
					manager.bitmap!!.recycle()
				}
				manager.bitmap = null
				manager.bitmapSource = null
			}
		}
		// Releases the save folder and cached bitmap, then calls the platform's onDestroy last.
		releaseOnDestroy()
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// A first permission that is not granted, or none (a cancelled request), closes the
		// activity.
		if (requestCode == 100 && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
			finish()
		}
	}

	/**
	 * Runs on every focus gain, so each step is guarded by a flag to act once per instance.
	 */
	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		if (hasFocus && isCreated) {
			if (!isProUser()) {
				// the free version expires after 3000/12/31
				val c = Calendar.getInstance()
				val year = c[Calendar.YEAR]
				if (year > 3000 || (year == 3000
							&& (c[Calendar.MONTH] + 1 > 12 || c[Calendar.MONTH] + 1 == 12 && c[Calendar.DAY_OF_MONTH] > 31))) {
					if (!isExpiryDialogShown) {
						isExpiryDialogShown = true
						showFragment(ExpirationFragment())
					}
					// While expired, the method returns here, so the permission check and InitTask
					// never run.
					return
				}
			}
			if (!isPermissionGranted) {
				// From API 33 the check uses READ_MEDIA_IMAGES; older versions use
				// WRITE_EXTERNAL_STORAGE.
				val permissionToReadFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
						Manifest.permission.READ_MEDIA_IMAGES
					else
						Manifest.permission.WRITE_EXTERNAL_STORAGE
				if (ContextCompat.checkSelfPermission(this, permissionToReadFile) == PackageManager.PERMISSION_GRANTED) {
					isPermissionGranted = true
					showSaveProgress()
					// With the permission granted, InitTask runs on a new thread behind the
					// progress indicator.
					Thread(InitTask(this, 0)).start()
					return
				}
				if (!isPermissionRequested) {
					isPermissionRequested = true
					// Request code 100 is the one onRequestPermissionsResult checks to finish on
					// denial.
					ActivityCompat.requestPermissions(this, arrayOf(permissionToReadFile), 100)
				}
			}
		}
	}

	/**
	 * The value is passed on only when the current overlay is SaveOptionsFragment; otherwise it is
	 * dropped.
	 */
	fun startSaving(value: String, outputType: Int) {
		val subFragment = getSubFragmentManager().findFragmentByTag("SubFragment")
		if (subFragment != null && subFragment is SaveOptionsFragment) {
			subFragment.mDone.setValue(value, outputType)
		}
	}
}
