/*
 * Checks, under Robolectric, how the billing singleton's start-up turns the store's answer into
 * the ad-removal preferences. A test may stage an owned purchase on PlayBillingService before
 * startBilling. startBilling then drains the main looper so the connection and purchase callbacks
 * have run before preferences are read. Setup and teardown release the singleton and reset the
 * stub service and the AsyncTask executor, so no state carries into the next test.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {

    @Before
    public void runAsyncTasksInline() {
        // The helper is a process-wide singleton: a start in an earlier test may have left it connected.
        BillingHelper.Companion.getInstance().release();
        // Any AsyncTask work now runs on the calling thread, so it completes during the looper
        // idling in startBilling instead of on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        BillingHelper.Companion.getInstance().release();
        PlayBillingService.reset();
        ShadowPausedAsyncTask.reset();
    }

    private void startBilling() {
        // As SplashActivity starts it.
        BillingHelper.Companion.getInstance().initBilling(RuntimeEnvironment.getApplication(),
                () -> Unit.INSTANCE, () -> Unit.INSTANCE, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidStoreLeavesAdsOn() {
        startBilling();

        assertEquals(Boolean.TRUE, BillingHelper.Companion.getInstance().isConnected());
        PrefsManager prefs = PrefsManager.getInstance();
        // The key must actually be written, not just default to false: with no entry, the default
        // true passed below would make the next check fail.
        assertTrue(prefs.getPreferences().contains("KEY_APP_REMOVE_ADS"));
        assertFalse(prefs.getBoolean("KEY_APP_REMOVE_ADS", true));
        // With no owned purchase, the purchase flag stays false as well.
        assertFalse(prefs.getBoolean("KEY_APP_PURCHASE", false));
    }

    @Test
    public void ownedRemoveAdsPurchaseSetsTheFlag() throws Exception {
        // A product the helper treats as remove-ads, returned as already owned for the in-app
        // type.
        PlayBillingService.answerOwnedPurchase("inapp", new Purchase(
                "{\"orderId\":\"GPA.0001\",\"productId\":\"android.test.purchased1\","
                        + "\"purchaseTime\":1600000000000,\"purchaseToken\":\"token-1\"}", ""));

        startBilling();

        assertTrue(PrefsManager.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false));
    }
}
