// Stands in for the obfuscated com.facebook.internal.a3 of the Facebook SDK: Utility
// (A = isDataProcessingRestricted, L = putNonEmptyString).
package com.facebook.internal;

import android.os.Bundle;

public final class a3 {
    private a3() {
    }

    public static boolean A() {
        return Utility.isDataProcessingRestricted();
    }

    public static void L(Bundle bundle, String key, String value) {
        Utility.putNonEmptyString(bundle, key, value);
    }
}
