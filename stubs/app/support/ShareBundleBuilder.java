// Stands in for the Facebook SDK's com.facebook.share.internal.NativeDialogParameters
// (create, and buildNativeParameters as its other name).
package app.support;

import android.os.Bundle;

import com.facebook.share.internal.NativeDialogParameters;
import com.facebook.share.model.ShareContent;

import java.util.UUID;

/**
 * Both methods pass their arguments unchanged to NativeDialogParameters.create.
 */
public final class ShareBundleBuilder {
    private ShareBundleBuilder() {
    }

    public static Bundle create(UUID callId, ShareContent<?, ?> content, boolean shouldFailOnDataError) {
        return NativeDialogParameters.create(callId, content, shouldFailOnDataError);
    }

    public static Bundle buildNativeParameters(UUID callId, ShareContent<?, ?> content, boolean shouldFailOnDataError) {
        return NativeDialogParameters.create(callId, content, shouldFailOnDataError);
    }
}
