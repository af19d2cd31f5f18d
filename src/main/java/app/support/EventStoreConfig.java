/*
 * Immutable settings for an event store: a storage cap in bytes, a load batch size, a
 * critical-section timeout in milliseconds, a clean-up age and a per-row blob size limit. DEFAULT
 * is assembled once at class load through EventStoreConfigBuilder. equals, hashCode and toString
 * all cover exactly these five fields, so two configs with the same values compare and hash alike.
 */
package app.support;

public final class EventStoreConfig {
    public static final EventStoreConfig DEFAULT;

    /**
     * 最大存储容量（字节）
     */
    public final long maxStorageSizeInBytes;

    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    static {
        EventStoreConfigBuilder builder = new EventStoreConfigBuilder();
        // 10485760 is 10 × 1024 × 1024, so the default cap is 10 MiB.
        builder.maxStorageSizeInBytes = 10485760L;
        builder.loadBatchSize = 200;
        builder.criticalSectionEnterTimeoutMs = 10000;
        builder.eventCleanUpAge = 604800000L;
        // 81920 is 80 × 1024 bytes per row.
        builder.maxBlobByteSizePerRow = 81920;
        DEFAULT = builder.build();
    }

    /**
     * The marker argument is neither stored nor read.
     */
    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow, ConfigMarker marker) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig config = (EventStoreConfig) obj;
            return this.maxStorageSizeInBytes == config.maxStorageSizeInBytes &&
                    this.loadBatchSize == config.loadBatchSize &&
                    this.criticalSectionEnterTimeoutMs == config.criticalSectionEnterTimeoutMs &&
                    this.eventCleanUpAge == config.eventCleanUpAge &&
                    this.maxBlobByteSizePerRow == config.maxBlobByteSizePerRow;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        long j = this.maxStorageSizeInBytes;
        int i = this.loadBatchSize;
        // Each field is XORed into the running value, which is then multiplied by 1000003. A long
        // is first folded to an int by XORing its high 32 bits into its low 32; for
        // maxStorageSizeInBytes 10485760 the high half is 0, so the fold gives 10485760.
        int hash = ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ i) * 1000003) ^ this.criticalSectionEnterTimeoutMs;
        long j2 = this.eventCleanUpAge;
        return ((hash * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003 ^ this.maxBlobByteSizePerRow;
    }

    @Override // java.lang.Object
    public String toString() {
        return "EventStoreConfig{maxStorageSizeInBytes=" + this.maxStorageSizeInBytes + ", loadBatchSize=" + this.loadBatchSize + ", criticalSectionEnterTimeoutMs=" + this.criticalSectionEnterTimeoutMs + ", eventCleanUpAge=" + this.eventCleanUpAge + ", maxBlobByteSizePerRow=" + this.maxBlobByteSizePerRow + "}";
    }
}
