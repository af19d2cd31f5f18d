/*
 * Callbacks for an ad's load, load failure, open and close events.
 */
package app.support;

public interface AdStateListener {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode, String errorMessage);

    void onAdLoaded();

    void onAdOpened();
}
