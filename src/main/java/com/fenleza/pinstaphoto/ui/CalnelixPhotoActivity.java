/*
 * Hosts a photo-styling editor. The activity adds one main editing fragment and shows at most one
 * overlay sub-fragment at a time in a dimmed container. It routes callbacks from color, size,
 * crop, filter, text, sticker and style pickers back into the main fragment's views. A UI-thread
 * handler and a handler on a background HandlerThread split the work: the background one persists
 * prompt flags, the output size index and the fonts folder, and runs the save. When one onboarding
 * prompt closes, onSubFragmentQuit shows the next. Once an image is saved, the pro status and the
 * remaining trial count decide which message or upgrade dialog follows.
 */
package com.fenleza.pinstaphoto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.fenleza.color.fragment.ColorPickerFragment;
import com.fenleza.color.widget.PickerModeSelector;
import com.fenleza.common.activity.BaseImageActivity;
import com.fenleza.common.dialog.BaseDialogFragment;
import com.fenleza.common.dialog.MessageDialogFragment;
import com.fenleza.common.dialog.SaveOptionsFragment;
import com.fenleza.common.dialog.SavedPromptFragment;
import com.fenleza.common.dialog.ShareFragment;
import com.fenleza.common.manager.FontCache;
import com.fenleza.common.manager.FontManager;
import com.fenleza.common.manager.ImageManager;
import com.fenleza.common.ui.DocPickerActivity;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.Dialogs;
import com.fenleza.common.util.FileNames;
import com.fenleza.common.util.SafPicker;
import com.fenleza.common.widget.GridImageProvider;
import com.fenleza.common.widget.GridLineStyle;
import com.fenleza.common.widget.ImageItem;
import com.fenleza.common.widget.ImageSizeSelector;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.common.widget.IntSize;
import com.fenleza.crop.editor.clip.Clip;
import com.fenleza.crop.editor.clip.ClipHost;
import com.fenleza.crop.editor.clip.ClipInfo;
import com.fenleza.crop.editor.fragment.CropFragment;
import com.fenleza.crop.grid.bkg.BkgSource;
import com.fenleza.crop.util.RectUtils;
import com.fenleza.filter.fragment.FilterFragment;
import com.fenleza.filter.sample.SampleImages;
import com.fenleza.filter.widget.ColorMatrixInfo;
import com.fenleza.pinstaphoto.R;
import com.fenleza.pinstaphoto.config.RequiredPermissions;
import com.fenleza.pinstaphoto.core.ImageState;
import com.fenleza.pinstaphoto.core.ImgPairingView;
import com.fenleza.pinstaphoto.core.CalnelixPrefs;
import com.fenleza.pinstaphoto.core.RatePrompt;
import com.fenleza.pinstaphoto.core.StyleBlock;
import com.fenleza.pinstaphoto.core.StyleInfo;
import com.fenleza.pinstaphoto.core.UpgradeData;
import com.fenleza.pinstaphoto.fragment.AddNewPromptFragment;
import com.fenleza.pinstaphoto.fragment.AspectRatioPromptFragment;
import com.fenleza.pinstaphoto.fragment.BorderWidthPromptFragment;
import com.fenleza.pinstaphoto.fragment.CornerRadiusPromptFragment;
import com.fenleza.pinstaphoto.fragment.ImageAreaPromptFragment;
import com.fenleza.pinstaphoto.fragment.CalnelixDialogs;
import com.fenleza.pinstaphoto.fragment.CalnelixPhotoFragment;
import com.fenleza.pinstaphoto.fragment.CalnelixStylePickerFragment;
import com.fenleza.pinstaphoto.fragment.CalnelixStylePickerPromptFragment;
import com.fenleza.pinstaphoto.fragment.ScrollToShowMoreOptionsPromptFragment;
import com.fenleza.pinstaphoto.settings.AppPromoteSettings;
import com.fenleza.pinstaphoto.settings.AppUpgradeSettings;
import com.fenleza.pinstaphoto.settings.TryOutManager;
import com.fenleza.pinstaphoto.style.data.CalnelixStyles;
import com.fenleza.promote.settings.PromoteSettings;
import com.fenleza.sticker.fragment.ItemPickerFragment;
import com.fenleza.sticker.fragment.StylePickerFragment;
import com.fenleza.sticker.fragment.TextInputFragment;
import com.fenleza.sticker.text.TextStyles;
import com.fenleza.upgrade.settings.UpgradeSettings;
import com.fenleza.upgrade.ui.UpgradeHost;
import com.fenleza.upgrade.ui.products.ProductList;
import com.fenleza.upgrade.ui.texts.UiTexts;

import java.io.File;

/**
 * Implements many host and listener interfaces so that each dialog, picker and sub-fragment
 * reports back to this one activity, which forwards the results into mainFragment or into its own
 * selectors and prompt state.
 */
