// Stands in for the MAX native-ad loader whose events NativeMaxAdListener reports (not in the tree;
// ConfigAds loads no MAX native ad): only the ad unit id the listener reads.
package app.support;

public final class NativeAdHolder {
    public final String adUnitId;

    public NativeAdHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
