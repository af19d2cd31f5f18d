/*
 * Kotlin suspend lambda that hides the shimmer placeholder inside a given container, finishing in
 * one step with no suspension point. Both create and invoke build a fresh instance bound to the
 * same container, so every start runs on its own state.
 */
package app.support;

import android.view.View;
import android.view.ViewGroup;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.meltato.sdk.common.sdk_ads.ConfigAds$loadNativeAds$loadFailAction$1$1", f = "ConfigAds.kt", l = {}, m = "invokeSuspend")
public final class ShimmerHideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewGroup container;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // The new instance runs its body right away on the calling thread, and Unit is returned
        // rather than a suspension marker.
        ShimmerHideCoroutine coroutine = new ShimmerHideCoroutine(this.container, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Numbers.throwOnFailure(result);
        ViewGroup viewGroup = this.container;
        // A null container or a missing shimmer view is tolerated; nothing happens in either case.
        View mBannerShimmerView = viewGroup != null ? viewGroup.findViewById(R.id.shimmer_view_container) : null;
        if (mBannerShimmerView != null) {
            // 8 is View.GONE, so the placeholder also stops taking layout space.
            mBannerShimmerView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }

    public ShimmerHideCoroutine(ViewGroup group, Continuation<? super ShimmerHideCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.container = group;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShimmerHideCoroutine(this.container, (Continuation) completion);
    }
}
