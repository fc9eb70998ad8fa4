/*
 * Hosts the camera screen, with a preview fragment in one frame and a left drawer fragment, and
 * handles permissions, storage, billing state and ad consent around them. onCreate binds the
 * layout and returns early when external storage isn't mounted. Otherwise it creates the
 * save-directory manager, a background handler thread, both fragments and the drawer-item
 * assistants, starts a consent info update, and finally sets isReady under the ProActivity class
 * lock. Camera and storage permissions are checked on the first window focus gain, and a denial
 * under code 300 finishes the activity. Drawer updates go through findLeftDrawerFragment and are
 * skipped while no drawer fragment is attached.
 */
package com.fenleza.pinstaphoto.ui

import android.widget.Toast
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import consent.ConsentManager
import assist.ContactUsAssistant
import app.filter.ui.OnItemPickListener
import app.filter.ui.ShareTargetList
import app.calnelix.clip.ViewStateBinder
import app.grid.AdUnitIdSource
import app.grid.CameraActivityCallback
import app.grid.CameraFragmentListener
import com.google.ads.consent.ConsentInformation
import com.google.android.gms.internal.play_billing.AppHelpers
import com.fenleza.common.widget.ImageInfoQueried
import consent.ConsentUpdateListener
import app.dialog.ConfirmYesNoDialog
import app.dialog.ConfirmYesNoHost
import app.dialog.OptionsProvider
import dialog.PickerListener
import app.dialog.PromptHost
import app.dialog.SimpleDialog
import app.camera.AboutClickListener
import app.camera.AboutHost
import app.camera.CameraPreviewFragment
import app.camera.DispatchHandler
import app.camera.AboutFragment as LeftDrawerFragment
import home.OptionsDialogFragment
import app.loader.HostActivity
import app.loader.ProActivity
import loader.ProVerCallback
import promo.ProVerManager
import promo.PromoFragment
import app.photo.BillingManager
import settings.BillingManagerFactory
import app.photo.PhotoPrefs
import app.sheets.BaseFragment
import app.ui.actions.SaveDirManager
import app.imageviewer.ConsentCallback
import app.imageviewer.ItemListAdapter
import app.imageviewer.ProviderFactory
import ads.remote.AdListener
import app.util.AppUtils
import java.util.Calendar
import kotlin.math.roundToInt
import com.fenleza.pinstaphoto.R

