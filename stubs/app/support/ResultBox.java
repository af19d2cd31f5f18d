// Alias of the Kotlin runtime class kotlin.Result, for the boxed result a coroutine body receives.
package app.support;

import kotlin.Result;

public final class ResultBox {
    private ResultBox() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
