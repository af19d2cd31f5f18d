// Alias of kotlinx.coroutines.BuildersKt: launch in its "$default" form (bit 1 of defaults takes
// the default context, bit 2 the default start).
package app.support;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineLaunchers {
    private CoroutineLaunchers() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults, Object unused) {
        return qp2.k1(scope, context, start, block, defaults, unused);
    }
}
