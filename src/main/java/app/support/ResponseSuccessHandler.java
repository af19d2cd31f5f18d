/*
 * Clears the given InstrumentData after a Graph API request, but only when the response has no
 * error and its JSON body has "success" set to true.
 */
package app.support;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseSuccessHandler implements GraphRequest.Callback {
    public final InstrumentData $instrumentData;

    public ResponseSuccessHandler(InstrumentData instrumentData) {
        this.$instrumentData = instrumentData;
    }

    @Override
    public final void onCompleted(GraphResponse networkResponse) {
        InstrumentData instrumentData = this.$instrumentData;
        Intrinsics.checkNotNullParameter(instrumentData, "$instrumentData");
        Intrinsics.checkNotNullParameter(networkResponse, "response");
        try {
            if (networkResponse.getError() == null) {
                JSONObject jSONObject = networkResponse.getJsonObject();
                // getBoolean throws JSONException if the key is missing or not a boolean; that is
                // caught below and the data is kept. A null body yields null, which also keeps the
                // data.
                Boolean valueOf = jSONObject == null ? null : Boolean.valueOf(jSONObject.getBoolean("success"));
                if (Intrinsics.areEqual(valueOf, Boolean.TRUE)) {
                    instrumentData.clear();
                }
            }
        } catch (JSONException unused) {
        }
    }
}
