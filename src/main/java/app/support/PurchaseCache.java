/*
 * Keeps a map of product id to purchase data and signature, mirrored as one JSON object under
 * cacheKey in the billing preferences file. The constructor loads the stored object. put, remove
 * and clear change the map and then rewrite the whole object, so the stored copy follows each
 * change that alters the map.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The purchases of one kind (products or subscriptions) last reported by Google Play, by product
 * id. Kept in preferences so they are known at the next start before Google Play answers.
 */
public class PurchaseCache {
    public final SharedPreferences preferences;
    public final String cacheKey;
    public final HashMap<String, PurchaseInfo> data = new HashMap<>();

    public PurchaseCache(Context context, String cacheKey) {
        this.preferences = context.getSharedPreferences(BillingManager.PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.cacheKey = cacheKey;
        load();
    }

    private void load() {
        String stored = preferences.getString(cacheKey, null);
        if (stored == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(stored);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String productId = keys.next();
                JSONObject entry = json.getJSONObject(productId);
                // Each entry needs a "data" string. A missing signature is read as an empty string
                // through optString.
                data.put(productId, new PurchaseInfo(entry.getString("data"), entry.optString("signature")));
            }
        } catch (JSONException e) {
            // One malformed entry empties the whole map, so a partly read cache is never kept.
            data.clear();
        }
    }

    private void flush() {
        JSONObject json = new JSONObject();
        try {
            for (String productId : data.keySet()) {
                PurchaseInfo info = data.get(productId);
                JSONObject entry = new JSONObject();
                entry.put("data", info.responseData);
                entry.put("signature", info.signature);
                json.put(productId, entry);
            }
        } catch (JSONException e) {
            // If an entry cannot be encoded, nothing is written and the preferences keep their
            // previous value.
            return;
        }
        preferences.edit().putString(cacheKey, json.toString()).apply();
    }

    public boolean includesProduct(String productId) {
        return data.containsKey(productId);
    }

    public PurchaseInfo getDetails(String productId) {
        return data.get(productId);
    }

    public void put(String productId, String details, String signature) {
        // An id already present keeps its first details and signature. A later put with new data
        // is ignored and nothing is written.
        if (!data.containsKey(productId)) {
            data.put(productId, new PurchaseInfo(details, signature));
            flush();
        }
    }

    public void remove(String productId) {
        // Writes only when an entry was really removed.
        if (data.remove(productId) != null) {
            flush();
        }
    }

    public void clear() {
        data.clear();
        flush();
    }

    public List<String> getContents() {
        return new ArrayList<>(data.keySet());
    }
}
