// Stands in for the anonymous Runnable of the Facebook SDK's LoginButton (its tool-tip settings
// check) whose captured button LoginButtonRefresher reads.
package app.support;

import com.facebook.login.widget.LoginButton;

public final class LoginButtonHolder {
    public final LoginButton loginButton;

    public LoginButtonHolder(LoginButton loginButton) {
        this.loginButton = loginButton;
    }
}
