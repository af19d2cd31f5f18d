/*
 * A task continuation that, once the task yielding a TopicsSubscriber succeeds, unsubscribes that
 * subscriber from the stored topic. It returns the unsubscribe task, so a chained task completes
 * only when the unsubscribe does.
 */
package app.support;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;

public final class TopicUnsubscribeContinuation implements SuccessContinuation {
    public final String topic;

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        String str = this.topic;
        TopicsSubscriber topicsSubscriber = (TopicsSubscriber) obj;
        String str2 = FirebaseMessaging.TAG;
        return topicsSubscriber.unsubscribeFromTopic(str);
    }

    public TopicUnsubscribeContinuation(String str) {
        this.topic = str;
    }
}
