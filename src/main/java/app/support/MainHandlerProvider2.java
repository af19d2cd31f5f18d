/*
 * Zero-argument function that creates a new Handler bound to the main Looper on each invoke.
 * INSTANCE is the shared instance to use.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider2 extends Lambda implements Function0 {
    public static final MainHandlerProvider2 INSTANCE = new MainHandlerProvider2();

    @Override
    public Object invoke() {
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerProvider2() {
        super(0);
    }
}
