/*
 * Coroutine body that runs the action stored in a ConfigAds instance's remoteConfigAction field,
 * if there is one, and then clears that field. create and invoke each build a fresh instance bound
 * to the same ConfigAds, and invoke runs that instance's body at once and returns Unit.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.meltato.sdk.common.sdk_ads.ConfigAds$getAllRemoteConfig$4", f = "ConfigAds.kt", l = {}, m = "invokeSuspend")
public final class AllRemoteConfigAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigAds configAds;

    public AllRemoteConfigAction(ConfigAds configAds, Continuation<? super AllRemoteConfigAction> sh) {
        super(2, (Continuation) sh);
        this.configAds = configAds;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> sh) {
        return (Continuation<Unit>) (Continuation) new AllRemoteConfigAction(this.configAds, (Continuation) sh);
    }

    @Override
    public Object invoke(Object scope, Object sh) {
        AllRemoteConfigAction action = new AllRemoteConfigAction(this.configAds, (Continuation) sh);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is not needed and invoke hands back Unit itself.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function0<Unit> action;
        Numbers.throwIfFailure(obj);
        CommonAdsAction commonAdsAction = this.configAds.remoteConfigAction;
        if (commonAdsAction != null && (action = commonAdsAction.getAction()) != null) {
            action.invoke();
        }
        // The field is cleared whether or not an action ran, so a later run with no new action set
        // does nothing. If the action throws, this line is not reached and the field stays set.
        this.configAds.remoteConfigAction = null;
        return Unit.INSTANCE;
    }
}
