/*
 * Shows stickers in two grids inside a ViewFlipper, along with notices for installing two other
 * apps, and a banner ad for users who are not pro. onCreate checks each required child view in
 * turn to build the binding, reads the install and pro flags from the intent, and sizes both grids
 * to four columns. Each grid has its own adapter and click listener, told apart by index 0 or 1.
 * Back on any page other than child 0 advances the flipper instead of leaving. The ad holder
 * follows the activity's pause, resume and destroy calls. Install prompts come from
 * InstallAppDialogFragment, which is chosen by DialogId.
 */
package com.fenleza.pinstaphoto.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ViewFlipper
import ads.AdBannerHolder
import app.grid.AdUnitIdSource
import bindings.TitleBarViews
import callbacks.TaskCallback
import com.google.android.gms.internal.play_billing.AppHelpers
import androidx.core.view.ViewCompat as InsetsHelper
import fragment.BaseDialogFragment
import app.icons3.AdsDrawable
import app.camera.NoOpListener
import app.loader.HostActivity
import brush.BrushFactory as Numbers
import app.photo.PhotoPrefs
import rows.IconRowBinding
import app.shape.StrokeIcon
import stickers.InstallButtonListener
import stickers.InstallConfirmListener
import stickers.StickerAdapter
import stickers.StickerItemClickListener
import app.util.AppUtils
import ads.remote.AndroidUtils
import app.filter.ui.AlertDialogBuilder as AlertDialogBuilderView
import com.fenleza.pinstaphoto.R

class StickerSelectionActivityKt : HostActivity() {

	/*
	 * Override method(s)
	 */

	override fun createDialogFragment(id: Int, args: Bundle?): BaseDialogFragment? {
		// putAll runs after putInt, so a "DialogId" key inside args would replace id.
		val bundle = Bundle().apply {
			putInt("DialogId", id)
			args?.let { putAll(it) }
		}
		// Every id gets the same fragment class; which dialog appears is decided in its
		// onCreateDialog.
		return InstallAppDialogFragment().apply { arguments = bundle }
	}


	/*
	 * Override method(s)
	 */

