/*
 * Camera home screen that adds one of two camera preview fragments, chosen by OS level, and a side
 * drawer sized to the screen width. It also resolves the ad consent status when it is created.
 * Consent is read straight from location on pre-KitKat devices; on later ones it comes from an
 * asynchronous consent info request that may end in a consent form. Chosen statuses are written to
 * preferences on a background HandlerThread through ConsentSaveHandler, while purchase results are
 * passed to the UI thread through PurchaseResultHandler. Both paths refresh the drawer fragment,
 * which is always looked up by tag and may be absent. Camera start waits for window focus and
 * granted camera and storage permissions. Callbacks from the fragments, menus and dialogs come
 * back here to launch pickers, the viewer, save-folder selection and the upgrade flow.
 */
package com.fenleza.pinstaphoto.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.google.ads.consent.ConsentInformation;
import com.fenleza.base.consent.ConsentHelper;
import com.fenleza.base.settings.billing.BillingSettings;
import com.fenleza.base.util.SdkUtils;
import com.fenleza.common.activity.BaseActivity;
import com.fenleza.common.activity.BaseSingleImagePickerActivity;
import com.fenleza.common.storage.SaveDirManager;
import com.fenleza.common.ui.DocPickerActivity;
import com.fenleza.common.util.CommonDialogs;
import com.fenleza.common.util.DeviceState;
import com.fenleza.common.util.DocTreeUtils;
import com.fenleza.common.util.GridDialogs;
import com.fenleza.common.util.Logger;
import com.fenleza.common.util.NetworkUtils;
import com.fenleza.common.util.PlayStoreUtils;
import com.fenleza.common.widget.AdapterProvider;
import com.fenleza.common.widget.CameraGridMenu;
import com.fenleza.common.widget.SideGridMenu;
import com.fenleza.iab.helper.IabHelper;
import com.fenleza.pinstaphoto.R;
import com.fenleza.pinstaphoto.core.AppConfig;
import com.fenleza.pinstaphoto.core.CameraListener;
import com.fenleza.pinstaphoto.core.NoticeState;
import com.fenleza.pinstaphoto.fragment.Camera2PreviewFragment;
import com.fenleza.pinstaphoto.fragment.CameraPreviewFragment;
import com.fenleza.pinstaphoto.fragment.DialogFragmentFactory;
import com.fenleza.pinstaphoto.fragment.LeftDrawerFragment;
import com.fenleza.pinstaphoto.helper.CameraHelper;
import com.fenleza.pinstaphoto.helper.CalnelixConsentHelper;
import com.fenleza.pinstaphoto.helper.CalnelixIabHelper;

import java.io.File;
import java.util.Arrays;

