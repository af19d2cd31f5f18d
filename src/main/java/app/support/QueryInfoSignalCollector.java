/*
 * Collects ad query signals for lists of test ad units and notifies a SignalsHandler when all of
 * them are done. For each unit it counts one pending task, registers a holder in the static
 * registry under the unit's name, and starts QueryInfo generation with a callback tied to that
 * holder and the shared counter. A SignalsCollectionTask is then attached as the counter's
 * completion.
 */
package app.support;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public class QueryInfoSignalCollector implements SignalCollector {
    /**
     * Static, so every instance shares it, and each constructor call replaces it.
     */
    public static ProviderRegistry queryCache;

    public QueryInfoSignalCollector(ProviderRegistry queryCacheRequester) {
        queryCache = queryCacheRequester;
    }

    @Override
    public void collectSignals(
            final Context context,
            final String[] testBannerAdUnits,
            final String[] testRewardedAdUnits,
            SignalsHandler signalsHandler
    ) {
        PendingTaskCounter pendingTaskCounter = new PendingTaskCounter();

        // Units from the banner array are requested in INTERSTITIAL format.
        for (String adUnit : testBannerAdUnits) {
            // The counter is raised before generation starts, so each unit is counted before its
            // callback can run.
            pendingTaskCounter.increment();
            generateQueryInfo(context, adUnit, AdFormat.INTERSTITIAL, pendingTaskCounter);
        }

        for (String adUnit : testRewardedAdUnits) {
            pendingTaskCounter.increment();
            generateQueryInfo(context, adUnit, AdFormat.REWARDED, pendingTaskCounter);
        }

        SignalsCollectionTask completionTask = new SignalsCollectionTask(this, signalsHandler);
        pendingTaskCounter.completion = completionTask;

        // With both arrays empty the count stays 0, so nothing would ever trigger completion, and
        // the task runs here directly.
        if (pendingTaskCounter.count <= 0) {
            completionTask.run();
        }
    }

    public final void generateQueryInfo(
            Context context,
            String adUnit,
            AdFormat format,
            PendingTaskCounter pendingTasks
    ) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdQueryHolder queryInfoStore = new AdQueryHolder(adUnit);
        QueryInfoCallback2 callback =
                new QueryInfoCallback2(queryInfoStore, pendingTasks);
        // The holder is stored before generation starts, so the callback writes into an entry that
        // is already registered.
        queryCache.providers.put(adUnit, queryInfoStore);
        QueryInfo.generate(context, format, adRequest, callback);
    }
}
