// Alias of kotlinx.coroutines.Dispatchers (obfuscated name do4): a is the IO dispatcher.
package app.support;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class do4 {
    public static final CoroutineDispatcher a = Dispatchers.getIO();

    private do4() {
    }
}
