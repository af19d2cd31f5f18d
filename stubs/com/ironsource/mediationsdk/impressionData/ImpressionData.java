// Stand-in for IronSource mediation SDK (com.ironsource.sdk:mediationsdk) ImpressionData, not served here: init completes, every load answers no fill, nothing shows.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
    private ImpressionData() {}

    public String getAdNetwork() { return null; }
    public String getAdUnit() { return null; }
    public String getInstanceName() { return null; }
    public Double getRevenue() { return null; }
}
