// Stands in for the Facebook SDK's com.facebook.share.internal.LegacyNativeDialogParameters under the
// name the parameter providers use for their legacy parameters (create, buildWebParameters).
package app.support;

import android.os.Bundle;

import com.facebook.share.internal.LegacyNativeDialogParameters;
import com.facebook.share.model.ShareContent;

import java.util.UUID;

public final class WebShareBundleBuilder {
    private WebShareBundleBuilder() {
    }

    public static Bundle create(UUID callId, ShareContent<?, ?> content, boolean shouldFailOnDataError) {
        return LegacyNativeDialogParameters.create(callId, content, shouldFailOnDataError);
    }

    public static Bundle buildWebParameters(UUID callId, ShareContent<?, ?> content, boolean shouldFailOnDataError) {
        return LegacyNativeDialogParameters.create(callId, content, shouldFailOnDataError);
    }
}
