/*
 * Dialog listener that signs the user out through the LoginManager handed in at construction.
 */
package app.support;

import android.content.DialogInterface;

import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;

/**
 * Dialog click listener that logs the user out.
 */
public class LoginDialogClickListener implements DialogInterface.OnClickListener {

    public final LoginManager loginManager;

    public LoginDialogClickListener(android.view.View.OnClickListener loginButtonListener, LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any dialog button wired to this listener logs out.
        loginManager.logOut();
    }
}
