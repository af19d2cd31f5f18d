/*
 * Function0 that clears an ad slot. It hides the container, then launches ShimmerHideCoroutine on
 * the ads' main scope with the main dispatcher, then calls the optional onDone callback. invoke
 * returns Unit when onDone ran and null when it was absent.
 */
package app.support;

import android.view.ViewGroup;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.Unit;

public final class ClearAdContainerAction extends Lambda implements Function0 {
    public final ViewGroup container;
    public final ConfigAds ads;
    public final Function0<Unit> onDone;

    public ClearAdContainerAction(ViewGroup container, ConfigAds configAds, Function0<Unit> onDone) {
        super(0);
        this.container = container;
        this.ads = configAds;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        ViewGroup container = (this.container);
        // The container may be null. In that case only the launch and the callback run, and the
        // coroutine still receives the null container.
        if (container != null) {
            // 8 is View.GONE, so the hidden container also gives up its layout space.
            container.setVisibility(8);
        }
        CoroutineScope scope = (this.ads.getMainScope());
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        Numbers.launch(scope, MainDispatcherLoader.dispatcher, null, new ShimmerHideCoroutine(this.container, null), 2, null);
        Function0<Unit> function0 = (this.onDone);
        if (function0 != null) {
            function0.invoke();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
