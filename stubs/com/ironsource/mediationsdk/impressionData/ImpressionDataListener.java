// Stand-in for IronSource mediation SDK (com.ironsource.sdk:mediationsdk) ImpressionDataListener, not served here: init completes, every load answers no fill, nothing shows.
package com.ironsource.mediationsdk.impressionData;

/** Impression (revenue) callbacks never fire here. */
public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