public class CameraPreviewActivity extends BaseActivity
							implements CommonDialogs.AlertDialogFragment.Listener,
										CommonDialogs.NoticeDialogFragment.Listener,
										GridDialogs.GridDialogFragment.Listener,
										AdapterProvider,
										LeftDrawerFragment.Listener,
										CameraListener {

	/**
	 * Tags registered with the base activity in onCreate and used later with findFragmentByTag to
	 * reach the preview and drawer fragments.
	 */
	public static final String
			CAM_PREVIEW_FRAGMENT_TAG	= "CamPreviewTag",
			SUB_FRAGMENT_TAG			= "SubFragment",
			LEFT_DRAWET_FRAGMENT_TAG	= "LeftDrawerTag";

	//Vars
	private DrawerLayout	drawerLayout	= null;
	/**
	 * Drawer panel view; onCreate sets its width, and onOpenDrawer and onShowSubFragment open or
	 * close it.
	 */
	private View			leftDrawer		= null;

	//Configs
	private boolean isReady = true;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A second instance launched into an existing task closes at once, before any fragment,
		// handler or thread is created for it.
		if(!isTaskRoot()) {
			finish();
			return;
		}

		setFragmentTags(new String[]{CAM_PREVIEW_FRAGMENT_TAG, SUB_FRAGMENT_TAG, LEFT_DRAWET_FRAGMENT_TAG});
		setContentView(R.layout.activity_camera_preview);
		//--------
		isReady = DeviceState.isReady();
		// When the device is not ready, only the not-ready dialog is shown and every field below
		// stays null; this is why onResume and onWindowFocusChanged return early on isReady and
		// onDestroy null-checks fileManager and consentHandler.
		if( !isReady ) {
			showDialogFragment(new CommonDialogs.NotReadyDialogFragment());
			return;
		}

		fileManager = SaveDirManager.getInstance(context, "CalnelixPhoto");

		// Built with the no-argument constructor on the UI thread, so it is bound to the main
		// looper and purchase results posted from billing callbacks are handled where dialogs and
		// the drawer can be touched.
		purchaseHandler = new PurchaseResultHandler();
		// Consent preference writes run on this dedicated thread so the synchronous commit stays
		// off the UI thread; its looper is quit in onDestroy.
		HandlerThread gdprHT = new HandlerThread("CalnelixPhotoHome");
		gdprHT.start();
		consentHandler = new ConsentSaveHandler(gdprHT.getLooper());
		//--------
		Fragment camPreviewFragment;
		// Below Android M the legacy camera fragment is used, otherwise the Camera2 one;
		// onWindowFocusChanged checks which type was added to decide how to start the camera.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			camPreviewFragment = CameraPreviewFragment.newInstance(isPro());
		}else {
			camPreviewFragment = Camera2PreviewFragment.newInstance(isPro());
		}
		//--------
		addFragment(camPreviewFragment, R.id.cam_preview_container,	CAM_PREVIEW_FRAGMENT_TAG);
		//--------
		sideAdapter = new SideGridMenu(this, isPro());
		cameraAdapter = new CameraGridMenu(this);
		//--------
		final float DRAGDROP_AREA_RATIO = 0.8F;
		int containerWidth = resources.getDisplayMetrics().widthPixels;

		drawerLayout= (DrawerLayout)findViewById(R.id.drawer_layout);
		leftDrawer	= findViewById(R.id.left_drawer);
		ViewGroup.LayoutParams leftDrawerParams = leftDrawer.getLayoutParams();
		// Drawer width is 80% of the screen width, rounded; for example a 1080 px wide display
		// gives Math.round(864.0) = 864 px.
		leftDrawerParams.width = Math.round(containerWidth*DRAGDROP_AREA_RATIO);
		leftDrawer.setLayoutParams(leftDrawerParams);
		//--------
		LeftDrawerFragment leftDrawerFragment = LeftDrawerFragment.newInstance(fileManager.getSavePath(), isPro(), getDrawerOption());
		addFragment(leftDrawerFragment, R.id.left_drawer, LEFT_DRAWET_FRAGMENT_TAG);
		//--------
		AppConfig.init(this);

		// While the intro notice is still due, onWindowFocusChanged skips the permission and
		// camera work as well.
		if(shouldShowIntroDialog()) {
			showDialogFragment(new CommonDialogs.NoticeDialogFragment());
		}

		//GDPR
		final ConsentHelper consentFormHelper = adConsentHelper;
		// Before KitKat no consent request is made: status is 1 when the location is in the EEA or
		// unknown and 0 otherwise, and updateConsentState then hides the consent setting.
		if( !SdkUtils.isKitKatOrLater() ) {
			boolean isInEEA = ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
			Logger.info("CheckGDPR", "sdk < 19, shouldCheckGDPR ? "+isInEEA);
			if(isInEEA) {
				consentFormHelper.consentStatus = 1;
			}else {
				consentFormHelper.consentStatus = 0;
			}
			updateConsentState();

		}else {
			Logger.info("CheckGDPR", "Start to check GDPR Consent Status...");
			// The loading dialog stays up until one branch of the callback below hides it, or
			// until the consent form callback hides it in the unknown-status case.
			showLoadingDialog();

			ConsentHelper.OnConsentInfoUpdatedListener callback = new ConsentHelper.OnConsentInfoUpdatedListener() {
				@Override
				public final void onConsentInfoUpdated(boolean updateSuccess, boolean isStatusUnknown) {
					Logger.info("CheckGDPR", "onConsentInfoUpdated(updateSuccess: "+updateSuccess+", isStatusUnknown: "+isStatusUnknown+")");
					//--------
					//Check EEA
					if( !ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown() ) {
						//Case A: not in EEA
						Logger.info("CheckGDPR", "NOT in EEA => Show personalized ads");
						//--------
						consentFormHelper.consentStatus = 0;
						// Outside the EEA the status is forced to 0 in memory only, so a status
						// stored earlier is still in preferences if the user later appears inside
						// the EEA.
						Logger.info("CheckGDPR","Don't record the consent status as personalized ads since we force to set that only when users is not in EEA");
						Logger.info("CheckGDPR", "If users go to/back the EEA, we need to use the consent status they selected before.");
						//--------
						hideLoadingDialog();
						updateConsentState();
						return;
					}
					// User is in EEA
					Logger.info("CheckGDPR", "case for user is in EEA");
					if(!updateSuccess) {
						Logger.info("CheckGDPR", "Fail to update => If in EEA => set NonPersonalizedAds");
						// A status already held (anything other than -1) is kept; only -1 becomes
						// 1, for example -1 -> 1 and 0 -> 0. Nothing is written to preferences on
						// this path.
						consentFormHelper.consentStatus = (consentFormHelper.consentStatus != -1) ? consentFormHelper.consentStatus : 1;
						//--------
						Logger.info("CheckGDPR","Since fail to update, don't record this consent status");
						//--------
						hideLoadingDialog();
						updateConsentState();

					}else {
						Logger.info("CheckGDPR", "Update successfully... isStatusUnknown ? "+isStatusUnknown);
						if( !isStatusUnknown ) {
							//Case B: in EEA => Status is known
							Logger.info("CheckGDPR", "Consent Status has been selected before => record status directly");
							// The status is already known, so the value the helper holds is
							// written as-is; the handler reads consentStatus when it runs, not
							// when the message is sent.
							consentHandler.sendMessage( Message.obtain(consentHandler, ConsentSaveHandler.MSG_RECORD_GDPR_STATUS) );
							//--------
							hideLoadingDialog();

							updateConsentState();

						}else {
							//Check if user has selected consent before
							Logger.info("CheckGDPR", "Consent Status has NOT been selected before");

							//Case C: in EEA & status is UNKNOWN => show Consent Form
							Logger.info("CheckGDPR", "in EEA & Status is UNKNOWN => show Consent Form");

							// Runs after the user chooses in the form: it persists the choice,
							// hides the loading dialog and refreshes the drawer's consent state.
							ConsentHelper.OnConsentSelectedListener callback = new ConsentHelper.OnConsentSelectedListener() {
								@Override
								public final void onConsentSelected(boolean isFreeAdsPreferred ) {
									//--------
									Logger.info("CheckGDPR", "consent status has been selected => record the consent status. isPersonalizedAds ? "+consentFormHelper.isPersonalizedAds());
									//record consent status
									consentHandler.sendMessage( Message.obtain(consentHandler, ConsentSaveHandler.MSG_RECORD_GDPR_STATUS) );
									//update drawer UI
									hideLoadingDialog();

									updateConsentState();
									//--------
									Logger.info("CheckGDPR", "is free ads preferred ? "+isFreeAdsPreferred);
									if(isFreeAdsPreferred) {
										// An ad-free preference triggers the click handling of the
										// upgrade button, so the purchase path starts just as if
										// the user had tapped it.
										findViewById(R.id.btn_upgrade).performClick();
									}
								}
							};
							//show consent form
							consentFormHelper.showConsentForm(context, callback);
						}
					}
				}
			};
			//--------
			//Get Consent
			consentFormHelper.updateListener = (consentFormHelper.updateListener != null) ? consentFormHelper.updateListener : consentFormHelper.new InfoUpdateListener();
			consentFormHelper.updateListener.callback = callback;
			ConsentInformation consentInformation = ConsentInformation.getInstance(context);
			String[] publisherIds = {"pub-0000000000000000"};
			// Either branch only writes a log line; the request below is sent the same way on
			// both.
			if(consentInformation.isTestDevice()) {
				Log.i("ConsentInformation", "This request is sent from a test device.");
			}else {
				String hashedDeviceId = consentInformation.getHashedDeviceId();
				Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\""+hashedDeviceId+"\") to get test ads on this device.");
			}
			// Runs asynchronously; its result reaches the listener passed in, which carries the
			// callback assigned above.
			new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors", consentInformation,
					Arrays.asList(publisherIds), consentFormHelper.updateListener).execute();
		}
	}

	/**
	 * Does nothing when the drawer fragment is not attached. Before KitKat it hides the consent
	 * setting. Otherwise it shows the setting only for EEA-or-unknown locations, after syncing the
	 * personalized-ads toggle in that case.
	 */
	final void updateConsentState() {
		LeftDrawerFragment drawerFragment = getLeftDrawerFragment();
		if(drawerFragment != null) {
			if( !SdkUtils.isKitKatOrLater() ) {
				drawerFragment.setConsentSettingVisible(false);
				return;
			}
			boolean isInEEA = ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
			if(isInEEA) {
				drawerFragment.setPersonalizedAds(adConsentHelper.isPersonalizedAds());
			}
			drawerFragment.setConsentSettingVisible(isInEEA);
		}
	}

	/**
	 * Pro users never get the notice; for others the stored notice state is reloaded on every
	 * call, so each focus change reads it fresh.
	 */
	private boolean shouldShowIntroDialog() {
		boolean shouldShowIntro = false;
		if( ! isPro() ) {
			NoticeState.load();
			shouldShowIntro = NoticeState.shouldShowNotice();
		}

		return shouldShowIntro;
	}
	/*------------------------------Detect Back Button------------------------------*/
	@Override
	public void onBackPressed() {
		handleBackPressed();
	}
	/*------------------------------Activity Life Cycle------------------------------*/
	private static final String AC_TAG = "TAG_CameraPreview";
	@Override
	public void onPause() {
		Logger.debug(AC_TAG, "onPause()...");
		super.onPause();
	}

	@Override
	public void onResume() {
		Logger.debug(AC_TAG, "onResume()...");
		super.onResume();
		//--------
		if(isReady==false) return;
	}

	/**
	 * Runs on every focus change. Camera work happens only once focus is gained, the device is
	 * ready and the intro notice is not pending. A passed permission check is cached in
	 * hasPermissions, so later focus gains skip it.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Logger.debug("TAG_CameraPreview", "onWindowFocusChanged()...hasFocus = "+hasFocus);
		super.onWindowFocusChanged(hasFocus);
		if(isReady==false) return;
		if(shouldShowIntroDialog()) return;

		if(hasFocus) {
			if(hasPermissions==false) {
				boolean cameraPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
				boolean writePermissionGranted	= ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
				if(cameraPermissionGranted==false || writePermissionGranted==false) {
					// The permission prompt is issued at most once per instance, because
					// permissionRequested is never reset.
					if(permissionRequested==false) {
						permissionRequested = true;
						// Request only the permissions that are still missing
						if(cameraPermissionGranted) {
							ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_STUFFS_PERMISSIONS);
						}else if(writePermissionGranted) {
							ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RC_STUFFS_PERMISSIONS);
						}else {
							ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_STUFFS_PERMISSIONS);
						}
					}
					// Returns after asking too, so the camera does not start until a later focus
					// gain finds both permissions granted.
					return;
				}
				hasPermissions = true;
			}
			Fragment camFrag = getSupportFragmentManager().findFragmentByTag(CAM_PREVIEW_FRAGMENT_TAG);
			if(camFrag != null) {
				if(CameraPreviewFragment.class.isInstance(camFrag) ) {
					CameraPreviewFragment cameraPreviewFragment = (CameraPreviewFragment)camFrag;
					if(cameraPreviewFragment.isActivityAlive==true) {
						// The isDataInitializing flag keeps repeated focus events from starting
						// init twice. Once data is ready, focus regain only reopens the camera if
						// it is closed.
						if(cameraPreviewFragment.hasDataInit == false) {
							if(cameraPreviewFragment.isDataInitializing == false) {
								Logger.debug("dataInit()...");
								cameraPreviewFragment.isDataInitializing = true;
								CameraHelper.init();
							}
						}else {
							if(CameraHelper.getCamera() == null) {
								Logger.debug("open camera...");
								CameraHelper.openCamera();
							}
						}
					}

				}else if(Camera2PreviewFragment.class.isInstance(camFrag) ) {
					Camera2PreviewFragment cameraPreviewFragment = (Camera2PreviewFragment)camFrag;
					Logger.info("CheckCamera", "onWindowFocusChanged()... mIsActivityAlive = "+cameraPreviewFragment.isActivityAlive);
					if(cameraPreviewFragment.isActivityAlive==true) {
						Logger.info("CheckCamera","mHasDataInit = "+cameraPreviewFragment.hasDataInit+", mIsDataInitializing = "+cameraPreviewFragment.isDataInitializing);
						Logger.info("CheckCamera", "mCamView = "+cameraPreviewFragment.camView);
						if(cameraPreviewFragment.hasDataInit==false) {
							if(cameraPreviewFragment.isDataInitializing == false) {
								Logger.debug("dataInit()...");
								cameraPreviewFragment.isDataInitializing	= true;
								// Data init for the Camera2 fragment is started by posting message
								// 200 to that fragment's work handler instead of being called
								// directly.
								cameraPreviewFragment.workHandler.sendMessage( Message.obtain(cameraPreviewFragment.workHandler, 200) );
							}
						}else {
							// The camera is reopened only when the view exists and no device is
							// open. With a ready texture it opens at the view's current size;
							// otherwise the fragment's surface listener is attached so opening
							// waits for the surface.
							if(cameraPreviewFragment.camView != null && cameraPreviewFragment.cameraDevice == null) {
								Logger.info("CheckCamera", "mCamView.isAvailable() = "+cameraPreviewFragment.camView.isAvailable());
								if( cameraPreviewFragment.camView.isAvailable() ) {
									Logger.info("CheckCamera", "mCamView != null && mCamView.isAvailable()");
									Logger.info("CheckCamera", "mCamView size: "+cameraPreviewFragment.camView.getWidth()+", "+cameraPreviewFragment.camView.getHeight());
									cameraPreviewFragment.openCamera(cameraPreviewFragment.camView.getWidth(),cameraPreviewFragment.camView.getHeight());
								}else {
									cameraPreviewFragment.camView.setSurfaceTextureListener(cameraPreviewFragment.surfaceTextureListener);
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Logger.info("CheckPermission", "onRequestPermissionsResult()...grantResults.length = "+grantResults.length);
		switch(requestCode) {
			case RC_STUFFS_PERMISSIONS: {
				// Any denied entry finishes the activity. An empty result array, as on a cancelled
				// request, leaves it running.
				for(int i=0; i<grantResults.length; i++) {
					// Check if request is granted or not
					if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
						finish();
					}
				}

			}break;
		}
	}

	@Override
	public final BaseAdapter getAdapter(int type) {
		// Type 0 is the side menu and 1 the camera menu, matching the ids passed to
		// GridDialogFragment.newInstance; any other type gives null.
		switch(type) {
			case 0:
				return sideAdapter.getAdapter();
			case 1:
				return cameraAdapter.getAdapter();
		}
		return null;
	}

	@Override
	public final AdapterView.OnItemClickListener getItemClickListener(int type) {
		switch(type) {
			case 0: {
				SideGridMenu menu = sideAdapter;
				// The click listener is made lazily on first request and the same instance is
				// returned after that.
				menu.itemClickListener = (menu.itemClickListener != null) ? menu.itemClickListener : menu.new ItemClickListener();
				return menu.itemClickListener;
			}
			case 1: {
				CameraGridMenu menu = cameraAdapter;
				menu.itemClickListener = (menu.itemClickListener != null) ? menu.itemClickListener : menu.new ItemClickListener();
				return menu.itemClickListener;
			}
		}
		return null;
	}

	@Override
	public final void onCameraOpenFailed() {
		// Request code 301 makes onAlertDialogButtonClick finish the activity when the button is
		// pressed.
		showDialogFragment(	CommonDialogs.AlertDialogFragment.newInstance(	resources.getString(R.string.error_occurred),
						resources.getString(R.string.warning_toast__fail_to_open_camera),
						"OK",
						301)
		);
	}

	@Override
	public final void onOpenImageViewer() {
		Intent intent = new Intent("com.fenleza.pinstaphoto.ui.image_viewer");
		intent.putExtra("CommonExtraName_isPro", isPro());
		startActivity(intent);
	}

	@Override
	public final void onPickImage() {
		final Intent intent = BaseSingleImagePickerActivity.createIntent("com.fenleza.pinstaphoto.ui.single_image_picker", isPro(), "com.fenleza.pinstaphoto.ui.pinstaphoto");
		// The picker returns with RC_PICK_SINGLE_IMAGE, which onActivityResult uses to refresh the
		// drawer's path and pro state.
		launchActivityForResult(intent, RC_PICK_SINGLE_IMAGE);
	}

	@Override
	public final void onOpenDrawer() {
		drawerLayout.openDrawer(leftDrawer);
	}

	@Override
	public final void onDataLoading() {
		showToast(R.string.loading_data);
	}

	@Override
	public final void onPickSaveDir() {
		// Lollipop and later use the system document tree picker; older versions use the in-app
		// picker starting at the current save path. Both report back under RC_SAVE_PATH_FILE.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			DocTreeUtils.openDocumentTree(this, RC_SAVE_PATH_FILE);
			return;
		}
		DocPickerActivity.start(this, fileManager.getSavePath(), RC_SAVE_PATH_FILE);
	}

	@Override
	public final void onCameraGridClick() {
		// Grid dialogs need the network; the adapter is refreshed before the dialog is shown so
		// the dialog opens on fresh content.
		if(NetworkUtils.isNetworkAvailable(context)) {
			cameraAdapter.refresh();
			showDialogFragment( GridDialogs.GridDialogFragment.newInstance(1) );
		}else {
			showNoNetworkMessage();
		}
	}

	@Override
	public final void onSideGridClick() {
		if(NetworkUtils.isNetworkAvailable(context)) {
			sideAdapter.refresh();
			showDialogFragment( GridDialogs.GridDialogFragment.newInstance(0) );
		}else {
			showNoNetworkMessage();
		}
	}

	@Override
	public final void onConsentSettingClick() {
		showLoadingDialog();
		//--------
		final ConsentHelper consentHelper = adConsentHelper;
		// This callback stores the choice and updates only the drawer's personalized-ads flag; the
		// ad-free preference is only logged here.
		ConsentHelper.OnConsentSelectedListener callback = new ConsentHelper.OnConsentSelectedListener() {
			@Override
			public final void onConsentSelected(boolean isFreeAdsPreferred ) {
				//record consent status
				Logger.info("CheckGDPR", "consent status has been selected => record the consent status. isPersonalizedAds ? "+consentHelper.isPersonalizedAds());
				consentHandler.sendMessage( Message.obtain(consentHandler, ConsentSaveHandler.MSG_RECORD_GDPR_STATUS) );
				//update drawer UI
				LeftDrawerFragment fragment = getLeftDrawerFragment();
				if(fragment != null) {
					fragment.setPersonalizedAds(consentHelper.isPersonalizedAds());
				}
				hideLoadingDialog();
				//--------
				Logger.info("CheckGDPR", "is free ads preferred ? "+isFreeAdsPreferred);
			}
		};
		consentHelper.showConsentForm(context, callback);
	}

	@Override
	public final void onMoreAppsClick(String packageName) {
		if(NetworkUtils.isNetworkAvailable(context)) {
			// With no package given, the link from the string resource is tried first, and the
			// store search link is used only if that open returns false.
			if(packageName == null) {
				String pkgFac = getString(R.string.fancielife);
				if(PlayStoreUtils.openLink(this, pkgFac)) return;
				PlayStoreUtils.openLink(this, "http://play.google.com/store/search?q=pub:ExampleStudio");

			}else {
				PlayStoreUtils.AppPage.open(this, packageName);
			}
		}else {
			showNoNetworkMessage();
		}
	}

	@Override
	public final void onGoToMarket() {
		PlayStoreUtils.AppPage.open(this, getPackageName());
		// The activity closes right after the store page is opened.
		finish();
	}

	@Override
	public final void onAlertDialogCanceled() {
		// Any cancelled alert closes the activity, while a button press closes it only for request
		// code 301.
		finish();
	}

	@Override
	public final void onAlertDialogButtonClick(int requestCode) {
		if(requestCode == 301) {
			finish();
		}
	}

	@Override
	public final void onTakingPicture() {
		showLoadingDialog();
	}

	@Override
	public final void onTakePictureFailed() {
		// Hides the loading dialog shown by onTakingPicture.
		super.hideLoadingDialog();
		//--------
		showToast(R.string.warning_toast__fail_to_take_picture);
	}

	@Override
	public final void onPictureSaved(Uri uri) {
		super.hideLoadingDialog();
		//--------
		if(uri != null) {
			Intent intent = new Intent();
			intent.setAction("com.fenleza.pinstaphoto.ui.pinstaphoto");
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.putExtra("isFromCamera", true);
			startActivityForResult(intent, RC_PICK_SINGLE_IMAGE);
		}else {
			showToast(R.string.warning_toast__fail_to_save_image);
		}
	}

	@Override
	public final DialogFragment onCreateFragment(int id, Bundle bundle) {
		return DialogFragmentFactory.create(id, bundle);
	}

	@Override
	public final void onUpgradeClick(Fragment fragment) {
		// Only the drawer can start an upgrade. Pro users get a toast, offline users the network
		// message. Otherwise either the pro dialog is shown or a purchase starts, and its status
		// is posted to purchaseHandler so it is handled on the UI thread.
		if(LeftDrawerFragment.class.isInstance(fragment)) {
			if(isPro()) {
				showToast(R.string.pro_version_already);
				return;
			}
			if( !NetworkUtils.isNetworkAvailable(context) ) {
				showNoNetworkMessage();
				return;
			}
			if(shouldShowProDialog()) {
				showProDialog();
			}else {
				showLoadingDialog();
				//--------
				purchasePro(
						new IabHelper.OnPurchaseFinishedListener() {
							@Override
							public final void onPurchaseFinished(int statusCode) {
								purchaseHandler.sendMessage( Message.obtain(purchaseHandler, PurchaseResultHandler.MSG_PURCHASE_RESULT, statusCode) );
							}
						}
				);
			}
		}
	}

	/**
	 * updateProState runs first so that isPro() already reflects the latest billing state when it
	 * is pushed to the drawer.
	 */
	private void refreshDrawerPro() {
		updateProState();
		LeftDrawerFragment drawerFragment = getLeftDrawerFragment();
		if(drawerFragment != null) {
			drawerFragment.setPro(isPro());
		}
	}

	/*------------------------------Save Picked Path------------------------------*/
	//Constant
	private static final int RC_PICK_SINGLE_IMAGE = 207;
	/**
	 * Request codes that route onActivityResult and the permission result; RC_PICK_SINGLE_IMAGE is
	 * shared by the picker and the post-capture editor.
	 */
	private static final int RC_SAVE_PATH_FILE = 101;
	private static final int RC_STUFFS_PERMISSIONS = 300;
	//Configs
	private boolean hasPermissions		= false;
	/**
	 * Set once the permission request has been issued; it is not cleared afterwards.
	 */
	private boolean permissionRequested	= false;
	//Variables
	private SaveDirManager fileManager	= null;
	private SideGridMenu sideAdapter		= null;
	private CameraGridMenu cameraAdapter	= null;

	//Override Activity
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Returning from the picker or editor refreshes the drawer whatever the result code, and
		// the base class is not called for this code.
		if(requestCode == RC_PICK_SINGLE_IMAGE) {
			updateDrawerPaths();
			refreshDrawerPro();
			
		}else {
			super.onActivityResult(requestCode, resultCode, intent);
			// The save folder changes only on an OK result that carries data, and only if onCreate
			// got far enough to create fileManager.
			if(resultCode == Activity.RESULT_OK && requestCode == RC_SAVE_PATH_FILE && intent != null && fileManager != null) {
				boolean saveSuccessful = true;
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// Only the Lollipop-and-later path reports failure. On older versions the
					// change always counts as success, and a missing path extra falls back to the
					// external storage root.
					saveSuccessful = fileManager.setSaveDir(this, intent);
				}else {
					String filePath = intent.getStringExtra("DocFilePathPicked");
					if(filePath == null) {
						fileManager.setSaveDir( Environment.getExternalStorageDirectory() );
					}else {
						fileManager.setSaveDir( new File(filePath) );
					}
				}
				if(saveSuccessful) {
					updateDrawerPaths();
				}else {
					showToast(R.string.warning_toast__operation_fail);
				}
			}
		}
	}

	private void updateDrawerPaths() {
		LeftDrawerFragment drawerFragment = getLeftDrawerFragment();
		if(drawerFragment != null) {
			drawerFragment.setSavePath( fileManager.getSavePath() );
		}
	}

	/**
	 * Returns null when no fragment has the drawer tag or it is of another type, so every caller
	 * null-checks the result.
	 */
	private LeftDrawerFragment getLeftDrawerFragment() {
		LeftDrawerFragment drawerFragment = null;
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(LEFT_DRAWET_FRAGMENT_TAG);
		if(fragment != null) {
			if( LeftDrawerFragment.class.isInstance(fragment) ) {
				drawerFragment = (LeftDrawerFragment)fragment;
			}
		}
		return drawerFragment;
	}

	@Override
	public void onDestroy() {
		// Both fields can be null if onCreate returned early, hence the checks.
		if(fileManager != null) fileManager.release();
		if(consentHandler != null) {
			// Quitting the consent thread's looper ends that thread; save messages not yet handled
			// are discarded by quit.
			if(consentHandler.getLooper() != null) consentHandler.getLooper().quit();
		}
		super.onDestroy();
	}

	@Override
	public final void onShowSubFragment(Fragment fragment, int type) {
		// When the request comes from the drawer, the drawer is closed before the sub fragment is
		// shown.
		if(LeftDrawerFragment.class.isInstance(fragment)) {
			drawerLayout.closeDrawer(leftDrawer);
		}
		showSubFragment(SUB_FRAGMENT_TAG, type);
	}

	/*------------------------------IAB------------------------------*/
	private PurchaseResultHandler purchaseHandler = null;
	/**
	 * Bound to the main looper because it is constructed on the UI thread in onCreate.
	 */
	final class PurchaseResultHandler extends Handler {
		public static final int MSG_PURCHASE_RESULT = 100;
		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
				case MSG_PURCHASE_RESULT: {
					hideLoadingDialog();
					refreshDrawerPro();
					//--------
					if(isPro()) {
						showToast(R.string.pro_version_already);
						return;
					}
					// obj is the status boxed by Message.obtain(handler, what, obj) in the
					// purchase listener.
					int statusCode = (Integer)msg.obj;
					switch(statusCode) {
						case 0: {
							showProDialog();
						}break;
						case 1: {
							showToast(R.string.warning_toast__fail_to_connect_google_play);
						}break;
						case 2: {
							showProDialog();
						}break;
					}
				}break;
			}
		}
	}

	@Override
	public final void onIabInitialized() {
		Logger.debug("CheckIab", "uiOnIabInit()... isPro() ? "+isPro());
		//--------
		refreshDrawerPro();
	}

	@Override
	public final void onUpgradeFinished() {
		Logger.debug("CheckIab", "uiOnUpgradeFinished()... isPro() ? "+isPro());
		//--------
		refreshDrawerPro();
	}

	@Override
	public final BillingSettings getBillingSettings() {
		return null;
	}

	private ConsentSaveHandler consentHandler = null;
	/**
	 * Writes the helper's current consentStatus under "GDPRConsentStatus" with a synchronous
	 * commit on the consent thread. The value is read when the message is handled, so the last
	 * status set before then is the one stored.
	 */
	final class ConsentSaveHandler extends Handler {
		public final static int MSG_RECORD_GDPR_STATUS = 101;
		public ConsentSaveHandler(Looper looper) {
			super(looper);
		}
		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
				case MSG_RECORD_GDPR_STATUS: {
					ConsentHelper gdprHelper = adConsentHelper;
					SharedPreferences.Editor editor = gdprHelper.preferences.edit();
					editor.putInt("GDPRConsentStatus", gdprHelper.consentStatus);
					editor.commit();
				}break;
			}
		}
	}

	@Override
	public final int getDefaultIndex() {
		return 0;
	}

	@Override
	public final ConsentHelper createConsentHelper() {
		return CalnelixConsentHelper.getInstance(context);
	}

	@Override
	public final IabHelper createIabHelper() {
		return CalnelixIabHelper.getInstance(context);
	}
}
