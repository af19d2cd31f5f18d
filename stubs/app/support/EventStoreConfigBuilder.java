// Stands in for transport-runtime's AutoValue_EventStoreConfig.Builder (package-private there):
// the five limits the EventStoreConfig copy sets, built into an EventStoreConfig.
package app.support;

public final class EventStoreConfigBuilder {
    public Long maxStorageSizeInBytes;
    public Integer loadBatchSize;
    public Integer criticalSectionEnterTimeoutMs;
    public Long eventCleanUpAge;
    public Integer maxBlobByteSizePerRow;

    public EventStoreConfig build() {
        return new EventStoreConfig(maxStorageSizeInBytes, loadBatchSize, criticalSectionEnterTimeoutMs, eventCleanUpAge, maxBlobByteSizePerRow, null);
    }
}
