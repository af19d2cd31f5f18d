/*
 * Opens the system Wi-Fi settings screen from the host fragment's context whenever a value
 * arrives; the value itself is ignored.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class WifiSettingsAction2 implements ValueConsumer<Object> {
    public final TrendingFragment host;

    public WifiSettingsAction2(TrendingFragment trendingFragment) {
        this.host = trendingFragment;
    }

    @Override
    public void accept(Object param) {
        Context context = host.requireContext();
        // requireContext already throws if the fragment has no context, so this check never fails
        // on a returned value.
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
