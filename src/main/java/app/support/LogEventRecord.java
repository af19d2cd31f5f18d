/*
 * Value record for a logged event. Seven fields take part in equality, hashing and the text form,
 * and the byte array is compared by content.
 */
package app.support;

import java.util.Arrays;

public final class LogEventRecord extends BaseAdsModel {

    public final long eventTimeMs;

    public final Integer eventCode;

    public final long eventUptimeMs;

    public final byte[] sourceExtension;

    public final String sourceExtensionJsonProto3;

    public final long timezoneOffsetSeconds;

    public final EmptyBaseClass networkConnectionInfo;

    /**
     * The baseIncAdsModel argument is accepted but not stored, so it never affects equality or
     * hashing.
     */
    public LogEventRecord(long eventTimeMs, Integer eventCode,
            long eventUptimeMs, byte[] sourceExtension,
            String sourceExtensionJsonProto3,
            long timezoneOffsetSeconds,
            EmptyBaseClass networkConnectionInfo,
            BaseModel baseIncAdsModel) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; each nullable
     * field counts as equal when both sides are null.
     */
    @Override
    public boolean equals(Object baseModel) {
        if (baseModel == this) {
            return true;
        }
        if (baseModel instanceof LogEventRecord) {
            LogEventRecord other = (LogEventRecord) baseModel;
            if (this.eventTimeMs == other.eventTimeMs) {
                Integer eventCode2 = this.eventCode;
                if (eventCode2 != null ? eventCode2.equals(other.eventCode) :
                        other.eventCode == null) {
                    if (this.eventUptimeMs == other.eventUptimeMs) {
                        // Arrays.equals compares bytes by content, so two records holding
                        // different arrays with the same bytes still count as equal.
                        if (Arrays.equals(this.sourceExtension, other.sourceExtension)) {
                            String sourceExtensionJsonProto31 = this.sourceExtensionJsonProto3;
                            if (sourceExtensionJsonProto31 != null ? sourceExtensionJsonProto31.equals(
                                    other.sourceExtensionJsonProto3)
                                    :
                                    other.sourceExtensionJsonProto3 == null) {
                                if (this.timezoneOffsetSeconds
                                        == other.timezoneOffsetSeconds) {
                                    EmptyBaseClass networkConnectionInfo1 =
                                            this.networkConnectionInfo;
                                    if (networkConnectionInfo1 != null ?
                                            networkConnectionInfo1.equals(
                                                    other.networkConnectionInfo)
                                            :
                                            other.networkConnectionInfo == null) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step XORs the running value with a field hash and multiplies by 1000003. Long
        // values are folded to int as high bits XOR low bits. For example, eventTimeMs of 1 folds
        // to 1, and 1 XOR 1000003 gives 1000002 before the multiply.
        long h = this.eventTimeMs;
        int h2 =
                (((int) (h ^ (h >>> 32))) ^ 1000003) * 1000003 ^
                        (this.eventCode == null ? 0 : this.eventCode.hashCode());
        long h3 = this.eventUptimeMs;
        int h4 = (((h2 * 1000003) ^ ((int) (h3 ^ (h3 >>> 32)))) * 1000003) ^
                Arrays.hashCode(this.sourceExtension);
        String str = this.sourceExtensionJsonProto3;
        // h is reused here to hold the timezone offset for folding.
        h = this.timezoneOffsetSeconds;
        int hashCode4 = (((h4 * 1000003) ^ (str == null ? 0 : str.hashCode())) * 1000003)
                ^ ((int) (h ^ (h >>> 32)));
        EmptyBaseClass networkConnectionInfo1 = this.networkConnectionInfo;
        // Null fields contribute 0, and the same seven fields as in equals are hashed, so equal
        // records get equal hashes.
        return hashCode4 * 1000003 ^ (networkConnectionInfo1 != null ?
                networkConnectionInfo1.hashCode() :
                0);
    }

    @Override
    public String toString() {
        // The output starts with the label "LogEvent{" and prints the byte array element by
        // element.
        return TextHelper.newBuilderFrom("LogEvent{eventTimeMs=")
                .append(this.eventTimeMs).append(", eventCode=")
                .append(this.eventCode).append(", eventUptimeMs=")
                .append(this.eventUptimeMs).append(", sourceExtension=")
                .append(Arrays.toString(this.sourceExtension))
                .append(", sourceExtensionJsonProto3=").append(this.sourceExtensionJsonProto3)
                .append(", timezoneOffsetSeconds=").append(this.timezoneOffsetSeconds)
                .append(", networkConnectionInfo=").append(this.networkConnectionInfo)
                .append("}").toString();
    }

}
