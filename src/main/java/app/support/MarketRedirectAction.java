/*
 * Kotlin one-argument lambda that opens the app's store listing when called with false; with true
 * it does nothing. The result must be a Boolean, otherwise the cast throws.
 */
package app.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MarketRedirectAction extends Lambda implements Function1 {
    public final Context context;

    @Override
    public Object invoke(Object result) {
        if (!((Boolean) result).booleanValue()) {
            Context mContext = this.context;
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            try {
                // The market URI is built from the context's own package name and sent as a VIEW
                // intent.
                mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mContext.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // With no activity to handle the intent, a short toast is shown and the stack
                // trace printed instead of crashing.
                Toast.makeText(mContext, "Not Show!", 0).show();
                e.printStackTrace();
            }
        }
        // Unit is returned on every path.
        return Unit.INSTANCE;
    }

    public MarketRedirectAction(Context context) {
        super(1);
        this.context = context;
    }
}
