// Stand-in for Unity Ads' SCAR adapter interface IScarLoadListener under the renamed name its
// copied adapter classes use: told when an ad has loaded.
package app.support;

public interface AdLoadCallback2 {
    void onAdLoaded();
}
