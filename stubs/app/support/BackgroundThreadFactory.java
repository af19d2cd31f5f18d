// Stands in for transport-runtime's thread factory of its single background executor (only the
// shared instance SingleThreadExecutorProvider uses); hands on to the JDK's default thread factory.
package app.support;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory {
    public static final ThreadFactory INSTANCE = Executors.defaultThreadFactory();

    private BackgroundThreadFactory() {
    }
}
