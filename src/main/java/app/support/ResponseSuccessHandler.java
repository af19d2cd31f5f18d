package app.support;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseSuccessHandler implements app.support.ResponseCallback {
    public final app.support.InstrumentData $instrumentData;

    public ResponseSuccessHandler(app.support.InstrumentData instrumentData) {
        this.$instrumentData = instrumentData;
    }

    @Override
    public final void onResponse(NetworkResponse networkResponse) {
        app.support.InstrumentData instrumentData = this.$instrumentData;
        Intrinsics.checkNotNullParameter(instrumentData, "$instrumentData");
        Intrinsics.checkNotNullParameter(networkResponse, "response");
        // Only a response with no error and a JSON body whose "success" is true logs the id. A
        // missing or non-boolean "success" key makes getBoolean throw JSONException, which is
        // ignored.
        try {
            if (networkResponse.error == null) {
                JSONObject jSONObject = networkResponse.json;
                Boolean valueOf = jSONObject == null ? null : Boolean.valueOf(jSONObject.getBoolean("success"));
                if (Intrinsics.areEqual(valueOf, Boolean.TRUE)) {
                    InstrumentLogger.log(instrumentData.id);
                }
            }
        } catch (JSONException unused) {
        }
    }
}
