/*
 * Looks up every view of the left drawer once and keeps it in final fields, so callers read views
 * without further findViewById calls. bind is the only way in: it hands the inflated drawer to the
 * private constructor, which casts it to ScrollView, so a root of another type throws
 * ClassCastException. The nested TitleBar searches the same view tree. Two fields are second names
 * for rows that already exist rather than separate views, so a listener set through either name
 * lands on the same row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.camera.AboutItemView;

import com.fenleza.pinstaphoto.R;

/**
 * View binding of layout about (the left drawer). The privacy row is also the ads-consent row
 * (adPersonalizationItem), the upgrade row also freeAdsItem (the consent form's "ad-free" choice
 * clicks it).
 */
public final class AboutBinding {
	public final ScrollView root;
	public final TitleBar titleBar;
	public final AboutItemView itemVersion, itemLibVersions, itemSaveFolder, onlineInfoItem, itemPrivacy,
			itemUpgradeToPro, itemSubscription, itemShareApp, itemContactUs, itemOtherApp1, itemOtherApp2,
			itemOtherApp3, itemOtherApp4;
	/**
	 * These point at the same objects as itemPrivacy and itemUpgradeToPro, and are assigned last,
	 * after those rows are found.
	 */
	public final AboutItemView adPersonalizationItem, freeAdsItem;
	public final View dividerUpgradeToPro, dividerSubscription;
	public final TextView adsConsentSection;

	/** The drawer's title bar: its row, the app icon and the title. */
	public static final class TitleBar {
		public final LinearLayout root;
		public final ImageView imgIcon;
		public final TextView txtTitle;

		TitleBar(View view) {
			root = view.findViewById(R.id.title_bar);
			imgIcon = view.findViewById(R.id.img_icon);
			txtTitle = view.findViewById(R.id.txt_title);
		}
	}

	/**
	 * findViewById returns null when an id is missing from the inflated layout, and the field then
	 * stays null; nothing here checks for that.
	 */
	private AboutBinding(View view) {
		root = (ScrollView) view;
		titleBar = new TitleBar(view);
		itemVersion = view.findViewById(R.id.item_version);
		itemLibVersions = view.findViewById(R.id.item_lib_versions);
		itemSaveFolder = view.findViewById(R.id.item_save_folder);
		onlineInfoItem = view.findViewById(R.id.online_info_item);
		itemPrivacy = view.findViewById(R.id.item_privacy);
		itemUpgradeToPro = view.findViewById(R.id.item_upgrade_to_pro);
		itemSubscription = view.findViewById(R.id.item_subscription);
		itemShareApp = view.findViewById(R.id.item_share_app);
		itemContactUs = view.findViewById(R.id.item_contact_us);
		itemOtherApp1 = view.findViewById(R.id.item_other_app_1);
		itemOtherApp2 = view.findViewById(R.id.item_other_app_2);
		itemOtherApp3 = view.findViewById(R.id.item_other_app_3);
		itemOtherApp4 = view.findViewById(R.id.item_other_app_4);
		dividerUpgradeToPro = view.findViewById(R.id.divider_upgrade_to_pro);
		dividerSubscription = view.findViewById(R.id.divider_subscription);
		adsConsentSection = view.findViewById(R.id.ads_consent_section);
		adPersonalizationItem = itemPrivacy;
		freeAdsItem = itemUpgradeToPro;
	}

	public static AboutBinding bind(View view) {
		return new AboutBinding(view);
	}
}
