// Stands in for the Facebook SDK's share-dialog base of MessageDialog (FacebookDialogBase over share
// content and Sharer.Result): the request code, the native-dialog check and the sharer callback.
package app.support;

import android.app.Activity;

import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.internal.FragmentWrapper;
import com.facebook.share.internal.ShareInternalUtility;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseShareDialog extends FacebookDialogBase {
    public final int requestCode;

    protected BaseShareDialog(Activity activity, int requestCode) {
        super(activity, requestCode);
        this.requestCode = requestCode;
    }

    protected BaseShareDialog(FragmentWrapper fragmentWrapper, int requestCode) {
        super(fragmentWrapper, requestCode);
        this.requestCode = requestCode;
    }

    public abstract boolean canShowNative();

    @Override
    protected void registerCallbackImpl(CallbackManagerImpl callbackManager, FacebookCallback callback) {
        ShareInternalUtility.registerSharerCallback(requestCode, callbackManager, callback);
    }

    /** The mode handlers' base, reachable from outside the dialog classes. */
    public abstract class ShareModeHandler extends ModeHandler {
    }
}
