/*
 * Callback contract for signalling that ads have loaded and for switching a loading flag on or
 * off.
 */
package app.support;

public interface AdsLoadListener {
    void onAdsLoaded();
    void setLoading(boolean value);
}
