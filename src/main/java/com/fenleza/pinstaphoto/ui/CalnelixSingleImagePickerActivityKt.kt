/*
 * Runs a single-image picker screen that hosts a folder list fragment and an image grid fragment,
 * found by the tags "TagFolderList" and "TagImageGrid". onCreate builds the view binding, takes a
 * counted reference on the shared FolderLoadState, reads the intent extras, and creates a UI
 * handler plus a background handler on its own HandlerThread. Loading starts later, in
 * onWindowFocusChanged, and only once the media permission is granted. onDestroy stops the
 * background looper and gives back the reference; the last holder clears the shared lists and
 * context. Reads and writes of the manager's shared fields happen under a lock on the
 * FolderLoadState class.
 */
package com.fenleza.pinstaphoto.ui

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.os.Message
import android.view.LayoutInflater
import android.view.Window
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import ads.AdBannerManager
import app.grid.AdUnitIdSource
import callbacks.TaskCallback
import com.google.android.gms.internal.play_billing.AppHelpers
import com.fenleza.common.widget.ImageInfoQueried
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat as InsetsHelper
import app.dialog.InfoDialog
import fragment.BaseDialogFragment
import grid.ImageGridLoader
import app.ui.actions.FolderLoadState
import layouts.FolderListBinding
import app.loader.HostActivity
import app.loader.ImageQueryHandler
import app.photo.PhotoPrefs
import app.sheets.BaseFragment
import app.sheets.FolderListFragment
import sheets.ImageGridAdapter
import app.sheets.ImageGridFragment
import app.sheets.ImageGridHost
import app.sheets.ItemPickHost
import app.sheets.PickerHost
import app.sheets.PickerListener
import app.tasks.TaskRunnable
import ads.remote.AndroidUtils
import app.filter.ui.OnItemPickListener
import java.util.ArrayList
import com.fenleza.pinstaphoto.R

