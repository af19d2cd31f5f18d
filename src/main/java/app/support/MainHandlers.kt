/*
 * Builds, once per process, a main-looper Handler that posts asynchronous messages and wraps it in
 * a MainPoster. If creation throws, the error goes to Numbers.handleError, and handler becomes
 * null unless the result is a MainPoster.
 */
package app.support

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

abstract class MainHandlers {

    companion object {

        internal val handler: MainPoster?

        init {
            val ref = try {
                MainPoster(createHandler(Looper.getMainLooper(), true), null, false)
            } catch (th: Throwable) {
                Numbers.handleError(th)
            }

            handler = if (ref is ErrorMarker) null else ref as? MainPoster
        }

        @Volatile
        private var choreographer: Choreographer? = null

        @VisibleForTesting
        @JvmStatic
        fun createHandler(
            looper: Looper,
            async: Boolean
        ): Handler {
            return if (async) {
                // From API 28 the createAsync factory is called by reflection; below that, the
                // hidden constructor that takes an async flag is tried.
                if (Build.VERSION.SDK_INT >= 28) {
                    val createAsync =
                        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    createAsync.invoke(null, looper) as Handler
                } else try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Only a missing constructor falls back to an ordinary synchronous Handler;
                    // any other reflection failure propagates to the caller.
                    Handler(looper)
                }
            } else {
                Handler(looper)
            }
        }
    }
}
