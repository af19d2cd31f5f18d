/*
 * A zero-argument Kotlin function object, shared through INSTANCE, that builds a new Handler bound
 * to the main thread's Looper each time it is invoked.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda implements Function0 {
    public final static MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public MainHandlerProvider() {
        // The 0 is the lambda's arity, matching the no-argument Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
