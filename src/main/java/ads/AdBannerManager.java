package ads;

import app.grid.AdUnitIdSource;
import app.photo.PhotoPrefs;

/**
 * A screen that shows banners: its unit ids (createEmptyState) and whether it is purchased, in
 * which case it gets no unit ids. The boolean passed on to AdBannerHolder asks for personalized
 * ads, which only a saved PERSONALIZED consent allows.
 */
public interface AdBannerManager {
    AdUnitIdSource createEmptyState();

    boolean isPurchased();

    default AdUnitIdSource getAdUnitIdSource() {
        return isPurchased() ? null : createEmptyState();
    }

    default AdUnitIdSource getBannerAdUnit() {
        return getAdUnitIdSource();
    }

    default boolean isBannerEnabled() {
        PhotoPrefs prefs = PhotoPrefs.instance;
        return prefs != null && prefs.isAdsPersonalized();
    }

    default boolean useAdaptiveBanner() {
        return isBannerEnabled();
    }

    default boolean isAdsEnabled() {
        return isBannerEnabled();
    }
}
