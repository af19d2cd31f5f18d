// Stands in for the obfuscated com.facebook.internal.c1 of the Facebook SDK: FeatureManager.Feature.
package com.facebook.internal;

public final class c1 {
    public static final FeatureManager.Feature CodelessEvents = FeatureManager.Feature.CodelessEvents;

    private c1() {
    }
}
