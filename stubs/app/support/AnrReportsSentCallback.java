// Stands in for the Facebook SDK's ANRHandler send callback (package-private there): once the
// server answers success, the sent reports are cleared.
package app.support;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class AnrReportsSentCallback implements GraphRequest.Callback {
    private final List<InstrumentData> validReports;

    public AnrReportsSentCallback(List<InstrumentData> validReports) {
        this.validReports = validReports;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        try {
            JSONObject json = response.getJSONObject();
            if (response.getError() == null && json != null && json.getBoolean("success")) {
                for (InstrumentData report : validReports) {
                    report.clear();
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
