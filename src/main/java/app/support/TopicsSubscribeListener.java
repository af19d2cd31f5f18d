/*
 * Success callback that receives a TopicsSubscriber and starts its topic sync, but only if the
 * held FirebaseMessaging instance has auto-init enabled.
 */
package app.support;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;

public final class TopicsSubscribeListener implements OnSuccessListener {

    public final FirebaseMessaging messaging;

    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging messaging = this.messaging;
        // The result must be a TopicsSubscriber; any other type throws ClassCastException.
        TopicsSubscriber subscriber = (TopicsSubscriber) result;
        if (messaging.isAutoInitEnabled()) {
            subscriber.startTopicsSyncIfNecessary();
        }
    }

    public TopicsSubscribeListener(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }
}
