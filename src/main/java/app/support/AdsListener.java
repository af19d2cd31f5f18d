package app.support;

/**
 * Events of one interstitial manager ({@link InterstitialAdManager}): each gets the screen (or ad
 * id), the ad network's name and the tracking screen.
 */
public interface AdsListener {
    void onLoadFailed(String param, String typeAds, String trackingScreen);

    void onLoaded(String param, String typeAds, String trackingScreen);

    void onShowFailed(String param, String typeAds, String trackingScreen);

    void onClosed(String param, String typeAds, String trackingScreen);

    void onShown(String param, String typeAds, String trackingScreen);

    default void onLoadStart(String param, String typeAds, String trackingScreen) {
    }

    /** An ad of this network is already loaded: reported as loaded. */
    default void onAdAvailable(String param, String typeAds, String trackingScreen) {
        onLoaded(param, typeAds, trackingScreen);
    }

    /** The activity went away before the load: reported as a failed load. */
    default void onActivityDestroyed(String param, String typeAds, String trackingScreen) {
        onLoadFailed(param, typeAds, trackingScreen);
    }
}
