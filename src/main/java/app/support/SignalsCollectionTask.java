/*
 * Gathers cached ad query strings into a JSON object keyed by ad unit id and reports the result to
 * the SignalsHandler. It reads QueryInfoSignalCollector's static query cache; the collector passed
 * to the constructor is not stored.
 */
package app.support;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignalsCollectionTask implements Runnable {
  public SignalsHandler signalsHandler;

  public SignalsCollectionTask(QueryInfoSignalCollector signalCollector, SignalsHandler
      signalsHandler) {
    this.signalsHandler = signalsHandler;
  }

  @Override
  public void run() {
    HashMap<String, String> hashMap = new HashMap();
    String errorMessage = null;

    // Entries with no QueryInfo map to null. If two entries share an ad unit id, the later one in
    // iteration order wins. errorMessage keeps the last non-null error seen.
    for (Map.Entry<String, AdQueryHolder> entry : QueryInfoSignalCollector.queryCache.providers.entrySet()) {
      AdQueryHolder adInfo = entry.getValue();
      QueryInfo queryInfo = adInfo.queryInfo;
      hashMap.put(adInfo.adUnitId, queryInfo != null ? queryInfo
          .getQuery() : null);
      if (adInfo.errorMessage != null) {
        errorMessage = adInfo.errorMessage;
      }
    }

    // Any cached entry makes the map non-empty, so the JSON is reported even when some entries
    // carried errors.
    if (hashMap.size() > 0) {
      JSONObject jsonObject = new JSONObject(hashMap);
      signalsHandler.onSignalsCollected(jsonObject.toString());
    } else if (errorMessage == null) {
      // With an empty cache, the handler receives an empty string.
      signalsHandler.onSignalsCollected("");
    } else {
      signalsHandler.onSignalsCollectionFailed(errorMessage);
    }
  }
}
