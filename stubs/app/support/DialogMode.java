// Stands in for the Facebook SDK's com.facebook.share.internal.ShareDialogFeature under the name
// ShareDialogModeResolver uses (only the constants it reads).
package app.support;

import com.facebook.internal.DialogFeature;
import com.facebook.share.internal.ShareDialogFeature;

public final class DialogMode {
    public static final DialogFeature SHARE_DIALOG = ShareDialogFeature.SHARE_DIALOG;
    public static final DialogFeature PHOTOS = ShareDialogFeature.PHOTOS;
    public static final DialogFeature VIDEO = ShareDialogFeature.VIDEO;
    public static final DialogFeature MULTIMEDIA = ShareDialogFeature.MULTIMEDIA;

    private DialogMode() {
    }
}
