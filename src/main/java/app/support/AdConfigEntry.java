/*
 * Plain mutable record for one ad setting; the constructor fills all five public fields, and
 * priority is a boxed Integer, so it may be null.
 */
package app.support;

public class AdConfigEntry {
    public String adType;
    public String id;
    public String label;
    public String network;
    public Integer priority;

    public AdConfigEntry(String id, String label, String network, String adType, Integer priority) {
        this.id = id;
        this.label = label;
        this.network = network;
        this.adType = adType;
        this.priority = priority;
    }
}