class CalnelixSingleImagePickerActivityKt : HostActivity(), AdBannerManager, PickerHost,
	PickerListener, ImageGridHost, ItemPickHost, OnItemPickListener {

	override fun createEmptyState(): AdUnitIdSource {
		return AdUnitIdSource(0)
	}

	// this activity creates no dialog fragments
	override fun createDialogFragment(id: Int, args: Bundle?): BaseDialogFragment? = null


	/*
	 * Override Methods
	 */

	override fun onActivityResult2(requestCode: Int, result: ActivityResult) {
		when (requestCode) {
			100 -> {
				// refresh image grid
				findImageGridFragment()?.let { f ->
					if (f.gridAdapter == null) {
						// The adapter is created only when missing, but the loader is always
						// recreated around the current adapter and grid.
						f.gridAdapter = ImageGridAdapter(f, f.activity, f.host, f.gridColumns)
					}
					f.mGridIconManager = ImageGridLoader(f.requireActivity(), f.mBinding!!.l as GridView, f.gridAdapter!!, f.gridColumns)
					f.mGridIconManager!!.listener = f.loadingListener
					(f.mBinding!!.l as GridView).adapter = f.gridAdapter
					// A negative mLastVisiblePosition means there is nothing to restore. The
					// position is clamped to the last image, so a saved position of 50 with 30
					// images scrolls to 29.
					if (f.mLastVisiblePosition >= 0) {
						val imageCount = (f.host!! as CalnelixSingleImagePickerActivityKt).imageList?.size ?: 0
						val scrollTo = if (f.mLastVisiblePosition >= imageCount) {
							imageCount - 1
						} else f.mLastVisiblePosition
						(f.mBinding!!.l as GridView).smoothScrollToPosition(scrollTo)
					}
				}

				// update isPurchased status when user upgrade to pro version
				result.data?.let {
					// The current isPro value is the default, so a result without the extra
					// changes nothing.
					val isProVersion = it.getBooleanExtra("CommonExtraName_isPro", isPro)
					// Only a change from not-pro to pro is applied. A false extra never turns pro
					// off.
					if (isProVersion && !isPro) {
						isPro = isProVersion

						val fm = supportFragmentManager
						// Ads are removed from each fragment that exists under its tag and has the
						// expected type.
						fm.findFragmentByTag("TagFolderList")?.let {
							if (it is FolderListFragment) {
								it.adController?.removeAll()
							}
						}
						fm.findFragmentByTag("TagImageGrid")?.let {
							if (it is ImageGridFragment) {
								it.adsController?.removeAll()
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns null when no fragment has the tag, or when the fragment under it is a different
	 * type.
	 */
	fun findImageGridFragment(): ImageGridFragment? {
		supportFragmentManager.findFragmentByTag("TagImageGrid")?.let {
			if (it is ImageGridFragment) {
				return it
			}
		}
		return null
	}
	/**
	 * Out-of-range indexes, or a missing list, return a new placeholder object instead of
	 * throwing. For example, index 5 with 3 images gives the placeholder.
	 */
	fun getImageInfo(index: Int): ImageInfoQueried {
		if (imageList != null && index >= 0 && index < imageList!!.size) {
			return imageList!![index]
		} else
			return ImageInfoQueried(Uri.parse(""), 0)
	}

	/**
	 * Counts the manager's folderList, not imageList. A result of -1 means the folders are not
	 * loaded yet, which differs from 0, an empty list.
	 */
	fun imageCount(): Int {
		synchronized(FolderLoadState::class.java) {
			return if (mManager.folderList != null)
				mManager.folderList!!.size
			else
				-1
		}
	}

	/**
	 * Caches PhotoPrefs in adController, so only the first call looks up or creates the shared
	 * instance.
	 */
	override fun isPurchased(): Boolean {
		var prefs = adController
		if (prefs == null) {
			val context = appContext()
			if (PhotoPrefs.instance == null) {
				synchronized(PhotoPrefs::class.java) {
					// The null check is repeated inside the lock, so callers that race past the
					// first check still create a single instance.
					PhotoPrefs.instance = PhotoPrefs.instance ?: PhotoPrefs(context)
				}
			}
			prefs = PhotoPrefs.instance!!
		}
		adController = prefs
		return prefs.isPurchased()
	}

	/**
	 * A pick in the folder list ends the activity. A pick in the grid shows that fragment.
	 */
	override fun onItemPick(fragment: BaseFragment, position: Int) {
		if (fragment is FolderListFragment) {
			finish()
		} else if (fragment is ImageGridFragment) {
			showFragment(fragment)
		}
	}

	/**
	 * Back is handed to the grid fragment's handleBack when it exists. Otherwise the activity
	 * finishes.
	 */
	override fun onBackPressed() {
		val fm = supportFragmentManager
		fm.findFragmentByTag("TagImageGrid")?.let {
			if (it is BaseFragment) {
				it.handleBack(); return
			}
		}
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTags(arrayOf("TagFolderList", "TagImageGrid"))
		// no title and no status bar to gain full screen space
		this.requestWindowFeature(Window.FEATURE_NO_TITLE)
		AppHelpers.setFullScreen(window)

		// set view
		val view = LayoutInflater.from(appContext()).inflate(R.layout.activity_single_image_picker, null, false)
		val rootFrame = view as FrameLayout
		var binding: FolderListBinding? = null
		// missingId always holds the view being checked, so the exception names the first absent
		// one. For example, if content_layout is found but folder_list_container is not, the
		// message names folder_list_container.
		var missingId = R.id.content_layout
		val adLayout = AndroidUtils.findChildViewById(view, R.id.content_layout) as RelativeLayout?
		if (adLayout != null) {
			missingId = R.id.folder_list_container
			if ((AndroidUtils.findChildViewById(view, R.id.folder_list_container) as LinearLayout?) != null) {
				missingId = R.id.image_grid_container
				if ((AndroidUtils.findChildViewById(view, R.id.image_grid_container) as LinearLayout?) != null) {
					binding = FolderListBinding(rootFrame, rootFrame, adLayout, 2)
				}
			}
		}
		viewBinding = binding
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
		setContentView(rootFrame)
		InsetsHelper.setOnApplyWindowInsetsListener(viewBinding.rootFrame as FrameLayout, TaskCallback(10, this))

		// init mManager
		val context = appContext()
		// The instance is created lazily with a second check inside the lock, so concurrent
		// callers create only one.
		if (FolderLoadState.instance == null) {
			synchronized(FolderLoadState::class.java) {
				if (FolderLoadState.instance == null) {
					FolderLoadState.instance = FolderLoadState(0)
				}
			}
		}
		val manager = FolderLoadState.instance!!
		synchronized(FolderLoadState::class.java) {
			// The first holder resets the context and both collections, so it starts without
			// folder data.
			if (manager.refCount == 0) {
				// prefer a package context, fall back to the application context
				val packageContext: Context? = try {
					// createPackageContext can throw, for example NameNotFoundException; in that
					// case the application context is used.
					context.createPackageContext(context.applicationInfo.packageName, Context.CONTEXT_INCLUDE_CODE)
				} catch (e: Exception) {
					context.applicationContext
				}
				manager.context = packageContext
				manager.folderList = null
				manager.imagesMap = null
			}
			// Each onCreate that reaches here adds one reference, and onDestroy removes it.
			manager.refCount++
		}
		mManager = FolderLoadState.instance!!
		val intent = intent
		isPro = intent.getBooleanExtra("CommonExtraName_isPro", false)
		mPickImageFor = intent.getIntExtra("PickImageFor", -1)
		// Mode 102 requires the targetActivityAction extra; the !! throws when it is absent.
		if (mPickImageFor == 102) {
			mTargetActivityAction = intent.getStringExtra("targetActivityAction")!!
		}
		uiHandler = ImageQueryHandler(this)
		// This thread's looper backs mNonUiHandler and is quit in onDestroy.
		val ht = HandlerThread("ImgPicker")
		ht.start()
		mNonUiHandler = ImageQueryHandler(this, ht.looper)

		isImageLoadStarted = false

		// Set last, so onDestroy releases the reference and onWindowFocusChanged starts loading
		// only after onCreate has completed.
		isInitialized = true
	}

	var imageList: ArrayList<ImageInfoQueried>? = null
	/**
	 * Makes sure loading starts at most once per activity instance, even though window focus can
	 * arrive many times.
	 */
	var isImageLoadStarted: Boolean = false
	lateinit var mManager: FolderLoadState
	var isInitialized: Boolean = false
	var isPro = false
	lateinit var mNonUiHandler: ImageQueryHandler

	override fun onDestroy() {
		if (isInitialized) {
			mNonUiHandler.looper.quit()
			// release the shared image manager
			val manager = mManager
			synchronized(FolderLoadState::class.java) {
				// activity is cleared only while it still points to this instance, because another
				// picker may have registered itself since.
				if (manager.activity === this) {
					manager.activity = null
				}
				manager.refCount--
				if (manager.refCount == 0) {
					manager.folderList?.let {
						it.clear()
						manager.folderList = null
					}
					manager.imagesMap?.let {
						it.clear()
						manager.imagesMap = null
					}
					manager.context = null
				}
			}
		}
		super.onDestroy()
	}

	/**
	 * Makes sure the permission prompt is shown at most once per instance, even though focus
	 * returns after the prompt closes.
	 */
	private var permissionRequested: Boolean = false
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		when (requestCode) {
			200 -> {
				// If the request is cancelled, the result arrays are empty.
				if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					finish()
				}
			}
		}
	}

	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		//Load Files
		if (hasFocus && !isImageLoadStarted && isInitialized) {
			// API 33 and above ask for READ_MEDIA_IMAGES; older releases ask for
			// WRITE_EXTERNAL_STORAGE.
			val permission = (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
				android.Manifest.permission.READ_MEDIA_IMAGES
			else
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE
			)
			if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
				isImageLoadStarted = true
				showDialogFragment(InfoDialog())
				synchronized(FolderLoadState::class.java) {
					mManager.activity = this
					// With no folder list yet, a TaskRunnable on a new thread loads it. Otherwise
					// message 0 is posted to uiHandler so the folders already loaded are reused.
					if (mManager.folderList == null) {
						Thread(TaskRunnable(7, mManager)).start()
					} else {
						uiHandler.sendMessage(Message.obtain(uiHandler, 0))
					}
				}
			} else {
				if (!permissionRequested) {
					permissionRequested = true
					ActivityCompat.requestPermissions(this, arrayOf(permission), 200)
				}
			}
		}
	}

	// View
	lateinit var viewBinding: FolderListBinding

	/**
	 * Filled lazily by isPurchased with the shared PhotoPrefs.
	 */
	private var adController: PhotoPrefs? = null
	lateinit var uiHandler: ImageQueryHandler
	/**
	 * -1 is kept when the intent has no PickImageFor extra.
	 */
	@JvmField var mPickImageFor: Int = -1
	@JvmField var mTargetActivityAction: String = ""
	@JvmField var mFolderName = ""
}
