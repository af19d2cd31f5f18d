// Alias of kotlinx.coroutines.Dispatchers: dispatcher is Dispatchers.Default.
package app.support;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatchers {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    private DefaultDispatchers() {
    }
}
