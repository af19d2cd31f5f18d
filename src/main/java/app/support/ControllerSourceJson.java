/*
 * Builds a JSON object holding the given controller's source strategy and source code, reading
 * both values once, when the object is constructed.
 */
package app.support;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControllerSourceJson extends JSONObject {
    public com.ironsource.sdk.controller.f controller;

    public ControllerSourceJson(com.ironsource.sdk.controller.f controller) throws JSONException {
        super();
        this.controller = controller;

        // putOpt skips a null value, so either key can be missing from the JSON.
        this.putOpt("controllerSourceStrategy", this.controller.a_5);
        this.putOpt("controllerSourceCode", this.controller.a_4.a_4);
    }
}
