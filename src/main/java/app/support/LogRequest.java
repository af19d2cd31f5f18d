/*
 * Value object describing a log upload request for the datatransport CCT backend. It holds
 * wall-clock and uptime timestamps, client info, a numeric or named log source, the events and a
 * QoS tier. equals, hashCode and toString each cover all seven fields, treating every reference
 * field null-safely.
 */
package app.support;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.List;

public final class LogRequest extends BaseLogRequest {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final List<LogEvent> logEvents;
    public final QosTier qosTier;

    /**
     * Only the two timestamps are primitives; every reference field may be null and is stored as
     * given, while the ConstructorMarker argument is not kept.
     */
    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, List logEvents, QosTier qosTier, ConstructorMarker marker) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseLogRequest)) {
            return false;
        }
        LogRequest other = (LogRequest) obj;
        // The timestamps are compared with ==, and each reference field is equal only if both
        // sides are null or equals holds; the QoS tier is checked last below.
        if (this.requestTimeMs == other.requestTimeMs && this.requestUptimeMs == other.requestUptimeMs
                && (this.clientInfo == null ? other.clientInfo == null : this.clientInfo.equals(other.clientInfo))
                && (this.logSource == null ? other.logSource == null : this.logSource.equals(other.logSource))
                && (this.logSourceName == null ? other.logSourceName == null : this.logSourceName.equals(other.logSourceName))
                && (this.logEvents == null ? other.logEvents == null : this.logEvents.equals(other.logEvents))) {
            QosTier qosTier = this.qosTier;
            QosTier otherQosTier = other.qosTier;
            if (qosTier == null) {
                if (otherQosTier == null) {
                    return true;
                }
            } else if (qosTier.equals(otherQosTier)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        // Each field is folded in by XOR and then multiplied by 1000003, with null fields
        // contributing 0. A long is reduced to an int as j ^ (j >>> 32); for example, j =
        // 0x1_00000005 gives 5 ^ 1 = 4.
        int hashCode = (((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ (this.clientInfo == null ? 0 : this.clientInfo.hashCode())) * 1000003) ^ (this.logSource == null ? 0 : this.logSource.hashCode())) * 1000003;
        String str = this.logSourceName;
        int i = 0;
        int hashCode2 = (((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ (this.logEvents == null ? 0 : this.logEvents.hashCode())) * 1000003;
        QosTier qosTier = this.qosTier;
        if (qosTier != null) {
            i = qosTier.hashCode();
        }
        // Because equal objects hash the same seven fields the same way, this stays consistent
        // with equals.
        return hashCode2 ^ i;
    }

    public final String toString() {
        // 218 is only an initial capacity hint; longer output grows the builder.
        StringBuilder sb = new StringBuilder(218);
        sb.append("LogRequest{");
        sb.append("requestTimeMs=");
        sb.append(this.requestTimeMs);
        sb.append(", requestUptimeMs=");
        sb.append(this.requestUptimeMs);
        sb.append(", clientInfo=");
        sb.append(this.clientInfo);
        sb.append(", logSource=");
        sb.append(this.logSource);
        sb.append(", logSourceName=");
        sb.append(this.logSourceName);
        sb.append(", logEvents=");
        sb.append(this.logEvents);
        sb.append(", qosTier=");
        sb.append(this.qosTier);
        sb.append("}");
        return sb.toString();
    }
}
