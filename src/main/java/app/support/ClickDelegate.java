package app.support;

import android.view.View;

public class ClickDelegate implements View.OnClickListener {

    public final TooltipWindow delegate;

    @Override
    public void onClick(View v) {
        // Once the object is flagged as crashing, clicks are ignored. Throwables from dismiss go
        // to CrashGuard.
        if (CrashGuard.isObjectCrashing(this)) {
            return;
        }
        try {
            this.delegate.dismiss();
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, this);
        }
    }

    public ClickDelegate(TooltipWindow tooltip) {
        this.delegate = tooltip;
    }

}