	override fun onBackPressed() {
		// Leaves the activity only from child 0.
		if ((viewBinding.viewFlipper as ViewFlipper).displayedChild != 0) {
			flipToNextPage()
		} else super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// no title and no status bar to gain full screen space
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		AppHelpers.setFullScreen(window)

		// set content view
		val view = LayoutInflater.from(appContext()).inflate(R.layout.activity_sticker_selection, null, false)
		val rootFrame = view as FrameLayout
		var binding: TitleBarViews? = null
		// missingId moves forward with each check, so the exception names the first required view
		// that is absent.
		var missingId = R.id.ad_container
		val adLayout = AndroidUtils.findChildViewById(view, R.id.ad_container) as RelativeLayout?
		if (adLayout != null) {
			missingId = R.id.promo_secondary_button
			if ((AndroidUtils.findChildViewById(view, R.id.promo_secondary_button) as LinearLayout?) != null) {
				missingId = R.id.content_layout
				val contentLayout = AndroidUtils.findChildViewById(view, R.id.content_layout) as LinearLayout?
				if (contentLayout != null) {
					missingId = R.id.sticker_flipper
					val flipper = AndroidUtils.findChildViewById(view, R.id.sticker_flipper) as ViewFlipper?
					if (flipper != null) {
						missingId = R.id.sticker_grid
						val stickerGrid = AndroidUtils.findChildViewById(view, R.id.sticker_grid) as GridView?
						if (stickerGrid != null) {
							missingId = R.id.sticker_page
							if ((AndroidUtils.findChildViewById(view, R.id.sticker_page) as LinearLayout?) != null) {
								missingId = R.id.sticker_set_page
								if ((AndroidUtils.findChildViewById(view, R.id.sticker_set_page) as LinearLayout?) != null) {
									missingId = R.id.sticker_notice_second
									val secondNoticeView = AndroidUtils.findChildViewById(view, R.id.sticker_notice_second)
									if (secondNoticeView != null) {
										// The two notice rows are bound as IconRowBinding so their
										// icon and label can be set below.
										val secondNotice = IconRowBinding.bind(secondNoticeView)
										missingId = R.id.sticker_set_grid
										val stickerSetGrid = AndroidUtils.findChildViewById(view, R.id.sticker_set_grid) as GridView?
										if (stickerSetGrid != null) {
											missingId = R.id.sticker_notice_first
											val firstNoticeView = AndroidUtils.findChildViewById(view, R.id.sticker_notice_first)
											if (firstNoticeView != null) {
												val firstNotice = IconRowBinding.bind(firstNoticeView)
												missingId = R.id.sticker_title_bar
												if ((AndroidUtils.findChildViewById(view, R.id.sticker_title_bar) as LinearLayout?) != null) {
													missingId = R.id.sticker_title_icon
													if ((AndroidUtils.findChildViewById(view, R.id.sticker_title_icon) as ImageView?) != null) {
														binding = TitleBarViews(
															rootFrame, rootFrame, adLayout, contentLayout, flipper,
															stickerGrid, secondNotice, stickerSetGrid, firstNotice
														)
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		viewBinding = binding
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
		setContentView(rootFrame)
		InsetsHelper.setOnApplyWindowInsetsListener(viewBinding.rootFrame as FrameLayout, TaskCallback(5, this))

		intent.apply {
			// Each flag is false when the extra is absent.
			hasSquarePhotoInstalled = getBooleanExtra("hasSquarePhotoInstalled", false)
			hasCalnelixPhotoInstalled = getBooleanExtra("hasCalnelixPhotoInstalled", false)
			isPro = getBooleanExtra("CommonExtraName_isPro", false)
		}
		isInstallDialogShown = false
		isAdLoaded = false

		// set up sticker grids
		val displayMetrics = appResources().displayMetrics
		val screenWidth = displayMetrics.widthPixels.toFloat()
		// Gaps for five gutters of 2 units scaled by scaledDensity. For example, width 1080 with
		// density 3 gives a spacing of 30, and (1080 − 30) / 4 = 262.5 before Numbers.roundToInt.
		val spacing = (columnCount + 1) * gridSpacing * displayMetrics.scaledDensity
		stickerColumnWidth = Numbers.roundToInt((screenWidth - spacing) / columnCount)
		(viewBinding.stickerSetGrid as GridView).apply {
			columnWidth = stickerColumnWidth
			// The set grid uses index 1 and the sticker grid uses index 0. Only the index-0
			// adapter is kept in stickerAdapter.
			adapter = StickerAdapter(this@StickerSelectionActivityKt, 1)
			onItemClickListener = StickerItemClickListener(this@StickerSelectionActivityKt, 1)
		}
		with(StickerAdapter(this, 0)) {
			stickerAdapter = this
			(viewBinding.stickerGrid as GridView).apply {
				columnWidth = stickerColumnWidth
				adapter = this@with
				onItemClickListener = StickerItemClickListener(this@StickerSelectionActivityKt, 0)
			}
		}

		// init install notices
		with(viewBinding.firstAppNotice as IconRowBinding) {
			icon.setImageDrawable(AdsDrawable(
				StrokeIcon(),
				StrokeIcon(),
				StrokeIcon(),
				0.8f, 0.68f, 0.8f
			))
			label.setText(R.string.sticker_notice_square_app)
			// The first notice uses install index 0 and the second uses index 1, so each icon
			// starts its own install flow.
			icon.setOnClickListener(InstallButtonListener(this@StickerSelectionActivityKt, 0))
		}
		with(viewBinding.secondAppNotice as IconRowBinding) {
			icon.setImageDrawable(AdsDrawable(
				StrokeIcon(),
				StrokeIcon(),
				StrokeIcon(),
				0.8f, 0.68f, 0.8f
			))
			label.setText(R.string.sticker_notice_collage_app)
			icon.setOnClickListener(InstallButtonListener(this@StickerSelectionActivityKt, 1))
		}

		// init add banner
		if (!isPro) {
			val adContainer = viewBinding.adContainer as RelativeLayout
			val adUnitIdSource = AdUnitIdSource(0)
			val context = appContext()
			if (PhotoPrefs.instance == null) {
				synchronized(PhotoPrefs::class.java) {
					PhotoPrefs.instance = PhotoPrefs.instance ?: PhotoPrefs(context)
				}
			}
			val prefs = PhotoPrefs.instance!!
			adsController = AdBannerHolder(
				adContainer,
				adUnitIdSource,
				prefs.isPurchased())
		}
	}

	override fun onDestroy() {
		// The ?. calls do nothing when no holder was created.
		adsController?.destroyAd()
		super.onDestroy()
	}

	override fun onPause() {
		// The ad pauses before super.onPause and resumes after super.onResume.
		adsController?.pauseAd()
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		adsController?.resumeAd()
	}

	private var isPro = false
	lateinit var stickerAdapter: StickerAdapter
	private var stickerColumnWidth: Int = 0
	/**
	 * Used by the column-width formula in onCreate.
	 */
	private val columnCount = 4; private val gridSpacing = 2
	lateinit var viewBinding: TitleBarViews
	private var adsController: AdBannerHolder? = null
	internal var hasSquarePhotoInstalled = false
	internal var hasCalnelixPhotoInstalled = false
	internal var isInstallDialogShown = false
	internal var isAdLoaded = false

	internal var pendingPosition: Int = 0

	companion object {
		const val DEFAULT_PAGE = 0
	}

	fun flipToNextPage() {
		// Does nothing on child 0. Otherwise it sets 200/200 flip animations and moves to the next
		// child.
		if ((viewBinding.viewFlipper as ViewFlipper).displayedChild == 0) return
		AppUtils.setFlipAnimations(viewBinding.viewFlipper as ViewFlipper, 200, 200)
		(viewBinding.viewFlipper as ViewFlipper).showNext()
	}

	/**
	 * Only DialogId 100 builds a dialog: an install prompt naming the app, with a confirm button
	 * that passes that name to InstallConfirmListener and a cancel button.
	 */
	class InstallAppDialogFragment : BaseDialogFragment() {
		override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
			var dialog: Dialog? = null
			val bundle = requireArguments()
			// A missing DialogId reads as -1, so no dialog is built here.
			val id = bundle.getInt("DialogId", -1)
			when (id) {
				100 -> {
					// The cast requires the fragment to be hosted by StickerSelectionActivityKt;
					// any other host throws ClassCastException.
					val activity = getActivity() as StickerSelectionActivityKt
					val res = activity.resources

					val contentView = AlertDialogBuilderView(activity, 0)
					var appName: String? = bundle.getString("AppName")
					// Without an "AppName" argument, the default app name string is used in both
					// the message and the listener.
					if (appName == null) appName = res.getString(R.string.other_app_default_name)
					with(contentView) {
						setTitle(R.string.install_app_title)
						setMessage(
							String.format(
								res.getString(R.string.install_app_message), appName
							)
						)
					}

					dialog = AlertDialog.Builder(activity)
						.setView(contentView)
						.setPositiveButton(R.string.install_app_positive,
							InstallConfirmListener(activity, 0, appName)
						)
						.setNegativeButton(R.string.dialog_cancel,
							NoOpListener(3)
						).create()
				}
			}
			// Ids other than 100 fall back to the base class dialog.
			return if (dialog != null) dialog else super.onCreateDialog(savedInstanceState)
		}
	}
}
