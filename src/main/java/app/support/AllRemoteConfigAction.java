package app.support;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;

/**
 * Runs the pending ads action, if one is set, then clears it.
 */
@DebugMetadata(c = "com.meltato.sdk.common.sdk_ads.ConfigAds$getAllRemoteConfig$4", f = "ConfigAds.kt", l = {}, m = "invokeSuspend")
public final class AllRemoteConfigAction extends SuspendLambda implements Function2 {
    public final ConfigAds configAds;

    public AllRemoteConfigAction(ConfigAds configAds, Continuation2<? super AllRemoteConfigAction> sh) {
        super(2, (Continuation2) sh);
        this.configAds = configAds;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> sh) {
        return (Continuation2<Unit>) (Continuation2) new AllRemoteConfigAction(this.configAds, (Continuation2) sh);
    }

    @Override
    public Object invoke(Object scope, Object sh) {
        AllRemoteConfigAction action = new AllRemoteConfigAction(this.configAds, (Continuation2) sh);
        Unit unit = Unit.INSTANCE;
        // The suspend result is ignored; invoke always returns Unit.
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
        // Cleared even when no action was run, so it cannot run twice; if the action throws, this
        // line is not reached and the action stays pending.
        this.configAds.remoteConfigAction = null;
        return Unit.INSTANCE;
    }
}
