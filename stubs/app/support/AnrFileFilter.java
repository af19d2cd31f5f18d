// Stands in for the Facebook SDK's ANR report file filter (InstrumentUtility's listAnrReportFiles
// lambda, package-private there): accepts anr_log_<digits>.json.
package app.support;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class AnrFileFilter implements FilenameFilter {
    public static final AnrFileFilter INSTANCE = new AnrFileFilter();

    private static final Pattern NAME = Pattern.compile("^" + InstrumentUtility.ANR_REPORT_PREFIX + "[0-9]+.json$");

    @Override
    public boolean accept(File dir, String name) {
        return NAME.matcher(name).matches();
    }
}
