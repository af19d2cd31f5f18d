/*
 * Process-wide transport runtime. initialize builds one RuntimeComponent, getInstance asks that
 * component's provider for the runtime, and createTransport turns a CctEndpoint into a
 * RuntimeTransport with backend "cct", its encodings and optional extras bytes. The constructor
 * hands a TaskRunnable to the work initializer's executor as soon as the runtime is built.
 */
package app.support;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public class CctTransportRuntime implements EmptyMarkerAlt{
    public final Clock eventStore;
    public final Clock clock;
    public final SessionMarker scheduler;
    public final UploadHandler uploader;

    public CctTransportRuntime(
            Clock eventStore,
            Clock clock,
            SessionMarker scheduler,
            UploadHandler uploader,
            TaskDependencies workInitializer) {
        this.eventStore = eventStore;
        this.clock = clock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        workInitializer.executor.execute(
                new TaskRunnable(workInitializer));
    }

    /**
     * Volatile so the unlocked null checks in initialize and getInstance see a fully built
     * component.
     */
    public static volatile RuntimeComponent runtimeInstance;

    /**
     * Throws until initialize has run. Each call asks the component's provider, so whether the
     * same runtime comes back depends on that provider.
     */
    public static CctTransportRuntime getInstance() {
        RuntimeComponent instance = runtimeInstance;
        if (instance == null) {
            throw new  IllegalStateException("Not initialized!");
        }

        return instance.runtimeProvider.get();
    }

    public static void initialize(Context applicationContext) {
        if (runtimeInstance == null) {
            // Double-checked locking: the second null check inside the lock stops two threads from
            // both building a component.
            synchronized (CctTransportRuntime.class) {
                if (runtimeInstance == null) {
                    Objects.requireNonNull(applicationContext);
                    runtimeInstance = new RuntimeComponent(applicationContext, null);
                }
            }
        }
    }


    public EmptyMarker createTransport(MarkerInterface2 transportName) {
        Set<PayloadEncoding> encodings;
        // The parameter is already typed MarkerInterface2, so this test is false only for null,
        // and a null then throws at the requireNonNull below; any other name must be a CctEndpoint
        // or the cast throws.
        if (transportName instanceof MarkerInterface2) {
            Objects.requireNonNull((CctEndpoint) transportName);
            encodings = Collections.unmodifiableSet(CctEndpoint.supportedEncodings);
        } else {
            encodings = Collections.singleton(new PayloadEncoding("proto"));
        }

        TransportInfo.Builder contextBuilder = TransportInfo.builder();
        Objects.requireNonNull(transportName);
        contextBuilder.setBackendName("cct");
        CctEndpoint destination = (CctEndpoint) transportName;
        String apiKey = destination.apiKey;
        // Extras are null only when both apiKey and endpoint are null. Otherwise "1$", the
        // endpoint, a backslash and the key (empty if null) are joined as UTF-8, e.g. endpoint "e"
        // with no key gives "1$e\"; a null endpoint with a key prints as "null".
        byte[] extras = apiKey == null && destination.endpoint == null ? null
                : String.format("%s%s%s%s", "1$", destination.endpoint, "\\", apiKey == null ? "" : apiKey).getBytes(Charset.forName("UTF-8"));
        // The builder is cast to its concrete type so extras can be set on its field before build.
        TransportInfoBuilder builderImpl = (TransportInfoBuilder) contextBuilder;
        builderImpl.extras = extras;
        TransportInfo transportInfo = builderImpl.build();
        return new RuntimeTransport(encodings, transportInfo, this);
    }
}
