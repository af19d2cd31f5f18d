/*
 * Turns an IBinder into the in-app review service interface, through a shared singleton instance.
 * A null binder gives null. A local object that already implements RemoteServiceInterface2 is
 * returned as is. Any other binder is wrapped in an InAppReviewServiceProxy.
 */
package app.support;

import android.os.IBinder;
import android.os.IInterface;

public final class InAppReviewServiceStub implements BinderConverter {
    public static final InAppReviewServiceStub instance = new InAppReviewServiceStub();

    @Override
    public final Object fromBinder(IBinder iBinder) {
        int defaultValue = ReviewServiceBinder.DEFAULT_VALUE;
        RemoteServiceInterface2 service;
        if (iBinder == null)
            service = null;
        else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
            if (!(iInterface instanceof RemoteServiceInterface2))
                service = new InAppReviewServiceProxy(iBinder);
            else
                service = (RemoteServiceInterface2) iInterface;
        }

        return service;
    }
}
