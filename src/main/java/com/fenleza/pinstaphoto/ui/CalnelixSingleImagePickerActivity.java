/*
 * Single-image picker screen that takes its picker settings from the app configuration and reports
 * the personalized-ads consent flag through a consent helper that it looks up once and then keeps.
 */
package com.fenleza.pinstaphoto.ui;

import com.fenleza.base.settings.PickerSettingsProvider;
import com.fenleza.base.settings.picker.PickerSettings;
import com.fenleza.common.activity.BaseSingleImagePickerActivity;
import com.fenleza.pinstaphoto.core.AppConfig;
import com.fenleza.pinstaphoto.helper.CalnelixConsentHelper;

public class CalnelixSingleImagePickerActivity extends BaseSingleImagePickerActivity
											implements PickerSettingsProvider {

	private CalnelixConsentHelper photoLoader = null;

	@Override
	public final boolean initPhotoLoader() {
		// The helper is looked up only on the first call and reused afterwards, so repeated calls
		// share one instance.
		photoLoader = (photoLoader != null) ? photoLoader : CalnelixConsentHelper.getInstance(context);

        return photoLoader.isPersonalizedAds();
	}

	@Override
	public final PickerSettings getPickerSettings() {
		return AppConfig.getPickerSettings();
	}
}
