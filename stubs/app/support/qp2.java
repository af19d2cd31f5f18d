// Alias of kotlinx.coroutines and Kotlin runtime entry points (obfuscated name qp2):
// k1 = BuildersKt.launch in its "$default" form (mask bit 1: default context, bit 2: default start),
// m2 = ResultKt.throwOnFailure, n1 = LazyKt.lazy.
package app.support;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class qp2 {
    private qp2() {
    }

    public static Job k1(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults, Object unused) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static void m2(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T> Lazy<T> n1(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
