// Stands in for the native mode handler of the Facebook SDK's MessageDialog: validates the content,
// and sets up the app call with ShareBundleProvider's parameters for the content's dialog feature.
package app.support;

import com.facebook.internal.AppCall;
import com.facebook.internal.DialogFeature;
import com.facebook.internal.DialogPresenter;
import com.facebook.internal.x;
import com.facebook.share.internal.ShareContentValidation;
import com.facebook.share.model.ShareContent;

/**
 * Decides whether a share content can open the native message dialog, and builds its app call
 * after validating the content for messages.
 */
public final class ShareBuilderHolder extends BaseShareDialog.ShareModeHandler {
    public final FacebookShareDialog dialog;

    public ShareBuilderHolder(FacebookShareDialog dialog, Object unused) {
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public boolean canShow(Object content, boolean isBestEffort) {
        if (!(content instanceof ShareContent)) {
            return false;
        }
        DialogFeature feature = FacebookShareDialog.getModeForContent(((ShareContent) content).getClass());
        return feature != null && DialogPresenter.canPresentNativeDialogWithFeature(feature);
    }

    @Override
    public AppCall createAppCall(Object content) {
        ShareContent shareContent = (ShareContent) content;
        ShareContentValidation.validateForMessage(shareContent);
        AppCall appCall = dialog.createBaseAppCall();
        DialogFeature feature = FacebookShareDialog.getModeForContent(shareContent.getClass());
        DialogPresenter.setupAppCallForNativeDialog(appCall,
                new ShareBundleProvider(this, new x(appCall), shareContent, false), feature);
        return appCall;
    }
}
