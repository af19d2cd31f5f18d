// Stands in for transport-runtime's AutoValue_TransportContext.Builder (package-private there):
// collects backend, extras and priority and builds the EncodedKeyValue copy.
package app.support;

public final class TransportContextBuilder extends TransportContext.Builder {
    private String backendName;
    public byte[] bytes;
    private TaskPriority priority;

    @Override
    public TransportContext build() {
        return new EncodedKeyValue(backendName, bytes, priority, null);
    }

    @Override
    public TransportContext.Builder setBackend(String backendName) {
        this.backendName = backendName;
        return this;
    }

    @Override
    public TransportContext.Builder setPriority(TaskPriority priority) {
        this.priority = priority;
        return this;
    }
}
