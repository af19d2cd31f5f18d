/*
 * Wraps another StringEventSink. Each of the seven log calls first goes through
 * TextHelper.logThreePairs, which pairs the three arguments with their parameter names, and is
 * then forwarded unchanged to the delegate. In logDebug and logTrace, the optional action runs
 * only after the delegate returns. If the delegate throws, the action is skipped.
 */
package app.support;

import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Forwards every callback to [delegate]; two of them also run an optional action.
 *
 * @param delegate implementation of [StringEventSink]
 * @param onShowAction run after [logTrace]
 * @param onLoadAction run after [logDebug]
 */
public final class AdsTrackingDelegate implements StringEventSink {


    /**
     * Receives every call after it has been logged here; the wrapper never changes or filters the
     * arguments.
     */
    public final StringEventSink delegate;
    public final CommonAdsAction onShowAction;
    public final CommonAdsAction onLoadAction;

    public AdsTrackingDelegate(StringEventSink delegate, CommonAdsAction onShowAction, CommonAdsAction onLoadAction) {
        this.delegate = delegate;
        this.onShowAction = onShowAction;
        this.onLoadAction = onLoadAction;
    }


    @Override
    public void logVerbose(String param, String typeAds, String trackingScreen) {
        // The same labelled logging step comes before forwarding in all seven methods, so each
        // event is logged even if the delegate then fails.
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        delegate.logVerbose(param, typeAds, trackingScreen);
    }

    /**
     * Also runs the action of [onLoadAction], if any.
     */
    @Override
    public void logDebug(String param, String typeAds, String trackingScreen) {
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        delegate.logDebug(param, typeAds, trackingScreen);
        // Nothing runs unless both the holder and the function it carries are non-null; a holder
        // with no action is allowed.
        CommonAdsAction onLoadAction = this.onLoadAction;
        if (onLoadAction != null) {
            Function0<Unit> action = onLoadAction.getAction();
            if (action != null) {
                action.invoke();
            }
        }
    }

    @Override
    public void logInfo(String param, String typeAds, String trackingScreen) {
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        delegate.logInfo(param, typeAds, trackingScreen);
    }

    @Override
    public void logWarning(String param, String typeAds, String trackingScreen) {
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        delegate.logWarning(param, typeAds, trackingScreen);
    }

    @Override
    public void logError(String param, String typeAds, String trackingScreen) {
        // The error and fatal levels only log and forward; no action is tied to them.
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        delegate.logError(param, typeAds, trackingScreen);
    }

    @Override
    public void logFatal(String param, String typeAds, String trackingScreen) {
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        delegate.logFatal(param, typeAds, trackingScreen);
    }

    /**
     * Also runs the action of [onShowAction], if any.
     */
    @Override
    public void logTrace(String param, String typeAds, String trackingScreen) {
        TextHelper.logThreePairs(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        delegate.logTrace(param, typeAds, trackingScreen);
        // The check matches logDebug's but uses the show action, so a trace event is the one that
        // triggers it.
        CommonAdsAction trackingActionOnShow = onShowAction;
        if (trackingActionOnShow != null) {
            Function0<Unit> action = trackingActionOnShow.getAction();
            if (action != null) {
                action.invoke();
            }
        }
    }
}
