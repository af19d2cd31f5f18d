// Stands in for the Facebook SDK's com.facebook.share.internal.LegacyNativeDialogParameters.
package app.support;

import android.os.Bundle;

import com.facebook.share.internal.LegacyNativeDialogParameters;
import com.facebook.share.model.ShareContent;

import java.util.UUID;

public final class LegacyShareBundleBuilder {
    private LegacyShareBundleBuilder() {
    }

    public static Bundle create(UUID callId, ShareContent<?, ?> content, boolean shouldFailOnDataError) {
        return LegacyNativeDialogParameters.create(callId, content, shouldFailOnDataError);
    }
}
