/*
 * Binder proxy for the Play in-app review service, tied to that service's interface descriptor.
 */
package app.support;

import android.os.IBinder;

public final class InAppReviewServiceProxy extends BinderProxyBase implements RemoteServiceInterface2 {
    public InAppReviewServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }
}