public class CalnelixPhotoActivity extends BaseImageActivity
		implements
		UpgradeHost,
		ColorPickerFragment.Listener,
		PickerModeSelector.Host,
		PickerModeSelector.ModeDialog.Listener,
		SaveOptionsFragment.Listener,
		MessageDialogFragment.Listener,
		Dialogs.AppInfoDialog.Listener,
		Dialogs.SaveErrorDialog.Listener,
		Dialogs.MessageDialog.Listener,
		Dialogs.HelpDialog.Listener,
		GridImageProvider,
		ImageSizeSelector.Host,
		ImageSizeSelector.SizeDialog.Listener,
		CropFragment.Listener,
		ClipHost,
		FilterFragment.Listener,
		FilterFragment.ImageProvider,
		ItemPickerFragment.Listener,
		StylePickerFragment.Listener,
		TextInputFragment.Listener,
		TextInputFragment.FontsHost,
		CalnelixDialogs.Listener,
		CalnelixDialogs.Host,
		CalnelixPhotoFragment.Listener,
		CalnelixPhotoFragment.StyleHost,
		CalnelixStylePickerFragment.Listener {
	//region View
	private View fragmentContainer = null;

	//Fragments

	private CalnelixPhotoFragment mainFragment = null;

	//Utilities
	private FontManager fontManager = null;
	/**
	 * Preference store for this app. initMembers reads the prompt flags and the output size index
	 * from it, and NonUiHandler writes them back on the background thread.
	 */
	private CalnelixPrefs prefs = null;
	/**
	 * Color picker mode state. getColorModeAdapter creates its adapter the first time it is
	 * called, and getColorModeClickListener does the same for its click listener; both are reused
	 * after that.
	 */
	private PickerModeSelector colorSelector = null;
	/**
	 * Despite its name, this holds the output image size options (labels, adapter, click
	 * listener). styleIndex is the selected position in its list.
	 */
	private ImageSizeSelector styleSelector = null;
	/**
	 * isInProbation is a snapshot of the trial state. It is taken in initMembers and again just
	 * before saveImage uses up a try. checkTrialAndSave compares it with the live state to tell
	 * that the save just made used the last try.
	 */
	private TryOutManager tryOutManager = null; private boolean isInProbation = true;

	//flags

	// Prompts
	private boolean hasTryOutPromptShown = false;
	/**
	 * These are in-memory copies of the prompt flags. Each one is set true just before its prompt
	 * shows, and a matching message makes the background handler persist it, so a prompt shows at
	 * most once across launches.
	 */
	private boolean hasCalnelixStylePickerPromptShown = false;
	private boolean hasAspectRatioPromptShown = false;
	private boolean hasImageAreaPromptShown = false;
	private boolean hasBorderWidthPromptShown = false;
	private boolean hasCornerRadiusPromptShown = false;
	private boolean hasAddNewPromptShown = false;
	private boolean hasScrollToShowMoreOptionsShown = false;

	/**
	 * Selected output size option. renderOutputImage turns it into a pixel budget, and message 7
	 * saves it under "imgSize".
	 */
	private int styleIndex = 0;

	@Override
	public final ProductList getUpgradeProducts() {
		return UpgradeData.getProducts();
	}

	/**
	 * Code 107 from an inner action opens the save folder picker. Any other code is ignored.
	 */
	@Override
	public final void onInnerAction(int id_inner_action) {
		if (id_inner_action == 107) {
			pickSaveFolder();
		}
	}

	@Override
	public final boolean hasPurchasedPro() {
		return this.proChecker.isPro();
	}

	@Override
	public final void onMessageDialogOk(int id_dialog) {
		// 207 is the code the trial prompt dialog is created with in onEditingViewsReady. Pressing
		// OK on it continues the onboarding chain with the style picker prompt.
		switch (id_dialog) {
			case 207: {
				DebugLog.i("CheckPrompt", "RequestCodes.SHOW_TRY_OUT_PROMPT");
				showStylePickerPrompt();
				break;
			}
			default:{}
		}
	}

	/**
	 * Central handler for a sub-fragment closing. The onboarding prompts form a chain: style
	 * picker, aspect ratio, image area, border width, corner radius, scroll hint, add new, then a
	 * closing message dialog. Each link removes the current prompt, then shows the next one only
	 * if its flag is still false, marking the flag in memory and on disk first.
	 */
	@Override
	public final void onSubFragmentQuit(Fragment fragment, int actionWhenQuit) {
		if (SavedPromptFragment.class.isInstance(fragment)) {
			removeSubFragment(0);

			onSavedPromptClosed();

		} else if (SaveOptionsFragment.class.isInstance(fragment)) {
			// Uses the fragment's own quit action. Message 7 then persists styleIndex, because
			// onImageSizeSelected may have changed it while the options were open.
			removeSubFragment(actionWhenQuit);
			// persist the image size that may have been changed
			nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 7));

		} else if (ShareFragment.class.isInstance(fragment)) {
			// The share sheet closing ends the save UI. Pro users leave with the requested quit
			// action. Other users leave with action 0 and go through the trial check, which may
			// show the trial-ended or saved prompt.
			mainFragment.onSaveEnded();

			if (isProVersion()) {
				removeSubFragment(actionWhenQuit);
			} else {
				removeSubFragment(0);
				checkTrialAndSave();
			}

			dimSystemBarAndButtons();
		} else if (CalnelixStylePickerPromptFragment.class.isInstance(fragment)) {

			removeSubFragment(0);
			if (!hasAspectRatioPromptShown) {
				hasAspectRatioPromptShown = true;
				nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 102));
				final DisplayMetrics dm = resources.getDisplayMetrics();
				// Despite its name, colWidth is a column count: the footer's columns plus half a
				// column for the half-width first item. dm.widthPixels / colWidth is therefore one
				// column in pixels. For example, 1080 px with 5 columns gives 1080 / 5.5 ≈ 196.4
				// px, so pointerX = 196.4 × 0.5 ≈ 98.2 px.
				final float colWidth = ImgLabelBtnBar.getColumnCount(dm.widthPixels / dm.scaledDensity) + 0.5f;//the first item is half width
				final float pointerX = dm.widthPixels / colWidth * 0.5f;
				// The pin's vertical offset is the footer bar height minus half the pin diagram
				// height. The other pin prompts in this chain use the same formula.
				final int yOffset = resources.getDimensionPixelSize(R.dimen.footer_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height) / 2;
				showSubFragment(AspectRatioPromptFragment.newInstance(yOffset, pointerX), 0);
			}

		} else if (AspectRatioPromptFragment.class.isInstance(fragment)) {
			removeSubFragment(0);
			if (!hasImageAreaPromptShown) {
				hasImageAreaPromptShown = true;
				nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 103));
				final DisplayMetrics dm = resources.getDisplayMetrics();
				final float colWidth = ImgLabelBtnBar.getColumnCount(dm.widthPixels / dm.scaledDensity) + 0.5f;//the first item is half width, and the second item is full width
				// The pointer sits 1.5 columns from the left edge. With the 196.4 px column above,
				// that is about 294.5 px.
				final float pointerX = dm.widthPixels / colWidth * (0.5f + 1);
				final int yOffset = resources.getDimensionPixelSize(R.dimen.footer_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height) / 2;
				showSubFragment(ImageAreaPromptFragment.newInstance(yOffset, pointerX), 0);
			}

		} else if (ImageAreaPromptFragment.class.isInstance(fragment)) {
			removeSubFragment(0);
			if (!hasBorderWidthPromptShown) {
				hasBorderWidthPromptShown = true;
				nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 104));
				final DisplayMetrics dm = resources.getDisplayMetrics();
				final float colWidth = ImgLabelBtnBar.getColumnCount(dm.widthPixels / dm.scaledDensity) + 0.5f;//the first item is half width, and the func buttons are full width
				// The pointer sits 2.5 columns from the left, about 491 px in the 1080 px,
				// 5-column example.
				final float pointerX = dm.widthPixels / colWidth * (0.5f + 2);
				final int yOffset = resources.getDimensionPixelSize(R.dimen.footer_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height) / 2;
				showSubFragment(BorderWidthPromptFragment.newInstance(yOffset, pointerX), 0);
			}
		} else if (BorderWidthPromptFragment.class.isInstance(fragment)) {
			removeSubFragment(0);
			if (!hasCornerRadiusPromptShown) {
				hasCornerRadiusPromptShown = true;
				nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 105));
				final DisplayMetrics dm = resources.getDisplayMetrics();
				final float colWidth = ImgLabelBtnBar.getColumnCount(dm.widthPixels / dm.scaledDensity) + 0.5f;//the first item is half width, and the func buttons are full width
				// The pointer sits 3.5 columns from the left, about 687.3 px in the 1080 px,
				// 5-column example.
				final float pointerX = dm.widthPixels / colWidth * (0.5f + 3);
				final int yOffset = resources.getDimensionPixelSize(R.dimen.footer_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height) / 2;
				showSubFragment(CornerRadiusPromptFragment.newInstance(yOffset, pointerX), 0);
			}
		} else if (CornerRadiusPromptFragment.class.isInstance(fragment)) {
			removeSubFragment(0);
			if (!hasScrollToShowMoreOptionsShown) {
				hasScrollToShowMoreOptionsShown = true;
				nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 106));
				// The scroll hint has no pointer. It is offset by the full footer height, without
				// the pin adjustment.
				final int yOffset = resources.getDimensionPixelSize(R.dimen.footer_bar_height);
				showSubFragment(ScrollToShowMoreOptionsPromptFragment.newInstance(yOffset), 0);
			}
		} else if (ScrollToShowMoreOptionsPromptFragment.class.isInstance(fragment)) {
			removeSubFragment(0);

			// Scrolls the footer bar to its right end before the next prompt. The add-new pointer
			// is measured from the right edge of the screen.
			final ImgLabelBtnBar bar = mainFragment.footer.getBtnBar();
			bar.scrollView.scrollTo(bar.contentView.getWidth(), 0);

			if (!hasAddNewPromptShown) {
				hasAddNewPromptShown = true;
				nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 107));
				final DisplayMetrics dm = resources.getDisplayMetrics();
				final float colWidth = ImgLabelBtnBar.getColumnCount(dm.widthPixels / dm.scaledDensity) + 0.5f;//the first item is half width
				// Measured back from the right edge: 1080 − 98.2 ≈ 981.8 px in the 5-column
				// example.
				final float pointerX = dm.widthPixels - dm.widthPixels / colWidth * 0.5f;
				final int yOffset = resources.getDimensionPixelSize(R.dimen.footer_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height) / 2;
				showSubFragment(AddNewPromptFragment.newInstance(yOffset, pointerX), 0);
			}
		} else if (AddNewPromptFragment.class.isInstance(fragment)) {

			removeSubFragment(0);

			// Undoes the scroll made when the scroll hint closed, then ends the chain with a plain
			// message dialog.
			mainFragment.footer.getBtnBar().resetScroll();
			final String title = resources.getString(R.string.enjoy_this_app);
			final String message = resources.getString(R.string.start_to_use_msg0);
			final String okBtnTitle = "OK";
			showDialog(Dialogs.MessageDialog.newInstance(title, message, okBtnTitle));
		} else {
			// Any other sub-fragment is removed with the quit action it reported.
			removeSubFragment(actionWhenQuit);
		}
	}
	//endregion

	//region Loading
	@Override
	public final void initFragmentTags() {
		// "MainFragment" and "SubFragment" are the tags used for every fragment lookup in this
		// activity. All overlays share the single "SubFragment" slot.
		final String[] simpleNames = {"MainFragment", "SubFragment"};
		setFragmentTags(simpleNames);
	}//end initFragmentTags()

	private CalnelixPhotoActivity.UiHandler uiHandler = null;
	private CalnelixPhotoActivity.NonUiHandler nonUiHandler = null;
	@Override
	public final void beforeSetContentView() {
		super.beforeSetContentView();
		// Android requires window features to be requested before any content view is set, so this
		// must stay ahead of initViews' setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public final void initViews() {
		//get the UI
		setContentView(R.layout.activity_calnelix_photo);

		//init member variables
		fragmentContainer = findViewById(R.id.fragment_container);

		//init static fields
		UpgradeData.init(this);
	}

	@Override
	public final void initHandlers() {
		// A Handler built with no Looper binds to the looper of the thread that constructs it. The
		// UI handler is therefore tied to the thread that calls initHandlers.
		uiHandler = new CalnelixPhotoActivity.UiHandler();
		//create the non-UI thread
		final HandlerThread handlerThread = new HandlerThread("saveInstaPhoto");
		// The thread must be started before getLooper is called. Messages on this looper run one
		// at a time in send order, so the preference writes and the save message are serialized.
		// releaseResources quits this looper.
		handlerThread.start();
		nonUiHandler = new CalnelixPhotoActivity.NonUiHandler(handlerThread.getLooper());
	}

	@Override
	public final void addMainFragment() {
		//the main fragment
		mainFragment = new CalnelixPhotoFragment();
		// Registered under "MainFragment", the tag that initFragmentTags lists first.
		addFragment(mainFragment, R.id.main_container, "MainFragment");
	}

	@Override
	public final void initMembers() {
		tryOutManager = TryOutManager.getInstance(context);
		// Takes the initial trial snapshot that checkTrialAndSave later compares against.
		isInProbation = tryOutManager.isInProbation();
		colorSelector = new PickerModeSelector();
		styleSelector = new ImageSizeSelector(resources);

		fontManager = FontManager.getInstance(context);

		{//init prefs
			// Loads every prompt flag so that prompts already shown in earlier launches are
			// skipped.
			prefs = CalnelixPrefs.getInstance(context);
			hasCalnelixStylePickerPromptShown = prefs.hasCalnelixStylePickerPromptShown();
			hasTryOutPromptShown = prefs.hasTryOutPromptShown();
			hasAspectRatioPromptShown = prefs.hasAspectRatioPromptShown();
			hasImageAreaPromptShown = prefs.hasImageAreaPromptShown();
			hasBorderWidthPromptShown = prefs.hasBorderWidthPromptShown();
			hasCornerRadiusPromptShown = prefs.hasCornerRadiusPromptShown();
			hasAddNewPromptShown = prefs.hasAddNewPromptShown();
			hasScrollToShowMoreOptionsShown = prefs.hasScrollToShowMoreOptionsShown();

			// Restores the output size option saved by message 7.
			styleIndex = prefs.getImgSize();
		}

		// "isFromCamera" defaults to false when the launching intent lacks the extra. It affects
		// the initial background color and which style info is loaded.
		isFromCamera = getIntent().getBooleanExtra("isFromCamera", false);
		saveAction = 0;
	}

	@Override
	public final boolean shouldShowPromptOnLaunch() {
		// Only non-pro launches are counted toward the rate prompt. It returns true only when
		// RatePrompt says it is due.
		if (!isProVersion()) {
			RatePrompt.increaseLaunchCount();
			if (RatePrompt.shouldShow()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void startEditing() {
		mainFragment.start();
	}

	/**
	 * Gives the pairing view the loaded image manager and seeds its holder. The bitmap is cropped
	 * to the holder's aspect ratio and wrapped in an ImageState with alpha 128, then the holder is
	 * refreshed. A sample bitmap with its full bounds is attached either way.
	 */
	@Override
	public final void onImageLoaded() {
		final CalnelixPhotoFragment fragment = mainFragment;
		fragment.pairingView.setImgManager(imageManager);
		final ImgPairingView imgPairingView = fragment.pairingView;
		if (imgPairingView.imgManager != null) {
			final Bitmap bitmap = imgPairingView.imgManager.bitmap;
			final IntSize size = new IntSize(bitmap.getWidth(), bitmap.getHeight());
			final Rect rect = RectUtils.cropRect(imgPairingView.imgHolder.getAspectRatio(), size.width, size.height);
			final ClipInfo clipInfo = new ClipInfo(rect);
			final ImageManager manager = imgPairingView.imgManager;
			// A manager with no uri still gets an ImageItem, with a null uri string.
			final String uri = manager.uri != null ? manager.uri.toString() : null;
			final ImageState bkgStateSaver = new ImageState();
			bkgStateSaver.item = new ImageItem(uri, size);
			bkgStateSaver.setClipInfo(clipInfo);
			bkgStateSaver.item.alpha = 128;
			imgPairingView.imgHolder.restoreState(bkgStateSaver);
			imgPairingView.imgHolder.update();
		}
		final ImgPairingView view = fragment.pairingView;
		view.sampleBitmap = SampleImages.create();
		// The sample rect always covers the whole sample bitmap, e.g. 0,0–w,h.
		view.sampleRect = new Rect(0, 0, view.sampleBitmap.getWidth(), view.sampleBitmap.getHeight());
	}

	/**
	 * Runs once the editing views exist. It picks the starting background color, makes the
	 * background, image and label layers visible and refreshes them, clears the canvas, then
	 * decides whether the trial prompt or the upgrade dialog opens.
	 */
	@Override
	public final void onEditingViewsReady() {
		final CalnelixPhotoFragment fragment = mainFragment;
		final boolean fromCamera = isFromCamera;
		// The background color is sampled from the image only for pro or trial users whose image
		// did not come from the camera. Otherwise the fragment keeps the color it already has.
		if (fragment.host.isProOrInProbation() && !fromCamera) {
			final StyleBlock styleBlock = fragment.styleBlock;
			fragment.setBkgColor(StyleBlock.ColorPicker.pickColor(styleBlock.getSampleArea(styleBlock.imageView.getImageFitContainerArForInit())));
		}
		final StyleBlock styleBlock = fragment.styleBlock;
		styleBlock.bkgView.setVisibility(View.VISIBLE);
		styleBlock.updateBkg();
		styleBlock.imageView.setVisibility(View.VISIBLE);
		styleBlock.updateImage();
		styleBlock.updateFrame();
		styleBlock.clearCanvas();
		styleBlock.labelView.setVisibility(View.VISIBLE);

		// First launch only. Pro users go straight to the style picker prompt. Others see how many
		// tries remain, in a dialog with code 207; its OK leads to the same style picker prompt
		// through onMessageDialogOk.
		if (!hasTryOutPromptShown) {
			hasTryOutPromptShown = true;
			nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 100));
			if (isProVersion()) {
				showStylePickerPrompt();
				return;
			}
			final String message = String.format(resources.getString(R.string.trial_prompt_msg_v0),
					Integer.valueOf(tryOutManager.getRemainingCount("TryTimes")));
			showDialog(Dialogs.MessageDialog.newInstanceWithCode(resources.getString(R.string.trial_prompt_title_v0), message, "OK", 207));
			return;
		}
		// On later launches, a non-pro user whose trial has run out is shown the upgrade dialog.
		if (!isProVersion() && !tryOutManager.isInProbation()) {
			showDialog(new Dialogs.UpgradeDialog());
		}
	}

	private boolean isFromCamera = false;
	/**
	 * Runs on the UI thread after the background thread has stored the fonts folder and reloaded
	 * fonts. If the text input fragment is open, its font list and preview are refreshed.
	 * hideLoading is always called, matching the showLoading in onActivityResult.
	 */
	private void onFontsFolderSaved() {
		final Fragment fragment = getSupportFragmentManager().findFragmentByTag("SubFragment");
		if (fragment != null && TextInputFragment.class.isInstance(fragment)) {
			final TextInputFragment f = (TextInputFragment) fragment;

			// Any current font choice other than -1 is reset to index 0, because the font list may
			// have changed with the new folder.
			if (f.fontIndex != -1) {
				f.fontIndex = 0;
				f.previewText.setTypeface(f.fontSource.getTypeface(f.fontIndex));
			}
			// Reattaches the adapter that onActivityResult detached before the reload, then
			// switches to the fonts tab.
			f.fontList.setAdapter(f.fontAdapter);
			f.fontsTab.performClick();

			if (f.fontSource.getCount() == 0) {
				// Cancels any earlier toast so a new one does not queue behind it.
				if (f.toast != null) {
					f.toast.cancel();
				}
				f.toast = Toast.makeText(f.g(), R.string.prompt_toast__no_fonts_folder, Toast.LENGTH_SHORT);
				f.toast.show();
			}
		}
		super.hideLoading();
	}

	@Override
	public final FontManager getFontManager() {
		return this.fontManager;
	}

	/**
	 * UI-thread message handler. Its message codes are separate from NonUiHandler's: here 103
	 * means the fonts folder has been saved.
	 */
	final class UiHandler extends Handler {
		@Override
		public final void handleMessage(Message message)
		{
			// Messages that arrive after the activity starts finishing are dropped.
			if (CalnelixPhotoActivity.this.isFinishing()) {return;}
			super.handleMessage(message);
			switch (message.what) {
				case 103 : {{DebugLog.d("CheckPick", "in UiHandler...ON_FONTS_FOLDER_SAVED");}
					onFontsFolderSaved();
					break;
				}
				default: {
					break;
				}
			}
		}
	}//end class UiHandler

	/**
	 * Runs on the "saveInstaPhoto" background thread. It handles the save, the preference writes
	 * and the fonts folder reload off the UI thread.
	 */
	final class NonUiHandler extends Handler {

		public NonUiHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message message) {
			// Work queued before finishing is skipped once the activity is finishing.
			if (CalnelixPhotoActivity.this.isFinishing()) {return;}

			super.handleMessage(message);
			switch (message.what) {
				// Stores the picked path under "FontsDirPath" with a synchronous commit, which is
				// acceptable on this thread, and reloads fonts. Message 103 is sent back to the UI
				// even when obj is not a String, so the loading indicator is always hidden.
				case 2: {{DebugLog.d("CheckPick", "in NonUiHandler...SAVE_FONTS_FOLDER");}
					final Object obj = message.obj;
					if (obj!=null && String.class.isInstance(obj)) {
						final FontManager fm = fontManager;
						final SharedPreferences.Editor editor = fm.prefs.edit();
						editor.putString("FontsDirPath", (String) obj);
						editor.commit();
						fontManager.reload();
					}

					uiHandler.sendMessage(Message.obtain(uiHandler, 103));
					break;
				}

				// obj is the Integer action from saveImage: 0 for save, 1 for save and share. The
				// background color is stored before the output is written.
				case 4: {
					prefs.saveBkgColor(mainFragment.styleBlock.getBkgColor());
					saveOutputImage((Integer) message.obj);
					break;
				}
				// Codes 100 to 107 each persist the one prompt flag that the sender has just set
				// true in memory.
				case 100:{
					prefs.setTrue("hasTryOutPromptShown");
					break;
				}
				case 101:{
					prefs.setTrue("hasCalnelixStylePickerPromptShown");
					break;
				}
				case 102:{
					prefs.setTrue("hasAspectRatioPromptShown");
					break;
				}
				case 103:{
					prefs.setTrue("hasImageAreaPromptShown");
					break;
				}
				case 104:{
					prefs.setTrue("hasBorderWidthPromptShown");
					break;
				}
				case 105:{
					prefs.setTrue("hasCornerRadiusPromptShown");
					break;
				}
				case 106:{
					prefs.setTrue("hasScrollToShowMoreOptionsShown");
					break;
				}
				case 107:{
					prefs.setTrue("hasAddNewPromptShown");
					break;
				}

				// Persists styleIndex. It is read on this thread after the UI thread has set it.
				case 7:{
					prefs.putInt("imgSize", styleIndex);
					break;
				}

				default: {
					break;
				}
			}
		}
	}
	//endregion

	//region Photo editing
	@Override 
    public void onResume() { 
        super.onResume();
    }

    @Override 
    public void onPause() { 
        super.onPause();
    }

	/**
	 * Quits the background looper first, then frees what the editor holds. That covers the sample
	 * bitmap, the sticker view, this activity's share of the FontManager caches and the size list
	 * adapter.
	 */
	@Override
	public final void releaseResources() {
		//release resources in the non-UI handlerThread
		if (nonUiHandler != null && nonUiHandler.getLooper() != null) {
			// Looper.quit ends the loop without processing messages still in the queue, so a
			// pending save or preference write is dropped here.
			nonUiHandler.getLooper().quit();
        }
		if ( mainFragment!= null ) {
			DebugLog.d("CheckDes", "CalnelixPhotoFragment.release()...");

			if (mainFragment.pairingView != null) {
				final ImgPairingView imgPairingView = mainFragment.pairingView;
				if (imgPairingView.sampleBitmap != null && !imgPairingView.sampleBitmap.isRecycled()) {
					imgPairingView.sampleBitmap.recycle();
					imgPairingView.sampleBitmap = null;
				}
			}
			if (mainFragment.stickerView != null) {
				mainFragment.stickerView.release();
			}
		}
		final FontManager fm = fontManager;
		if (fm != null) {
			// The reference count change and the clearing happen under the FontCache class lock.
			// The caches and the context are cleared only when the count reaches zero, i.e. when
			// the last user has released.
			synchronized (FontCache.class) {
				fm.refCount--;
				if (fm.refCount == 0) {
					if (fm.fontPaths != null) {
						fm.fontPaths.clear();
					}
					if (fm.typefaces != null) {
						fm.typefaces.clear();
					}
					if (fm.customFontPaths != null) {
						fm.customFontPaths.clear();
					}
					if (fm.customTypefaces != null) {
						fm.customTypefaces.clear();
					}
					fm.context = null;
				}
			}
		}
		if (styleSelector != null && styleSelector.adapter != null) {
			styleSelector.adapter.release();
		}
	}
	//endregion

	//region background and cropping
	@Override
	public final PromoteSettings getPromoteSettings() {
		return AppPromoteSettings.getInstance(context);
	}

	@Override
	public final UpgradeSettings getUpgradeSettings() {
		return AppUpgradeSettings.getInstance(context);
	}

	@Override
	public final UiTexts getUpgradeUiTexts() {
		return UpgradeData.getUiTexts();
	}

	/**
	 * Request codes: 104 returns a picked sticker, 105 a fonts folder and 106 a save folder. The
	 * superclass is called for every result, including unmatched codes.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (requestCode == 104) {

			if (resultCode == Activity.RESULT_OK) {
				final int stickerCat = data.getIntExtra("Category", 0);
				final int stickerIndex = data.getIntExtra("Index", 0);
				// Adds the sticker at (0.5, 0.5) in the sticker view's relative coordinates. A
				// missing category or index extra defaults to 0.
				mainFragment.stickerView.addSticker(stickerCat, stickerIndex, new PointF(0.5f, 0.5f), "BoundsView");
			}

		} else if ( requestCode == 105 ) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				final String fontsDirPath = data.getStringExtra("DocFilePathPicked");
				if (fontsDirPath != null) {
					// Shows loading and detaches the font list adapter while the background thread
					// stores the path and reloads fonts. onFontsFolderSaved reattaches the adapter
					// and hides loading.
					showLoading();
					{
                        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("SubFragment");
						if (fragment != null && TextInputFragment.class.isInstance(fragment)) {
							((TextInputFragment) fragment).fontList.setAdapter(null);
						}
					}

					nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 2, fontsDirPath));
				}
			}
		} else if ( requestCode == 106 ) {
			if (resultCode == Activity.RESULT_OK) {
				// On success, option 2 of an open save options sheet shows the new folder path. On
				// failure, a warning toast is shown instead.
				if (updateSaveDir(data)) {
					updateSaveOption(2, getSaveDirPath());
				} else {
					showToast(R.string.warning_toast__operation_fail);
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	//endregion

	//region save
	@Override
	public final void onSaveClick() {
		saveImage(0);
	}

	@Override
	public final void onSaveAndShareClick() {
		saveImage(1);
	}

	/**
	 * Shared path for save (0) and save-and-share (1). If storage is not ready, only an error
	 * dialog opens.
	 */
	private void saveImage(int action) {
		if (!isStorageReady()) {
			showDialog(Dialogs.SaveErrorDialog.newInstance());
			return;
		}
		removeSubFragment(0);
		showLoading();
		// Sent ahead of message 4, so the serial background thread persists the size before it
		// renders and writes the image.
		nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 7));
		// The snapshot is taken before the decrement. checkTrialAndSave can then see that this
		// save used the last try.
		if (tryOutManager.isInProbation()) {
			isInProbation = tryOutManager.isInProbation();
			tryOutManager.decreaseCount("TryTimes");
		}
		mainFragment.onSaveStarted();
		nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 4, Integer.valueOf(action)));
	}

	@Override
	public final void showImageSizeDialog() {
		showDialog(ImageSizeSelector.SizeDialog.newInstance(styleIndex));
	}

	@Override
	public final void pickSaveFolder() {
		// API 21 and up use the system tree picker; older devices use the built-in folder picker
		// starting at the current save path. Both report back with request code 106.
		if (Build.VERSION.SDK_INT >= 21) {
			SafPicker.openTree(this, 106);
			return;
		}
		DocPickerActivity.startForDir(this, getSaveDirPath(), 106);
	}

	/**
	 * After a non-pro save, detects the moment the trial ends. Example: one try left, so saveImage
	 * records true and then decrements. If the manager now reports no probation, the flag is
	 * cleared, the fragment is told, and prompt 101 shows; its action then opens the upgrade
	 * dialog.
	 */
	private void checkTrialAndSave() {
		DebugLog.i("CheckTrial", "checkTrialNumberToAction()...this.mIsInProbation ? "+this.isInProbation+", this.mTryOutManager.isInProbation() ? "+this.tryOutManager.isInProbation());
		if (isInProbation) {//it is in the TryOut period

			if (!this.tryOutManager.isInProbation()) {

				this.isInProbation = false;
				this.mainFragment.onProbationEnded();

				this.showPromptDialog(101);
				return;
			}
		}

		// Reached while still in trial, or when the trial had already ended before this save.
		trySaveOrPrompt();
	}

	private void showSavedToast() {
		final SavedPromptFragment dialog = SavedPromptFragment.newInstance(resources.getString(R.string.prompt_toast__image_saved));
		showSubFragment(dialog, 0);
	}

	/**
	 * When the save fails, only the save UI is ended. A successful save shows a plain toast for
	 * pro users and goes through the trial check for others.
	 */
	@Override
	public final void onImageSaved(boolean isSaved) {
		mainFragment.onSaveEnded();

		if (isSaved) {
			dimSystemBarAndButtons();
			if (isProVersion()) {
				showToast(R.string.prompt_toast__image_saved);
				return;
			}
			checkTrialAndSave();
		}
	}

	/**
	 * Shows the saved prompt fragment when both base-class checks pass. Otherwise it shows message
	 * dialog 100, whose action finishes the save through onSaveFinished.
	 */
	private void trySaveOrPrompt() {
		if (canShowSavedPrompt() && isSavedPromptDue()) {
			showSavedToast();
		} else {
			showPromptDialog(100);
		}
	}

	/**
	 * Every prompt uses the "image saved" text. Only requestCode differs, and
	 * onMessageDialogAction receives it back.
	 */
	private void showPromptDialog(int requestCode) {
		final MessageDialogFragment dialog
				= MessageDialogFragment.newInstance(
				resources.getString(R.string.prompt_toast__image_saved)
				, requestCode
		);
		showSubFragment(dialog, 0);
	}

	@Override
	public final void onMessageDialogAction(int id_inner_action) {
		// Every action closes the sub-fragment. 100 then finishes the save flow, and 101 follows
		// with the upgrade dialog.
		switch (id_inner_action) {
			case 100: {
				removeSubFragment(0);
				onSaveFinished();
				break;
			}
			case 101: {
				removeSubFragment(0);
				showDialog(new Dialogs.UpgradeDialog());
				break;
			}
			default:{
				removeSubFragment(0);
				break;
			}
		}
	}

	@Override
	public final String getOutputFileName() {
		return FileNames.newFileName("IMG");
	}

	@Override
	public final String[] getRequiredPermissions() {
		return RequiredPermissions.get();
	}
	//endregion

	//region CE module

	//region bkg

	@Override
	public final void showColorModeDialog(int id_inner_action) {
		showDialog(PickerModeSelector.ModeDialog.newInstance(id_inner_action));
	}

	/**
	 * The fragment's colorPickPurpose, set before the picker opened, chooses which panel gets the
	 * color. Purposes 103 to 111 and 113 share the general color panel. Unknown purposes are
	 * ignored.
	 */
	@Override
	public final void onColorPicked(int bkgColor) {
		final CalnelixPhotoFragment fragment = mainFragment;
		switch (fragment.colorPickPurpose) {
			case 100:{
				fragment.colorPanels.getResamplingBkgPanel().setColor(bkgColor);
				return;
			}
			case 101:{
				fragment.colorPanels.getCaptionPanel().setColor(bkgColor);
				return;
			}
			case 102:{
				fragment.colorPanels.getImgAreaColorPanel().setColor(bkgColor);
				return;
			}

			case 103:
			case 104:
			case 105:
			case 106:
			case 107:
			case 108:
			case 109:
			case 110:
			case 111:
			case 113:{
				fragment.colorPanels.getColorPanel().setColor(bkgColor);
				break;
			}
			case 112:{
				fragment.colorPanels.getPatternPanel().setColor(bkgColor);
				return;
			}

			default:{
				break;
			}
		}
	}

	/**
	 * Builds the adapter once, with labels looked up by each mode id in order, and reuses it after
	 * that. The selected index is updated on every call.
	 */
	@Override
	public final BaseAdapter getColorModeAdapter(int selectedIndex, Context context) {
		final PickerModeSelector selector = colorSelector;
		if (selector.adapter == null) {
			final String[] labels = new String[selector.modeIds.length];
			for (int i = 0; i < selector.modeIds.length; i++) {
				labels[i] = selector.modeLabels.get(selector.modeIds[i]);
			}
			selector.adapter = new PickerModeSelector.ModeAdapter(selector.modeIds, labels, context);
		}
		selector.adapter.selectedIndex = selectedIndex;
		return selector.adapter;
	}

	@Override
	public final AdapterView.OnItemClickListener getColorModeClickListener() {
		final PickerModeSelector selector = colorSelector;
		// The listener is created once, but its host is reset on every call so that it always
		// points at this activity.
		selector.clickListener = selector.clickListener != null ? selector.clickListener : selector.new ModeClickListener(this);
		selector.clickListener.host = this;
		return selector.clickListener;
	}

	/**
	 * Acts only when the open sub-fragment is the color picker and the mode has actually changed.
	 * The view at index 0 is replaced with the picker view (mode 0) or the palette view (mode 1).
	 * Any other mode value is stored without swapping views.
	 */
	@Override
	public final void onColorModeSelected(int mode) {
		final Fragment fragment = getSupportFragmentManager().findFragmentByTag("SubFragment");
		if (fragment != null && ColorPickerFragment.class.isInstance(fragment)) {
			final ColorPickerFragment picker = (ColorPickerFragment) fragment;
			if (picker.mode != mode) {
				picker.mode = mode;
				switch (picker.mode) {
					case 0:
						picker.container.removeViewAt(0);
						picker.container.addView(picker.pickerView, picker.pickerParams);
						return;
					case 1:
						picker.container.removeViewAt(0);
						picker.container.addView(picker.paletteView, picker.paletteParams);
						break;
					default:
						break;
				}
			}
		}
	}

	//endregion

	//region ImgCropPanel

	@Override
	public final Bitmap getImageGridBitmap() {
		return mainFragment.pairingView.getGridImage();
	}

	@Override
	public final ClipInfo getClipInfo() {
		final ImgPairingView imgPairingView = mainFragment.pairingView;
		// Builds a new ClipInfo from the pairing view's current crop source on each call.
		return new ClipInfo(imgPairingView.getCropSrc());
	}

	@Override
	public final GridLineStyle getGridLineStyle() {
		return mainFragment.pairingView.getGrid().getLineStyle();
	}

	@Override
	public final void onClipPicked(Clip clipPicked) {
		if (clipPicked != null) {
			final ImgPairingView imgPairingView = mainFragment.pairingView;
			imgPairingView.setImgClip(clipPicked);
			imgPairingView.invalidate();
		}
	}

	//endregion

	//region CollageCE

	@Override
	public final Bitmap getSourceImage() {
		return imageManager.bitmap;
	}

	@Override
	public final Rect getImageCropSrc() {
		final ImgPairingView imgPairingView = mainFragment.pairingView;
		return imgPairingView.getCropSrc();
	}

	@Override
	public final ColorMatrixInfo getImageColorMatrix() {
		final ImgPairingView imgPairingView = mainFragment.pairingView;
		return imgPairingView.getSTColorMatrix();
	}

	//endregion

	//region StyleBlock

	@Override
	public final boolean isProOrInProbation() {
		// Pro users always pass. Everyone else passes only while the trial manager reports
		// probation.
		if (isProVersion()) {
			return true;
		}
		return tryOutManager.isInProbation();
	}

	@Override
	public final boolean isProUser() {
		return isProVersion();
	}

	@Override
	public final StyleInfo getStyleInfo() {
		// Pro and trial users get style info that depends on whether the image came from the
		// camera. Non-pro users after the trial always get the camera variant (true).
		final boolean isCameraImgWite = isProOrInProbation() ? isFromCamera : true;
		return prefs.loadStyleInfo(isCameraImgWite);
	}

	/**
	 * Nothing happens when the picked style is already active. Otherwise the order matters: the
	 * grid's aspect ratio and dark flag are read before the style changes, the sample area is
	 * carried over, the background image is re-cropped, the layers are redrawn, and the background
	 * color is picked again.
	 */
	@Override
	public final void onCalnelixStylePicked(int diagramItem) {
		final CalnelixPhotoFragment fragment = mainFragment;
		if (fragment.styleBlock.style.getIndex() != diagramItem) {

			final Rect gridRect = fragment.pairingView.getGrid().getBounds();
			// The aspect ratio of the grid before the change, e.g. 1200×800 gives 1.5. It is used
			// for the color resample at the end.
			final float samplingAr = gridRect.width() * 1f / gridRect.height();

			final StyleBlock styleBlock = fragment.styleBlock;
			// Compared with the new style's flag later, so the display style is only switched when
			// dark and light actually differ.
			boolean prevBkgDisplayStyle = styleBlock.style.isDarkBkg();

			styleBlock.style = CalnelixStyles.get(diagramItem);

			final BkgSource bkgSrc = styleBlock.imageView.getGrid().getBkgSource();
			{
				final Rect sampleAreaPicked = styleBlock.imageView.getGrid().getPickedArea();
				styleBlock.setSampleArea(
						sampleAreaPicked
						, styleBlock.imageView.getGrid().getPickedPoint()
				);
			}
			//region update bkgView
			{
				final ImgPairingView view = styleBlock.imageView;

				final ImageItem dst = bkgSrc.imageSource.getImageItem();
				final Rect imgSrc = view.imgHolder.getImgSrcRect();
				final float imgSrcAr;
				// Odd rotation values swap width and height. A 400×300 source gives 4/3 at
				// rotation 0 or 2, and 0.75 at rotation 1 or 3. Unknown values fall back to 1.
				switch (dst.getRotation()) {
					case 0 : case 2: {
						imgSrcAr = imgSrc.width() * 1f / imgSrc.height();
						break;
					}
					case 1 : case 3: {
						imgSrcAr = imgSrc.height() * 1f / imgSrc.width();
						break;
					}
					default:{
						imgSrcAr = 1f;
						break;
					}
				}
				// Fits a rect of that aspect ratio around the background source area, kept inside
				// the item's full bounds. It becomes the new clip for the background image.
				final Rect sampleAreaPicked = RectUtils.cropRectInBounds(bkgSrc.getArea(), imgSrcAr, new Rect(0, 0, dst.size.width, dst.size.height));

				final ClipInfo imgPickedInfo = new ClipInfo(sampleAreaPicked);


				final ImageState bkgStateSaver = new ImageState();
				bkgStateSaver.item = dst;
				bkgStateSaver.setClipInfo(imgPickedInfo);

				// The holder takes the new state and is then updated, so it redraws with the
				// re-cropped clip.
				view.imgHolder.restoreState(bkgStateSaver);

				view.imgHolder.update();
			}
			//endregion

			{
				final boolean isCurrentBkgDarkStyle = styleBlock.style.isDarkBkg();
				if (prevBkgDisplayStyle != isCurrentBkgDarkStyle) {
					// 0 for a dark background, 1 for a light one
					final int bkgStyle = isCurrentBkgDarkStyle ? 0 : 1;

					styleBlock.bkgView.setBkgDisplayStyle(bkgStyle);
					styleBlock.bkgView.invalidate();

					styleBlock.frameView.setBkgDisplayStyle(bkgStyle);
				}
			}

			// Refreshes all three layers for the new style before the canvas is cleared and the
			// grid is rewired.
			styleBlock.updateBkg();
			styleBlock.updateImage();
			styleBlock.updateFrame();

			styleBlock.imageView.invalidate();

			//3) clear the canvasDrawable
			styleBlock.clearCanvas();

			//4) reset the diagram and show new collage
			fragment.pairingView.getGrid().setListener(fragment);
			// Reconnects the grid's callbacks to the fragment and restores the sample point. The
			// style views are then refreshed.
			fragment.setSamplePoint(fragment.pairingView.getGrid().getSamplePoint());
			fragment.refreshStyleViews();

			{
				final StyleBlock block = fragment.styleBlock;
				// Resamples the background color using the grid's fit area for the aspect ratio
				// measured before the change.
				fragment.setBkgColor(StyleBlock.ColorPicker.pickColor(block.getSampleArea(block.imageView.getGrid().getFitAr(samplingAr))));
			}
		}
	}
	//endregion

	//endregion

	//region Footer

	//region Footer buttons

	@Override
	public final void showAppInfoDialog() {
		showDialog(new Dialogs.AppInfoDialog());
	}

	@Override
	public final void showSaveOptions() {
		// Keys 0 and 2 are the option slots: 0 holds the size label and 2 the save folder.
		// updateSaveOption later updates these same keys.
		final int[] iconRes = {0, 2};
		final SparseArray<String> indexTextArray = new SparseArray<>();
		indexTextArray.put(0, styleSelector.getLabel(styleIndex));
		indexTextArray.put(2, getSaveDirPath());
		final Fragment f = SaveOptionsFragment.newInstance(iconRes, indexTextArray);
		showSubFragment(f, 0);
	}

	@Override
	public final void showHelpDialog() {
		showDialog(new Dialogs.HelpDialog());
	}

	//endregion

	@Override
	public final void pickFontsFolder() {
		final FontManager fontManager = this.fontManager;
		final String fontsDirPath = fontManager.prefs.getString("FontsDirPath", "NoData");

		File fontsDir;
		final String initDirPath;
		if (fontsDirPath.equals("NoData")) {
			initDirPath = null;
		} else {
			fontsDir = new File(fontsDirPath);
			if (fontsDir.exists() && fontsDir.isDirectory()) {
				initDirPath = fontsDirPath;
			} else {
				initDirPath = null;
			}
		}

		DocPickerActivity.startForPath(this, initDirPath == null ? Environment.getExternalStorageDirectory().getPath() : initDirPath, false, false, new int[]{100, 101}, 105);
	}

	/**
	 * Stores the filter index and the value returned by ColorMatrixInfo.copy on the current image
	 * item, applies it, sets the vignette alpha and redraws.
	 */
	@Override
	public final void onFilterApplied(int filterIndex, ColorMatrixInfo colorMatrix, int vignetteAlpha) {
		final ImgPairingView imgPairingView = mainFragment.pairingView;
		final ImageItem item = imgPairingView.imgHolder.getState().item;
		item.filterIndex = filterIndex;
		item.colorMatrix = ColorMatrixInfo.copy(colorMatrix);
		item.applyColorMatrix();
		imgPairingView.setVignetteAlpha(vignetteAlpha);
		imgPairingView.invalidate();
	}

	/**
	 * Action 102 adds new text at (0.5, 0.5); empty text only shows a warning. Action 103 replaces
	 * the text being edited. Any other action is ignored.
	 */
	@Override
	public final void onTextInput(String inputText, int id_font_name, Typeface font, int id_inner_action) {
		if (id_inner_action == 102) {
			final CalnelixPhotoFragment inst = mainFragment;
			if (TextUtils.isEmpty(inputText)) {
				inst.showWarningToast(R.string.warning_toast__new_text_with_no_content_warning);
				return;
			}

			inst.stickerView.addText(inputText, id_font_name, font, new PointF(0.5f, 0.5f), "BoundsView");
		} else if (id_inner_action == 103) {
			mainFragment.stickerView.updateText(inputText, id_font_name, font);
		}
	}

	@Override
	public final void editText(String oldText, int id_font_name, Typeface font) {
		showTextFragment(oldText, id_font_name, font, 103);
	}

	@Override
	public final void showShareFragment(Uri imgFileUri) {
		final ShareFragment selector = ShareFragment.newInstance(imgFileUri);
		// The share, filter, crop and text input sheets open with quit action 100. The other
		// sub-fragments use 0.
		showSubFragment(selector, 100);
	}

	@Override
	public final void showStylePicker(int[] styles) {
		showSubFragment(StylePickerFragment.newInstance(styles), 0);
	}

	@Override
	public final void showFilterFragment(int filterIndex, int vignetteAlpha) {
		showSubFragment(FilterFragment.newInstance(filterIndex, vignetteAlpha), 100);
	}

	@Override
	public final void showCropFragment() {
		showSubFragment(CropFragment.newInstance(), 100);
	}

	@Override
	public final void showColorPicker(int color) {
		showSubFragment(ColorPickerFragment.newInstance(color), 0);
	}

	@Override
	public final void showCalnelixStylePicker(int styleIndex) {
		showSubFragment(CalnelixStylePickerFragment.newInstance(styleIndex), 0);
	}

	/**
	 * Closes whatever sub-fragment is open, then runs the base cancel handling.
	 */
	@Override
	public final void onFragmentCancelled(Fragment fragment) {
		removeSubFragment(0);
		onCancelled();
	}

	/**
	 * Does nothing unless the save options sheet is the open sub-fragment.
	 */
	private void updateSaveOption(int optionIndex, String text) {
		final Fragment fragment = getSupportFragmentManager().findFragmentByTag("SubFragment");
		if (fragment != null && SaveOptionsFragment.class.isInstance(fragment)) {
			((SaveOptionsFragment) fragment).updateOptionText(optionIndex, text);
		}
	}

	/**
	 * Item type 9 adds an image. Types 1 to 6 open text input, the sticker activity, or an item
	 * picker with a fixed list of indices. Pro users get longer decoration and dialog box lists.
	 * Other types only close the sub-fragment.
	 */
	@Override
	public final void onAddNewItem(int itemType) {
		removeSubFragment(0);
		if (itemType != 9) {
			switch (itemType) {
				case 1: {
					// Seeds the text style from the last text item, so new text starts with that
					// font.
					TextStyles.update(mainFragment.stickerView.getSbItemsContainer().getLastText());
					showTextFragment("", TextStyles.last.getFontIndex(), TextStyles.last.getTypeface(), 102);
					return;
				}
				case 2: {
					// Launched with an implicit intent action. The isPro extra is always true
					// here, whatever the purchase state.
					final Intent intent = new Intent("com.fenleza.pinstaphoto.ui.sticker_selection");
					intent.putExtra("CommonExtraName_isPro", true);
					startActivityForResult(intent, 104);
					return;
				}
				case 3: {
					showSubFragment(ItemPickerFragment.newInstance(3, resources.getString(R.string.geometric_shape),
							new int[]{0, 1, 2, 3, 4, 5, 6, 24, 25, 26}), 0);
					return;
				}
				case 4: {
					showSubFragment(ItemPickerFragment.newInstance(3, resources.getString(R.string.shape),
							new int[]{27, 28, 7, 8, 9, 10, 13, 14, 15, 12, 11, 32, 33, 34, 35, 39, 29, 30, 20, 21, 22,
							23}), 0);
					return;
				}
				case 5: {
					final int[] items = isProVersion() ? new int[]{0, 1, 2, 3, 4, 5, 6, 13, 14, 16, 9, 10, 100}
							: new int[]{0, 1, 2, 3, 4, 5, 6, 9};
					showSubFragment(ItemPickerFragment.newInstance(4, resources.getString(R.string.decoration), items), 0);
					return;
				}
				case 6: {
					final int[] items = isProVersion() ? new int[]{16, 100, 101, 102, 104, 103, 105, 106, 107}
							: new int[]{16, 100, 101, 102, 104, 103, 105};
					showSubFragment(ItemPickerFragment.newInstance(3, resources.getString(R.string.dialog_box), items), 0);
					return;
				}
				default:
					break;
			}
		} else {
			mainFragment.addImageItem();
		}
	}

	/**
	 * The item type is the first argument given to ItemPickerFragment.newInstance: 3 for shapes
	 * and dialog boxes, 4 for decorations. Other types are ignored.
	 */
	@Override
	public final void onItemPicked(int itemType, int itemIndex) {
		removeSubFragment(0);
		switch (itemType) {
			case 3:
				mainFragment.stickerView.addShape(itemIndex, "BoundsView");
				return;
			case 4:
				mainFragment.stickerView.addDecoration(itemIndex, "BoundsView");
				break;
			default:
				break;
		}
	}

	@Override
	public final void onEditDone() {
		mainFragment.stickerView.endEditing();
	}

	//region StyleBlock/BkgPanel

	@Override
	public final BaseAdapter getImageSizeAdapter(int categoryIndex, Context c) {
		final ImageSizeSelector selector = styleSelector;
		if (selector.adapter == null) {
			final String[] labels = new String[selector.sizeIds.length];
			for (int i = 0; i < selector.sizeIds.length; i++) {
				labels[i] = selector.sizeLabels.get(selector.sizeIds[i]);
			}
			selector.adapter = new ImageSizeSelector.SizeAdapter(selector.sizeIds, labels, c);
		}
		selector.adapter.selectedIndex = categoryIndex;
		return selector.adapter;
	}

	@Override
	public final AdapterView.OnItemClickListener getImageSizeClickListener() {
		styleSelector.clickListener = styleSelector.clickListener != null ? styleSelector.clickListener : styleSelector.new SizeClickListener(this);
		styleSelector.clickListener.host = this;
		return styleSelector.clickListener;
	}

	/**
	 * Only updates memory and the open options sheet label. The value is persisted when the sheet
	 * closes or when a save starts (message 7).
	 */
	@Override
	public final void onImageSizeSelected(int size_menu_pos) {
		if(size_menu_pos != styleIndex){
			styleIndex = size_menu_pos;
			updateSaveOption(0, styleSelector.getLabel(styleIndex));
		}
	}

	//endregion

	//endregion

	//region title bar

	@Override
	public final void renderOutputImage() {
		// Example with 256 MB: 256 × 0.16 = 40.96, capped to 16, and 16 × 262144 = 4,194,304 px.
		// Option 0 keeps that budget.
		float area_in_million_px = maxMemoryMb * 0.16f;
		if (area_in_million_px > 16f) {
			area_in_million_px = 16f;
		}
		int max_pixels = (int) (area_in_million_px * 262144f);

		float max_edge;
		switch (styleIndex) {
			case 0: {
				break;
			}
			case 1: {
				// Option 1 keeps 64% of the budget as a square edge: sqrt(4,194,304 × 0.64) =
				// 1638.4, giving 2,684,354 px. Option 2 uses 36%: an edge of 1228.8 and 1,509,949
				// px. The edge never drops below 700 px for option 1 or 600 px for option 2.
				max_edge = (float) Math.sqrt(max_pixels * 0.64f);
				if (max_edge < 700f) {max_edge = 700f;}
				max_pixels = (int) (max_edge * max_edge);
				break;
			}
			case 2: {
				max_edge = (float) Math.sqrt(max_pixels * 0.36f);
				if (max_edge < 600f) {max_edge = 600f;}
				max_pixels = (int) (max_edge * max_edge);
				break;
			}
			default: {
				// Any other option index gets a budget of 800 px in total.
				max_pixels = 800;
				break;
			}
		}

		{
			final StyleBlock ae = mainFragment.styleBlock;
			ae.createOutputBitmap(max_pixels);

			final Bitmap bitmap;
			// createOutputBitmap may leave the bitmap null, and then the output is null.
			if (ae.outputBitmap == null) {
				bitmap = null;
			} else {
				// Layers are drawn in order under the output scale: background, shadow (premium),
				// image, inner frame (premium with frame), frame, dark overlay (dark styles), then
				// label. The scale is restored before the border is drawn.
				final Canvas canvas = new Canvas(ae.outputBitmap);
				canvas.save();
				final float scale = ae.outputScale;
				canvas.scale(scale, scale);

				ae.bkgView.draw(canvas, true);
				if (ae.isPremiumEnabled) {
					ae.shadowView.draw(canvas, true);
				}
				ae.imageView.draw(canvas, true);
				if (ae.isPremiumEnabled && ae.style.hasFrame()) {
					ae.innerFrameView.draw(canvas, true);
				}
				if (ae.style.hasFrame()) {
					ae.frameView.draw(canvas, true);
				}
				if (ae.style.isDarkBkg()) {
					ae.darkBkgView.draw(canvas);
				}
				if (ae.labelView != null) {
					ae.labelView.draw(canvas);
				}
				canvas.restore();

				{
					final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
					paint.setStyle(Paint.Style.STROKE);
					paint.setColor(0xFFAAAAAA);
					paint.setStrokeWidth(1f);

					// A 1 px gray outline drawn in unscaled pixels along the bitmap's edges.
					canvas.drawRect(new Rect(0, 0, ae.outputBitmap.getWidth(), ae.outputBitmap.getHeight()), paint);
				}

				bitmap = ae.outputBitmap;
			}

			final Bitmap output_bmp = bitmap;
			outputBitmap = output_bmp;

			// The style block drops its reference, so the base class's outputBitmap is the only
			// holder here.
			mainFragment.styleBlock.outputBitmap = null;
		}
	}

	/**
	 * Starts the onboarding chain once. The pin sits at the title bar height less half the pin
	 * height, and its x offset comes from a dimension resource.
	 */
	private void showStylePickerPrompt() {
		if (!hasCalnelixStylePickerPromptShown) {
			hasCalnelixStylePickerPromptShown = true;
			nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 101));
			final int yOffset = resources.getDimensionPixelSize(R.dimen.title_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height) / 2;
			final int pointerX = resources.getDimensionPixelSize(R.dimen.calnelix_style_picker_prompt_pointer_x);
			showSubFragment(CalnelixStylePickerPromptFragment.newInstance(yOffset, pointerX), 0);
		}
	}

	/**
	 * Finds the typeface's position in the built-in and custom font lists. Each index stays -1
	 * when the typeface is null, the list is null, or the typeface is absent.
	 */
	private void showTextFragment(final String oldText, final int id_font, final Typeface typeface, final int id_inner_action) {
		int typefaceIndex = -1;

		if (typeface != null) {
			final FontManager fontManager = this.fontManager;
			if (typeface != null && fontManager.typefaces != null) {
				typefaceIndex = fontManager.typefaces.indexOf(typeface);
			}
		}

		int customTypefaceIndex = -1;
		if (typeface != null) {
			final FontManager fontManager = this.fontManager;
			if (typeface != null && fontManager.customTypefaces != null) {
				customTypefaceIndex = fontManager.customTypefaces.indexOf(typeface);
			}
		}

		final TextInputFragment v = TextInputFragment.newInstance(oldText, id_font, typefaceIndex, customTypefaceIndex, id_inner_action);
		showSubFragment(v, 100);
	}

	private void showSubFragment(final Fragment f, final int action_when_quit_dialog) {
		// 0x77 alpha is 119 of 255, about 47% black, to dim the editor behind the overlay.
		// removeSubFragment clears it.
		fragmentContainer.setBackgroundColor(0x77000000);

		addSubFragment(f, R.id.fragment_container, "SubFragment", action_when_quit_dialog);
	}

	private void removeSubFragment(final int actionWhenQuitDialog) {
		removeFragment("SubFragment", actionWhenQuitDialog);

		fragmentContainer.setBackgroundColor(0x00000000);
	}
	//endregion

	@Override
	public final android.support.v4.app.f createDialogFragment(int id_dialog, Bundle bundle) {
		// Every dialog id is turned into a dialog by CalnelixDialogs.
		return CalnelixDialogs.createDialog(id_dialog, bundle);
	}

	/**
	 * The open sub-fragment gets the back key first. Dialog-style fragments handle it themselves,
	 * and others are closed. With no sub-fragment, the first matching main fragment state is
	 * unwound: item deselect, color panels, style editor, item action bar, then the title bar's
	 * back action.
	 */
	@Override
	public void onBackPressed() {

		final Fragment fragment = getSupportFragmentManager().findFragmentByTag("SubFragment");
		if (fragment != null) {
			if (BaseDialogFragment.class.isInstance(fragment)) {
				((BaseDialogFragment) fragment).onBackKeyPressed();
			} else if (MessageDialogFragment.class.isInstance(fragment)) {
				((MessageDialogFragment) fragment).onBackKey();
			} else {
				removeSubFragment(0);
			}
		} else {
			final CalnelixPhotoFragment fragment1 = mainFragment;
			if (fragment1 != null) {
				if (fragment1.footer.isSubBarShown() && mainFragment.itemBar.isItemSelected()) {
					mainFragment.deselectItem();
				} else if(fragment1.colorPanels.isShown()) {
					fragment1.colorPanels.hide();
					fragment1.footer.getSubBar().hide();
				} else if(fragment1.styleBlock != null && fragment1.styleBlock.isEditing()) {
					fragment1.getStyleEditor().close();
				} else if(mainFragment.itemBar.isItemSelected()) {
					mainFragment.itemBar.getItemActionBar().hide();
				} else if (mainFragment.titleBar!= null) {
					fragment1.titleBar.onBackClick();
				}
			}
		}
	}

	@Override
	public final void finishWithResult() {
		final Intent intent = new Intent();
		// Returns the current pro status to the caller in the result intent before closing.
		intent.putExtra("CommonExtraName_isPro", isProVersion());
		setResult(Activity.RESULT_OK, intent);
		closeActivity();
	}

	@Override
	public final void onProPurchased() {
		// Pro features are unlocked only after the purchase shows up in isProVersion.
		if (isProVersion()) {
			mainFragment.unlockProFeatures();
		}
	}

	@Override
	public final void onUpgradeDismissed() {}

	@Override
	public final int getAppIndex() {
		return 2;
	}

	@Override
	public final String getAppName() {
		return "CalnelixPhoto";
	}
}
