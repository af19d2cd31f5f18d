// Stand-in for the obfuscated immutable list of later Play Billing versions (zzu.zzl() is its empty
// list); billing 4.0.0, the served version, has no such class.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    public static <E> List<E> zzl() {
        return Collections.emptyList();
    }
}
