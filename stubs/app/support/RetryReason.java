// Stands in for transport-runtime's LogEventDropped.Reason under the name the copies use; each
// constant hands on the served reason's wire number.
package app.support;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.proto.ProtoEnum;

public enum RetryReason implements ProtoEnum {
    MESSAGE_TOO_OLD(LogEventDropped.Reason.MESSAGE_TOO_OLD),
    MAX_RETRIES_REACHED(LogEventDropped.Reason.MAX_RETRIES_REACHED);

    private final LogEventDropped.Reason reason;

    RetryReason(LogEventDropped.Reason reason) {
        this.reason = reason;
    }

    @Override
    public int getNumber() {
        return reason.getNumber();
    }
}
