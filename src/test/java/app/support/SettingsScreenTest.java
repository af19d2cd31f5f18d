/*
 * Tests the settings screen, a LanguageFragment shown inside MainActivity: language choice, app
 * sharing, the policy sheet, feedback mail and the rating dialog. openSettings replaces the
 * container's fragment, and each test clicks rows and inspects either the dialog ShadowDialog last
 * saw or the activity's next started intent. getNextStartedActivity removes each intent it
 * returns, so intents are read in the order their clicks produced them. The language change is
 * followed end to end: the stored code, the restart into SplashActivity, and French resources in
 * the new splash.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.ui.activity.MainActivity;
import com.valsanor.timewarp.ui.activity.SplashActivity;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /** Starts MainActivity and shows the settings screen in its container, as home's toolbar does. */
    private MainActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // The fragment currently in the container is the one being replaced.
        BaseFragment.replaceFragment(main.getSupportFragmentManager().findFragmentById(R.id.fr_container),
                R.id.fr_container, new LanguageFragment(), false, 4, null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return main;
    }

    /** Runs the main looper until the condition holds (the view model loads on the IO dispatcher). */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep, each followed by idle(), which runs only tasks
        // already due and does not move the clock. The final assert fails the test on timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void languageIsSavedAndTheRestartedAppShowsIt() throws Exception {
        MainActivity host = openSettings();
        host.findViewById(R.id.ln_language).performClick();
        // MainActivity may already show a dialog of its own: wait for the language one.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rg_language) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup group = dialog.findViewById(R.id.rg_language);
        // Fourteen languages are offered; English is first and checked by default, and French is
        // fourth.
        assertEquals(14, group.getChildCount());
        RadioButton english = (RadioButton) group.getChildAt(0);
        assertEquals("English", english.getText().toString());
        assertTrue(english.isChecked());

        RadioButton french = (RadioButton) group.getChildAt(3);
        assertEquals("Français", french.getText().toString());
        french.performClick();
        assertFalse(english.isChecked());
        // Saving stores "fr" under "language", starts SplashActivity and finishes the host.
        dialog.findViewById(R.id.tv_save).performClick();

        await(() -> "fr".equals(host.getSharedPreferences("TimeWarpSharedPreferences", Context.MODE_PRIVATE).getString("language", null)));
        Intent restart = shadowOf(host).getNextStartedActivity();
        assertEquals(new ComponentName(host, SplashActivity.class), restart.getComponent());
        assertTrue(host.isFinishing());

        // As the app's Firebase start-up (FirebaseInitProvider, not run here) does before the splash.
        com.google.firebase.FirebaseApp.initializeApp(host.getApplicationContext());
        // Only create() runs on the splash built from the restart intent; its resources must
        // already resolve to French.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).create().get();
        assertEquals("Paramètres", splash.getString(R.string.setting));
    }

    @Test
    public void shareRowSharesTheStoreLinkAndPolicyRowShowsTheSheetItsTickCloses() {
        MainActivity host = openSettings();
        host.findViewById(R.id.ln_share_app).performClick();
        Intent send = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is exactly the store details link for this package.
        assertEquals("https://play.google.com/store/apps/details?id=" + host.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));

        host.findViewById(R.id.ln_policy).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ln_policy_accept).performClick();
        // The tick closes the sheet within 600 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void feedbackMailCarriesTheChosenReason() throws Exception {
        MainActivity host = openSettings();
        host.findViewById(R.id.ln_feedback).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_send_feedback).performClick();
        // No reason chosen: the code sends reason 6; with no mail app it offers a plain-text share.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Reason: " + host.getString(R.string.feedback_6)));

        // Registering an activity for ACTION_SENDTO with mailto makes a mail app resolvable, so
        // this send goes straight out as SENDTO instead of through the chooser.
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(mailApp, mail);
        host.findViewById(R.id.ln_feedback).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Reason 3 is chosen and custom text typed; the body puts the text after the reason,
        // separated by a blank line.
        dialog.findViewById(R.id.ln_feedback_3).performClick();
        ((EditText) dialog.findViewById(R.id.ed_custom_feedback)).setText("too slow");
        dialog.findViewById(R.id.tv_send_feedback).performClick();
        Intent sendTo = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        // Decoding the mailto URI lets the newlines and reason text be matched literally.
        String uri = Uri.decode(sendTo.getDataString());
        assertTrue(uri.startsWith("mailto:" + host.getString(R.string.EMAIL_DEVELOPER) + "?subject="));
        assertTrue(uri.contains("Reason: " + host.getString(R.string.feedback_3) + "\n\ntoo slow"));
        assertTrue(uri.contains("App version: 1.0\n"));
    }

    @Test
    public void lowRatingGoesToFeedbackHighRatingToTheStorePage() {
        MainActivity host = openSettings();
        host.findViewById(R.id.ln_rate_app).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ScaleRatingBar) dialog.findViewById(R.id.simpleRatingBar)).getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_send_rate).performClick();
        Intent feedback = shadowOf(host).getNextStartedActivity();
        Intent send = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(host.getString(R.string.app_name) + " feedback:", send.getStringExtra(Intent.EXTRA_SUBJECT));

        host.findViewById(R.id.ln_rate_app).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((ScaleRatingBar) dialog.findViewById(R.id.simpleRatingBar)).getChildAt(4).performClick();
        dialog.findViewById(R.id.tv_send_rate).performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is opened with a market: URI for this package.
        assertEquals("market://details?id=" + host.getPackageName(), store.getDataString());
    }
}
