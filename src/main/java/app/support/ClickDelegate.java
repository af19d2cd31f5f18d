package app.support;

import android.view.View;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public class ClickDelegate implements View.OnClickListener {

    public final TooltipWindow delegate;

    @Override
    public void onClick(View v) {
        // Once the object is flagged as crashing, clicks are ignored. Throwables from dismiss go
        // to CrashShieldHandler.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            this.delegate.dismiss();
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
        }
    }

    public ClickDelegate(TooltipWindow tooltip) {
        this.delegate = tooltip;
    }

}
