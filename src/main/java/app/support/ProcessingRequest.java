package app.support;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable record describing one processing request: its use case, asset URI, label, priority and
 * weights, plus a cache file, loader and completion callback that the constructor leaves null.
 */
public final class ProcessingRequest {
    public File cacheFile;
    public String label;
    public ProcessingLoader loader;
    public Runnable onComplete;
    public int priority;
    public String useCase;
    public String assetUri;
    public float[] weights;

    public ProcessingRequest(String useCase, String assetUri, String label, int priority, float[] weights) {
        // Only useCase and assetUri are null-checked; label and weights are stored as given.
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(assetUri, "assetUri");
        this.useCase = useCase;
        this.assetUri = assetUri;
        this.label = label;
        this.priority = priority;
        this.weights = weights;
    }
}
