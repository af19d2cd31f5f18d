/*
 * Supplies share-dialog parameters for one app call. getParameters builds the native bundle and
 * getLegacyParameters builds the web bundle. Both use the call's id, the same content and the same
 * fail flag.
 */
package app.support;

import android.os.Bundle;

import com.facebook.internal.AppCall;
import com.facebook.internal.DialogPresenter;
import com.facebook.share.model.ShareContent;

public final class ShareParamsProvider implements DialogPresenter.ParameterProvider {
    public final AppCall shareCallbacks;
    public final ShareContent<?, ?> shareContent;
    /**
     * This flag is passed unchanged to both bundle builders.
     */
    public final boolean shouldFailImplicitly;

    public ShareParamsProvider(AppCall shareCallbacks,
            ShareContent<?, ?> shareContent, boolean shouldFailImplicitly) {
        this.shareCallbacks = shareCallbacks;
        this.shareContent = shareContent;
        this.shouldFailImplicitly = shouldFailImplicitly;
    }

    @Override
    public Bundle getParameters() {
        return ShareBundleBuilder.buildNativeParameters(shareCallbacks.getCallId(), shareContent,
                shouldFailImplicitly);
    }

    @Override
    public Bundle getLegacyParameters() {
        return WebShareBundleBuilder.buildWebParameters(shareCallbacks.getCallId(), shareContent,
                shouldFailImplicitly);
    }
}
