/*
 * Checks whether this app's own process is listed by ActivityManager as not responding and, if so,
 * saves the main thread's current stack as instrument data. The stack is turned into a JSON array
 * of frame strings, and the static lastReportedStack holds the last saved array so that the same
 * stack seen on a later call is not saved twice. A report is saved only when InstrumentUtility
 * treats the main thread as SDK-related. The scheduler and pollTask fields are created when the
 * class loads but are not read by detectAnr.
 */
package app.support;

import com.facebook.internal.instrument.InstrumentData;
import android.app.ActivityManager;
import android.os.Looper;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import kotlin.jvm.internal.Intrinsics;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class AnrDetector {
	public static final AnrDetector INSTANCE = null;
	/**
	 * Read once when the class loads and then compared with the uid of each error entry.
	 */
	public static final int appUid = android.os.Process.myUid();
	public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Shared across calls. It changes only after a save, so a stack that is rejected as not
	 * SDK-related can still be saved on a later call if it becomes eligible.
	 */
	public static String lastReportedStack = "";
	public static final Runnable pollTask = AnrPollRunnable.INSTANCE;

	@VisibleForTesting
	public static final void detectAnr(ActivityManager mActivityManager) {
		// When CrashShieldHandler has disabled this class, the check returns at once.
		if (CrashShieldHandler.isObjectCrashing(AnrDetector.class)) {
			return;
		}
		// Any failure, including one thrown while reporting, goes to CrashShieldHandler instead of
		// reaching the caller.
		try {
			Iterable processesInErrorState = mActivityManager.getProcessesInErrorState();
			if (processesInErrorState != null) {
				for (ActivityManager.ProcessErrorStateInfo errState : (Iterable<ActivityManager.ProcessErrorStateInfo>) processesInErrorState) {
					// Only a "not responding" state reported for this app's own process is handled.
					if (errState.condition == 2 && errState.uid == appUid) {
						// The main thread is sampled when this check runs, so the frames show
						// where it is now, not where it was when the stall began.
						Thread mainThread = Looper.getMainLooper().getThread();
						Intrinsics.checkNotNullExpressionValue(mainThread, "getMainLooper().thread");
						Intrinsics.checkNotNullParameter(mainThread, "thread");
						StackTraceElement[] stackTrace = mainThread.getStackTrace();
						JSONArray stackArray = new JSONArray();
						Intrinsics.checkNotNullExpressionValue(stackTrace, "stackTrace");
						for (StackTraceElement stackTraceElement : stackTrace) {
							stackArray.put(stackTraceElement.toString());
						}
						String stackJson = stackArray.toString();
						// Comparing the JSON strings removes repeats: if the main thread is still
						// blocked at the same frames on the next call, the same string is built
						// and nothing new is saved.
						if (!Intrinsics.areEqual(stackJson, lastReportedStack) && InstrumentUtility.isSDKRelatedThread(mainThread)) {
							lastReportedStack = stackJson;
							String shortMsg = errState.shortMsg;
							// The error entry's short message becomes the report message and the
							// JSON array becomes its stack.
							InstrumentData.Builder.build(shortMsg, stackJson).save();
						}
					}
				}
			}
		} catch (Throwable throwable) {
			CrashShieldHandler.handleThrowable(throwable, AnrDetector.class);
		}
	}
}
