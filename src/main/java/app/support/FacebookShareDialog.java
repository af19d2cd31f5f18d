/*
 * Configures a share dialog with a single mode for link content. Native presentation is turned
 * off, the only mode handler is a ShareBuilderHolder, and ShareLinkContent or any subclass maps to
 * the message-dialog feature. Each constructor registers its request code with
 * ShareCallbackRegistry after the base class is set up.
 */
package app.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.FragmentWrapper;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link BaseShareDialog} that is capable of sharing
 * {@link ShareLinkContent}.
 */
public final class FacebookShareDialog extends BaseShareDialog {

  @Override
  public boolean canShowNative() {
    // Always false, so no native dialog path is offered.
    return false;
  }

  @Override
  public com.facebook.internal.AppCall createBaseAppCall() {
    // The AppCall is keyed by this dialog's request code, which is how results are matched back to
    // it.
    return new com.facebook.internal.AppCall(
        this.requestCode);
  }

  @Override
  public List<com.facebook.internal.FacebookDialogBase<ShareContent<?, ?>, ?>.ModeHandler>
      getOrderedModeHandlers() {
    ArrayList list = new ArrayList<>();
    // Handlers are tried in list order; with one entry, it is the only choice.
    list.add(new ShareBuilderHolder(this, null));
    return list;
  }

  public static com.facebook.internal.DialogFeature getModeForContent(
      final Class<? extends ShareContent> cls) {
    // isAssignableFrom also accepts subclasses of ShareLinkContent; any other content type yields
    // null.
    if (ShareLinkContent.class.isAssignableFrom(cls)) {
      return ShareDialogFeature.MESSAGE_DIALOG;
    }
    return null;
  }

  public FacebookShareDialog(final Activity activity, final int n) {
    super(activity, n);
    ShareCallbackRegistry.register(n);
  }

  public FacebookShareDialog(final Fragment fragment, final int n) {
    // Support-library fragments are wrapped in FragmentWrapper so the base class treats both
    // fragment kinds alike.
    super(new FragmentWrapper(fragment), n);
    ShareCallbackRegistry.register(n);
  }

  public FacebookShareDialog(final android.app.Fragment fragment, final int n) {
    super(new FragmentWrapper(fragment), n);
    ShareCallbackRegistry.register(n);
  }

  static {
    // The result is discarded; the call only computes the request code when the class loads.
    CallbackManagerImpl.RequestCodeOffset.Message.toRequestCode();
  }
}
