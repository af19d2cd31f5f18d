// Alias of kotlinx.coroutines.internal.MainDispatcherLoader: dispatcher is the main-thread dispatcher.
package app.support;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class MainDispatchers {
    public static final MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;

    private MainDispatchers() {
    }
}
