// Stands in for the obfuscated com.facebook.internal.a1 of the Facebook SDK:
// FeatureManager.Callback (a = onCompleted).
package com.facebook.internal;

public interface a1 extends FeatureManager.Callback {
    void a(boolean enabled);

    @Override
    default void onCompleted(boolean enabled) {
        a(enabled);
    }
}
