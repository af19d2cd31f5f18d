/*
 * Consumer that ignores its argument and opens the system Wi-Fi settings screen using the host
 * fragment's context.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class WifiSettingsAction implements ValueConsumer<Object> {

    public final TrendingVideoFragment host;

    public WifiSettingsAction(TrendingVideoFragment homeFragment) {
        this.host = homeFragment;
    }

    @Override
    public final void accept(Object value) {
        Context context = this.host.requireContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // The standard Wi-Fi settings action string is used with no extra flags on the intent.
        context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
