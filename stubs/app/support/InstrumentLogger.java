// Stands in for com.facebook.internal.instrument.InstrumentUtility under the name the ANR copies
// use; each member hands on to the served one.
package app.support;

import com.facebook.GraphRequest;
import com.facebook.internal.instrument.InstrumentUtility;

import org.json.JSONArray;

import java.io.File;

public final class InstrumentLogger {
    private InstrumentLogger() {
    }

    public static File getReportDirectory() {
        return InstrumentUtility.getInstrumentReportDir();
    }

    public static boolean isBlocked(Thread thread) {
        return InstrumentUtility.isSDKRelatedThread(thread);
    }

    public static void sendReports(String key, JSONArray reports, GraphRequest.Callback callback) {
        InstrumentUtility.sendReports(key, reports, callback);
    }
}
