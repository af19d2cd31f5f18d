// Stand-in for Google Mobile Ads SDK (com.google.android.gms:play-services-ads) InitializationStatus: no ad service here; loads answer no fill.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() { return Collections.emptyMap(); }
}
