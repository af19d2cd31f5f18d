/*
 * Collects ad query signals for interstitial and rewarded placements. For each placement ID it
 * starts a QueryInfo generation request, stores an AdQueryHolder under that ID in the shared
 * queryStore, and links a listener to one PendingTaskCounter. Once all requests have been started,
 * the counter is given a completion that reports to the SignalsHandler.
 */
package app.support;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public class SignalsCollector implements SignalCollector {
    /**
     * The field is static, so every instance reads and writes the store given to the most recent
     * constructor call.
     */
    public static QueryStore queryStore;

    public SignalsCollector(QueryStore queryStore) {
        SignalsCollector.queryStore = queryStore;
    }

    @Override
    public void collectSignals(Context context, String[] interstitialList, String[] rewardedList, SignalsHandler signalsHandler) {
        PendingTaskCounter counter = new PendingTaskCounter();
        for (String placementID : interstitialList) {
            // The counter is incremented before each request is started, so the request's listener
            // is already counted when generate() is called.
            counter.increment();
            generateSignal(context, placementID, AdFormat.INTERSTITIAL, counter);
        }
        for (String placementID2 : rewardedList) {
            counter.increment();
            generateSignal(context, placementID2, AdFormat.REWARDED, counter);
        }
        SignalsCompletion completion = new SignalsCompletion(this, signalsHandler);
        // The completion is attached only after every request has been issued. With two empty
        // arrays, no request is made and the check below decides whether to report.
        counter.completion = completion;
        // Nothing is pending any more, so report right away.
        if (counter.pending <= 0) {
            completion.run();
        }
    }

    public final void generateSignal(Context context, String placeID, AdFormat adFormat, PendingTaskCounter taskCounter) {
        AdRequest request = new AdRequest.Builder().build();
        AdQueryHolder adHolder = new AdQueryHolder(placeID);
        QueryInfoListener callback = new QueryInfoListener(adHolder, taskCounter);
        // The holder is stored before generate() is called, so it is already in the store when the
        // callback for that placement fires.
        queryStore.queries.put(placeID, adHolder);
        QueryInfo.generate(context, adFormat, request, callback);
    }
}
