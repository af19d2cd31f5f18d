/*
 * Supplies share bundles for the given share content from two builders. a() uses
 * ShareBundleBuilder and b() uses LegacyShareBundleBuilder; each receives the app call's a()
 * value, the content, and false as the last argument.
 */
package app.support;

import android.os.Bundle;

import com.facebook.internal.q0;
import com.facebook.internal.x;
import com.facebook.share.model.ShareContent;

public class ShareBundleProvider implements q0 {
    public final x appCall;
    public final ShareContent shareContent;

    public ShareBundleProvider(ShareBuilderHolder shareBuilderHolder, x call, ShareContent content, boolean enabled) {
        this.appCall = call;
        this.shareContent = content;
    }

    @Override
    public Bundle a() {
        return ShareBundleBuilder.create(appCall.a(), shareContent, false);
    }

    @Override
    public Bundle b() {
        return LegacyShareBundleBuilder.create(appCall.a(), shareContent, false);
    }
}
