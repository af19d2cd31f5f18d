// Stands in for the obfuscated com.facebook.internal.h1 of the Facebook SDK: FetchedAppSettings
// (b = nuxEnabled, a_4 = nuxContent).
package com.facebook.internal;

public final class h1 {
    public final boolean b;
    public final String a_4;

    public h1(FetchedAppSettings settings) {
        this.b = settings.getNuxEnabled();
        this.a_4 = settings.getNuxContent();
    }
}
