/*
 * Shows the login button's tooltip from the settings in an h1 object. It is guarded in two layers:
 * the outer check and catch cover this runnable, and the inner ones cover the button itself.
 */
package app.support;

import com.facebook.internal.h1;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.widget.LoginButton;
import com.facebook.login.widget.ToolTipPopup;

import java.util.Objects;

/**
 * Refreshes the login button from app settings, with all failures routed to CrashShieldHandler.
 */
public class LoginButtonRefresher implements Runnable {
    public final LoginButtonHolder holder;
    public final h1 settings;

    public LoginButtonRefresher(LoginButtonHolder loginButtonHolder, h1 appSettings) {
        this.holder = loginButtonHolder;
        this.settings = appSettings;
    }

    @Override
    public void run() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            LoginButton loginButton = this.holder.loginButton;
            h1 appSettings = this.settings;
            Objects.requireNonNull(loginButton);
            // A null settings object, or a button the crash shield already flags, skips the
            // tooltip without raising any error.
            if (!CrashShieldHandler.isObjectCrashing(loginButton) && appSettings != null) {
                try {
                    // The tooltip appears only when appSettings.b is true and the button is
                    // VISIBLE (0). It takes its display time from the button.
                    if (appSettings.b && loginButton.getVisibility() == 0) {
                        ToolTipPopup toolTipPopup = new ToolTipPopup(appSettings.a_4, loginButton);
                        toolTipPopup.setNuxDisplayTime(loginButton.getToolTipDisplayTime());
                        toolTipPopup.show();
                    }
                } catch (Throwable th) {
                    // A failure while building or showing the tooltip is charged to the button,
                    // not to this runnable, so the outer handler does not see it.
                    CrashShieldHandler.handleThrowable(th, loginButton);
                }
            }
        } catch (Throwable th) {
            // Covers failures outside the inner block, such as a null button failing
            // requireNonNull.
            CrashShieldHandler.handleThrowable(th, this);
        }
    }
}
