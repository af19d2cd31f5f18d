// Stands in for the obfuscated com.facebook.internal.e1 of the Facebook SDK:
// FeatureManager (a = checkFeature).
package com.facebook.internal;

public final class e1 {
    private e1() {
    }

    public static void a(FeatureManager.Feature feature, FeatureManager.Callback callback) {
        FeatureManager.checkFeature(feature, callback);
    }
}
