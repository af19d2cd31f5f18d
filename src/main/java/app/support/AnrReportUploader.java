/*
 * Collects ANR report files from the instrument report directory and turns each into an
 * InstrumentData through FileSourceFactory. It keeps the valid ones and sorts them with
 * EntryComparator. Up to five are put into a JSON array and sent under "anr_reports".
 * AnrReportsSentCallback receives the whole sorted list. Any throwable goes to CrashShieldHandler
 * rather than to the caller.
 */
package app.support;

import com.facebook.internal.instrument.InstrumentData;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AnrReportUploader {
    public static final AnrReportUploader INSTANCE = new AnrReportUploader();
    public static final AtomicBoolean hasUploaded = new AtomicBoolean(false);

    @VisibleForTesting
    public static final void uploadAnrReports() {
        // Once CrashShieldHandler has flagged this class, the method does nothing; the catch below
        // reports failures to that same handler.
        if (CrashShieldHandler.isObjectCrashing(AnrReportUploader.class)) {
            return;
        }
        try {
            // Returns before touching the file system when data processing is restricted, so
            // nothing is read or sent.
            if (com.facebook.internal.Utility.isDataProcessingRestricted()) {
                return;
            }
            File reportDir = InstrumentUtility.getInstrumentReportDir();
            File[] reportFiles;
            // A missing directory, or a null result from listFiles (not a directory or an I/O
            // error), becomes an empty array. The rest then runs with zero reports and still calls
            // sendReports with an empty JSON array.
            if (reportDir == null) {
                reportFiles = new File[0];
            } else {
                reportFiles = reportDir.listFiles(AnrFileFilter.INSTANCE);
                if (reportFiles == null) {
                    reportFiles = new File[0];
                }
            }

            ArrayList reportsArray = new ArrayList(reportFiles.length);
            for (File file : reportFiles) {
                reportsArray.add(FileSourceFactory.createFileSource(file));
            }
            Collection destinatio = new ArrayList();
            for (Object element : reportsArray) {
                InstrumentData report = (InstrumentData) element;
                // Invalid reports are dropped before sorting, so they are neither sent nor passed
                // to the callback.
                if (report.isValid()) {
                    destinatio.add(element);
                }
            }
            // EntryComparator sets the order. With 8 valid reports, indexes 0 to 4 are put in the
            // JSON array, but the callback below is given all 8.
            List validReports = CollectionsKt.sortedWith(destinatio, EntryComparator.INSTANCE);
            JSONArray reportArray = new JSONArray();
            // Send at most the first five reports.
            Iterator it = ViewUtils.until(0, Math.min(validReports.size(), 5)).iterator();
            while (it.hasNext()) {
                reportArray.put(validReports.get(((IntIterator) it).nextInt()));
            }
            InstrumentUtility.sendReports("anr_reports", reportArray, new AnrReportsSentCallback(validReports));
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AnrReportUploader.class);
        }
    }
}
