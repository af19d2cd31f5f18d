// Stands in for com.google.firebase.perf.session.gauges.GaugeManager (firebase-perf, not served):
// only the static int `a` (R8's name) that SchedulerProvider reads.
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    public static int a;
}
