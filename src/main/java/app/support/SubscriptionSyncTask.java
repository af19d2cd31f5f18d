/*
 * Publishes the user's subscriptions to SubscriptionStore in two passes: first the locally cached
 * list marked false, then a freshly queried "subs" list marked true.
 */
package app.support;

import android.content.Context;

import java.util.ArrayList;

public final class SubscriptionSyncTask implements Runnable {
    public static final SubscriptionSyncTask instance = new SubscriptionSyncTask();

    @Override
    public final void run() {
        Context context = ContextHolder.getContext();
        BillingRepository repository = BillingRepository.INSTANCE;
        ArrayList<String> cachedItems = BillingRepository.loadCachedItems(context, SubscriptionStore.CACHE_KEY);
        SubscriptionStore.dispatch(SubscriptionStore.callback, context, cachedItems, false);
        Object cacheKey = SubscriptionStore.CACHE_KEY;
        ArrayList<String> subscriptions = null;
        // When CrashGuard reports BillingRepository as crashing, or the query throws,
        // subscriptions stays null and null is dispatched with the true flag.
        if (!CrashGuard.isCrashing(BillingRepository.class)) {
            try {
                subscriptions = repository.filterPurchases(repository.queryPurchases(context, cacheKey, "subs"));
            } catch (Throwable e) {
                CrashGuard.handleThrowable(e, BillingRepository.class);
            }
        }
        SubscriptionStore.dispatch(SubscriptionStore.callback, context, subscriptions, true);
    }
}
