// Stands in for the obfuscated com.facebook.internal.p0 of the Facebook SDK:
// DialogFeature (a() = getMinVersion, b() = getAction).
package com.facebook.internal;

public interface p0 extends DialogFeature {
    int a();

    String b();

    @Override
    default int getMinVersion() {
        return a();
    }

    @Override
    default String getAction() {
        return b();
    }
}
