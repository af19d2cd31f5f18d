package app.support

import android.hardware.SensorManager
import androidx.annotation.RestrictTo
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ActivityLogger {
    @JvmField
    var sensorManager: SensorManager? = null

    @JvmField
    var eventSink: StringEventSink? = null

    @JvmField
    var sessionId: String? = null

    @JvmField
    @Volatile
    var isSending = false

    @JvmField
    val flushScheduler: FlushScheduler = FlushScheduler()

    @JvmField
    val pendingRequest = AtomicBoolean(true)

    @JvmField
    val activated = AtomicBoolean(false)

    /** Get current session id  */
    @JvmStatic
    fun getSessionId(): String? {
        // Once CrashShieldHandler marks this class as crashing, no id is created and null is returned.
        if (CrashShieldHandler.isObjectCrashing(ActivityLogger::class.java)) return null
        try {
            // Created lazily on first request and then reused for the lifetime of this object.
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString()
            }
            return sessionId as String
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, ActivityLogger::class.java)
            return null
        }
    }

    /**
     * Hands the command to the shared executor; only the first call does so.
     *
     * @param cmd  command passed to the task
     */
    fun sendEvent(cmd: String?) {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            // Nothing shown resets isSending, so every call after the first returns here and its
            // command is dropped.
            if (isSending) {
                return
            }
            // Set before execute, so even if the executor throws, later calls still return early.
            isSending = true

            FacebookSdk.getExecutor().execute(SendEventTask(cmd))
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return
        }

    }

}