class CameraPreviewActivityKt : ProActivity(),
		AboutHost,
		CameraActivityCallback,
		OptionsProvider,
		ConfirmYesNoHost,
		PromptHost,
		OnItemPickListener,
		AdListener {
	companion object {
		const val DEFAULT_STATE = 0

		/** Shows the drawer's consent rows only where consent applies, with the current choice. */
		@JvmStatic
		fun updateConsentViews(activity: CameraPreviewActivityKt) = activity.run {
			// Nothing happens when no drawer fragment is attached under its tag.
			findLeftDrawerFragment()?.apply {
				val showConsentItems = ConsentInformation.getInstance(appContext()).f()
				if (showConsentItems) {
					val personalized = consentManager.isAdsPersonalized()
					binding!!.adPersonalizationItem.setDescription(if (personalized) R.string.r_personalized_ads_ff else R.string.r_endorsed_ads_ff)
				}
				// Both consent rows are shown or hidden together, and the personalization
				// description is only refreshed when they are shown.
				binding!!.adsConsentSection.visibility = if (showConsentItems) View.VISIBLE else View.GONE
				binding!!.adPersonalizationItem.visibility = if (showConsentItems) View.VISIBLE else View.GONE
			}
		}
	}

	/**
	 * selectedImages is cast to the DrawerLayout and unselectedImages to the drawer panel; the
	 * drawer methods throughout the class rely on that.
	 */
	fun closeDrawers() {
		(viewBinding.selectedImages as DrawerLayout).closeDrawers()
	}

	override fun createDialogFragment(dialogId: Int, args: Bundle?): DialogFragment {
		val bundle = Bundle()
		// The dialog id is stored before the caller's args are merged, so a "DialogId" entry in
		// args overrides it.
		bundle.putInt("DialogId", dialogId)
		if (args != null) {
			bundle.putAll(args)
		}
		val fragment = OptionsDialogFragment()
		fragment.arguments = bundle
		return fragment
	}

	override fun onDirectoryPicked(requestCode: Int, result: ActivityResult) {
		// Code 207, which the image picker and the editor launch both use, is handled whatever the
		// result code, even on cancel. The other codes need RESULT_OK.
		if (requestCode == 207) {
			updateSavePath()
			onChildActivityFinished()
			refreshDrawerContent()
			return
		}

		if (result.resultCode == RESULT_OK) {
			// 101 is the folder picker. A result with null data is ignored, with no toast.
			if (requestCode == 101) {
				result.data?.let {
					if (mSaveDirManager.handlePickerResult(this, it)) {
						updateSavePath()
					} else {
						showToast(R.string.msg_folder_pick_failed, Toast.LENGTH_SHORT)
					}
				}
			}
		}
	}

	/**
	 * Assigned in onCreate only when storage is mounted, so reading it after an early return
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var					mSaveDirManager	: SaveDirManager

	/**
	 * Runs from uiOnIabInit and after code-207 results, so the drawer's pro state follows billing
	 * changes. The online-info listener is set again on each run.
	 */
	override fun refreshDrawerContent() {
		findLeftDrawerFragment()?.apply {
			updateProVisibility(this@CameraPreviewActivityKt.isPro())
			binding!!.onlineInfoItem.setOnClickListener(AboutClickListener(this@apply, 2))
		}
	}


	/** The drawer's online-info row: the promo card with the store's product info, once billing is ready. */
	override fun onAboutClick(fragment: LeftDrawerFragment) = runOnReady { ProviderFactory(0, this).invoke() }

	override fun getBannerHelper(): AdUnitIdSource? = null

	/**
	 * Double-checked lazy singleton. The unlocked check skips the lock once an instance exists,
	 * and the check inside the lock keeps two threads from each building a PhotoPrefs.
	 */
	override fun getSharedInstance(): PhotoPrefs {
		val context = appContext()
		if (PhotoPrefs.instance == null) {
			synchronized(PhotoPrefs::class.java) {
				PhotoPrefs.instance = PhotoPrefs.instance ?: PhotoPrefs(context)
			}
		}
		return PhotoPrefs.instance!!
	}

	override fun getIabManager(): BillingManager = BillingManagerFactory.create(appContext())

	override fun uiOnIabInit() {
		refreshDrawerContent()
	}

	override fun getSubtitleText(): String = appResources().getString(R.string.subtitle_text)


	/**
	 * Returns null when no fragment has the tag, and also when the tagged fragment is some other
	 * type.
	 */
	fun findLeftDrawerFragment() : LeftDrawerFragment? {
		val fm = supportFragmentManager
		val f = fm.findFragmentByTag("LeftDrawerTag")

		return if (f != null && f is LeftDrawerFragment) f
		else null
	}


	override fun openAppListing() {
		// Opens the listing keyed by this app's package name, then closes the activity.
		PickerListener.openLink(this, packageName)
		finish()
	}


	lateinit var 			mContactUsAssistant	: ContactUsAssistant

	lateinit var 			mShareAppAssistant	: ShareTargetList

	/**
	 * Index 0 is the contact-us assistant and 1 the share list, matching createDrawerItemBinder.
	 * Both fields are lateinit and are only set when onCreate gets past the storage check.
	 */
	override fun getDrawerItemClickListener(itemIndex: Int): AdapterView.OnItemClickListener? {
		return when (itemIndex) {
			0 -> mContactUsAssistant.listener.get() as AdapterView.OnItemClickListener
			1 -> mShareAppAssistant.items.get() as AdapterView.OnItemClickListener
			else -> null
		}
	}
	/**
	 * With a null id it opens the store search instead of a specific listing.
	 */
	fun openMarketLink(aDevStoreId: String?) {
		val applicationContext = appContext()
		val cm = applicationContext.getSystemService(
				Context.CONNECTIVITY_SERVICE) as ConnectivityManager

		val n = cm.activeNetwork

		if (n != null) {
			val nc = cm.getNetworkCapabilities(n)
			// Only Wi-Fi or cellular transport counts as online. Any other transport, or no active
			// network, ends in the no-network message.
			val hasInternetConnection = nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(
					NetworkCapabilities.TRANSPORT_CELLULAR))
			if (hasInternetConnection) {
				val devStoreId: String? = aDevStoreId
				if (devStoreId != null) {
					PickerListener.openLink(this, devStoreId)
				} else {
					val marketName = getString(R.string.market_search_url)
					// The market search URL resource is tried first, and the web store search
					// address is opened only if that fails.
					if (!AppHelpers.openAddress(this, marketName)) {
						val devStoreUrlString = "http://play.google.com/store/search?q=pub:ExampleDeveloper"
						AppHelpers.openAddress(this, devStoreUrlString)
					}
				}
				// Skips the no-network message once a link has been attempted.
				return
			}
		}

		showNoNetworkMessage()
	}

	/**
	 * Same index mapping as getDrawerItemClickListener, and each call builds a new adapter.
	 */
	override fun createDrawerItemBinder(itemIndex: Int): ItemListAdapter? {
		return when (itemIndex) {
			0 -> ItemListAdapter(

					mContactUsAssistant.host as HostActivity,

					mContactUsAssistant
			)
			1 -> ItemListAdapter(
					mShareAppAssistant.host as HostActivity,

					mShareAppAssistant
			)
			else -> null
		}
	}


	/** Free builds expire after the end of the year 3000. */
	val isBuildExpired : Boolean get() {
		// Pro builds never expire.
		if (isPro()) return false
		val localTime = Calendar.getInstance()
		val year = localTime.get(Calendar.YEAR)
		// Within the year 3000 itself the result is false: month+1 never exceeds 12, and December
		// has no day past 31.
		return if (year > 3000) true
		else if (year<3000) false
		else 1 + localTime.get(Calendar.MONTH) > 12 || 1 + localTime.get(Calendar.MONTH) >= 12 && localTime.get(Calendar.DAY_OF_MONTH) > 31
	}



	/**
	 * The result returns to onDirectoryPicked with code 207, which refreshes the save path and the
	 * drawer. 102 is passed as what the image is picked for, and targetActivityAction names the
	 * editor's intent action.
	 */
	fun launchImagePicker() {
		val isPro = isPro()

		val intent = Intent("com.fenleza.pinstaphoto.ui.single_image_picker")
		intent.putExtra("CommonExtraName_isPro", isPro)
		intent.putExtra("PickImageFor", 102)
		intent.putExtra(
			"targetActivityAction", "com.fenleza.pinstaphoto.ui.pinstaphoto")
		startActivityForResult(207, intent)
	}

	fun sendImageToEditor(ciq: ImageInfoQueried?) {
		// prepareUi runs before the null check, so it also runs on the failure path.
		prepareUi()

		if (ciq != null) {
			val intent = Intent()
			intent.action = "com.fenleza.pinstaphoto.ui.pinstaphoto"
			intent.type = "image/*"
			intent.putExtra(Intent.EXTRA_STREAM, ciq)
			intent.putExtra("isFromCamera", true)
			// Uses the same 207 code as the picker, so returning from the editor takes the same
			// refresh path.
			startActivityForResult(207, intent)
		} else {
			showToast(R.string.msg_save_failed, Toast.LENGTH_SHORT)
		}
	}

	fun updateSavePath() {
		findLeftDrawerFragment()?.apply {
			// Expects path to be a non-null String; the cast throws otherwise.
			val path = mSaveDirManager.path as String
			binding!!.itemSaveFolder.setDescription(path)
		}//end findLeftDrawerFragment()?.apply{}
	}



	/**
	 * permissionRequested limits the permission prompt to one request per instance. hasInit
	 * becomes true once both permissions are granted, and after that focus gains go straight to
	 * the preview fragment.
	 */
	var permissionRequested = false
	var hasInit = false
	override fun onFinishRequested(aRequestCode: Int) {
		// Only request code 301 closes the activity; any other code is ignored.
		if (aRequestCode == 301) finish()
	}


	/**
	 * Set only in onCreate. While it is false, onWindowFocusChanged does nothing.
	 */
	var storageMounted = true

	/**
	 * True only when onCreate got past both early returns and assigned every lateinit field.
	 * onDestroy depends on it.
	 */
	var initialized = false


	/**
	 * Runs on its own HandlerThread, whose looper onDestroy quits.
	 */
	lateinit var nonUiHandler	: DispatchHandler


	lateinit var viewBinding						: ViewStateBinder

	override fun onBackPressed() {
		// Back closes an open drawer first. Only with the drawer closed does it ask for
		// confirmation, using dialog id 100.
		if ((viewBinding.selectedImages as DrawerLayout).isDrawerOpen(viewBinding.unselectedImages as LinearLayout)) {
			viewBinding.apply { (selectedImages as DrawerLayout).closeDrawer(unselectedImages as LinearLayout) }

		} else {
			showConfirmDialog(100, null)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// An instance that isn't the root of its task closes at once, before any view or fragment
		// is set up.
		if (!isTaskRoot) {
			finish()
			return
		}

		// Uses the same three tags this activity later adds fragments under.
		removeStaleFragments(arrayOf("CamPreviewTag", "SubFragment", "LeftDrawerTag"))

		AppHelpers.setFullScreen(window)

		val view = LayoutInflater.from(appContext()).inflate(R.layout.activity_camera_preview, null, false)
		val rootLayout = view as FrameLayout

		// Binds the layout's views; fails with the id of the first missing one.
		var missingId = R.id.preview_frame
		// missingId moves forward before each lookup. For example, if preview_frame and
		// content_layout are found but drawer_layout isn't, the exception names drawer_layout.
		viewBinding = run {
			val previewFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.preview_frame)
			if (previewFrame != null) {
				missingId = R.id.content_layout
				val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.content_layout)
				if (relativeLayout != null) {
					missingId = R.id.drawer_layout
					val drawerLayout = ViewBindings.findChildViewById<DrawerLayout>(view, R.id.drawer_layout)
					if (drawerLayout != null) {
						missingId = R.id.left_drawer
						val leftDrawer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.left_drawer)
						if (leftDrawer != null) {
							missingId = R.id.sub_container
							val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sub_container)
							if (linearLayout != null) {
								return@run ViewStateBinder(rootLayout, rootLayout, previewFrame, relativeLayout,
										drawerLayout, leftDrawer, linearLayout)
							}
						}
					}
				}
			}
			throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
		}
		setContentView(rootLayout)

		viewBinding.apply {
			// Bottom padding takes the bottom inset only when it is at least the right inset.
			// Bottom 48 with right 0 pads 48 px; bottom 0 with right 48, as with a side navigation
			// bar, leaves the padding unchanged. The insets are returned unconsumed.
			ViewCompat.setOnApplyWindowInsetsListener(rootHolder as FrameLayout) { _, insets ->
				if (insets.systemWindowInsetBottom >= insets.systemWindowInsetRight) {
					val windowContent = imageViews as LinearLayout
					windowContent.setPadding(windowContent.paddingLeft, windowContent.paddingTop,
						windowContent.paddingRight, insets.systemWindowInsetBottom)
				}
				insets
			}
		}

		storageMounted = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
		// Returning here leaves mSaveDirManager, nonUiHandler and both assistants unassigned and
		// initialized false. onDestroy and onWindowFocusChanged both check for this.
		if (!storageMounted) {
			showDialogFragment(SimpleDialog())
			return
		}


		mSaveDirManager = AppUtils.getSaveDirectory(appContext())

		// The thread must be started before its looper is read; quitting that looper in onDestroy
		// ends the thread.
		val thread = HandlerThread("CalnelixPhotoHome")
		thread.start()
		val looper = thread.looper
		nonUiHandler = DispatchHandler(this, looper, 1)

		run {
			val isProVersion = isPro()
			val fragment: Fragment = CameraPreviewFragment()
			// Relies on CameraPreviewFragment creating its own arguments bundle, since the !!
			// throws if it is null.
			val args = fragment.arguments!!
			args.putBoolean("isProVersion", isProVersion)
			fragment.arguments = args
			addFragment(R.id.preview_frame, fragment, "CamPreviewTag")
		}

		mContactUsAssistant = ContactUsAssistant(this, isPro())
		mShareAppAssistant = ShareTargetList(this)

		val w_width = appResources().displayMetrics.widthPixels
		val lpd = (viewBinding.unselectedImages as LinearLayout).layoutParams
		// The drawer is 80% of the screen width, so a 1080 px screen gives 864 px.
		lpd.width = (w_width * 0.8f).roundToInt()
		(viewBinding.unselectedImages as LinearLayout).layoutParams = lpd

		val savePath = mSaveDirManager.path as String
		val isPro = isPro()

		// The billing availability flag is read under the ProVerManager class lock.
		val isBillingServiceAvailable: Boolean = synchronized(ProVerManager::class.java) {
			mProVerManager.isBillingServiceAvailable
		}

		run {
			val fragment: Fragment = LeftDrawerFragment()
			fragment.arguments = Bundle().apply {
				putString("savingPath", savePath)
				putBoolean("isPro", isPro)
				putBoolean("isBillingServiceAvailable", isBillingServiceAvailable)
			}
			addFragment(R.id.left_drawer, fragment, "LeftDrawerTag")
		}

		// Expired free builds get a yes/no dialog. onWindowFocusChanged also stops before the
		// permission check in that case.
		if (isBuildExpired) {
			showDialogFragment(ConfirmYesNoDialog())
		}


		run {
			val consentPrefs: ConsentManager = consentManager

			initProVerManager()
			val context = appContext()
			val callback = ConsentCallback(this, consentPrefs)

			// An existing update listener is reused, and only its callback is replaced with one
			// bound to this activity.
			var listener = consentPrefs.updateListener
			if (listener == null) {
				listener = ConsentUpdateListener(consentPrefs)
			}
			consentPrefs.updateListener = listener
			listener.callback = callback

			ConsentInformation.getInstance(context)
				.requestConsentInfoUpdate(arrayOf("pub-0000000000000000"), listener)
		}


		initialized = true


		// Sets isReady and checks isResumed under a single lock, so uiOnIabInit runs here only if
		// the activity is already resumed.
		synchronized(ProActivity::class.java) {
			isReady = true
			if (isResumed) uiOnIabInit()
		}
	}


	override fun onDestroy() {
		// Skipped after an early return in onCreate, since mSaveDirManager and nonUiHandler were
		// never assigned.
		if (initialized) {
			mSaveDirManager.release()
			nonUiHandler.looper.quit()
		}

		super.onDestroy()
	}


	override fun onRequestPermissionsResult(
		requestCode: Int, permissions: Array<out String>, grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode == 300) {
			// Any denied entry finishes the activity. An empty grantResults array, as after an
			// interrupted request, finishes nothing.
			for (result in grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED)
					finish()
			}
		}
	}


	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		if (!storageMounted) return
		if (isBuildExpired) return
		if (hasFocus) {
			if (!hasInit) {
				val storagePermission =
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
							Manifest.permission.READ_MEDIA_IMAGES
						} else {
							Manifest.permission.WRITE_EXTERNAL_STORAGE
						}
				val isCameraPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
				val isStoragePermissionGranted = ContextCompat.checkSelfPermission(this, storagePermission) == PackageManager.PERMISSION_GRANTED

				if (isCameraPermissionGranted && isStoragePermissionGranted) {
					hasInit = true
				} else if (!permissionRequested) {
					permissionRequested = true
					// Only the missing permissions are requested, all under code 300, so
					// onRequestPermissionsResult handles every case.
					if (isCameraPermissionGranted && !isStoragePermissionGranted) {
						ActivityCompat.requestPermissions(this,
							arrayOf(storagePermission),
							300)
					} else if (!isCameraPermissionGranted && isStoragePermissionGranted) {
						ActivityCompat.requestPermissions(this,
							arrayOf(Manifest.permission.CAMERA),
							300)
					} else {
						ActivityCompat.requestPermissions(this,
							arrayOf(Manifest.permission.CAMERA, storagePermission),
							300)
					}

					// Returns without notifying the preview fragment; a later focus gain re-checks
					// the permissions.
					return
				} else {
					// Permissions were already asked for once and are still missing, so the
					// preview is not told about focus gains.
					return
				}
			}

			// Reached only with both permissions granted. Each focus gain, but not a loss, goes to
			// the preview fragment if it implements CameraFragmentListener.
			supportFragmentManager.findFragmentByTag("CamPreviewTag")?.let {
				if (it is CameraFragmentListener) {
					it.onWindowFocusChanged()
				}
			}//end supportFragmentManager.findFragmentByTag()?.let{}
		}//end if (hasFocus)
	}

	override fun onFragmentAttached(f: Fragment) {
		if (f is LeftDrawerFragment) {
			// The drawer's UI, ads state and consent rows are set up through runOnReady rather
			// than directly on attach.
			runOnReady {
				prepareUi()
				updateAdsState()
				updateConsentViews(this)
			}
		} else if (f is PromoFragment) {
			// Attaching PromoFragment removes an earlier fragment under "SubFragment" (not itself, which
			// is added under that tag) and clears the background of the image-view container.
			removeFragment(supportFragmentManager.findFragmentByTag("SubFragment")?.takeIf { it !== f })
			viewBinding.apply {
				val pwRoot = imageViews as LinearLayout
				pwRoot.setBackgroundColor(0)
			}

			// Same Wi-Fi or cellular test as openMarketLink. Without such a network, only the
			// no-network message is shown and no pro check is made.
			val cm = appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
			val n = cm.activeNetwork

			if (n != null) {
				val nc = cm.getNetworkCapabilities(n)
				val hasInternetConnection = nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(
					NetworkCapabilities.TRANSPORT_CELLULAR))
				if (hasInternetConnection) {
					// initProVerManager is called again right before requestCheck.
					initProVerManager()
					mProVerManager.requestCheck(
						ProVerCallback(this, 1)
					)
				} else {
					showNoNetworkMessage()
				}
			} else {
				showNoNetworkMessage()
			}
		}
	}


	override fun onItemPick(aFragment: BaseFragment, aViewId: Int) {
		// A pick in the drawer only closes it. A pick in any other fragment removes whatever is
		// under "SubFragment" and sets the container background to color 0, which is transparent.
		if (aFragment is LeftDrawerFragment) {
			viewBinding.apply { (selectedImages as DrawerLayout).closeDrawer(unselectedImages as LinearLayout) }
		} else {
			val fm = supportFragmentManager
			val f = fm.findFragmentByTag("SubFragment")

			removeFragment(f)

			viewBinding.apply {
				val pwRoot = imageViews as LinearLayout
				pwRoot.setBackgroundColor(0)
			}
		}
	}
}//end class CameraPreviewActivityKt
