// Stands in for the Facebook SDK's ShareInternalUtility.registerStaticShareCallback.
package app.support;

import com.facebook.share.internal.ShareInternalUtility;

public final class ShareCallbackRegistry {
    private ShareCallbackRegistry() {
    }

    public static void register(int requestCode) {
        ShareInternalUtility.registerStaticShareCallback(requestCode);
    }
}
