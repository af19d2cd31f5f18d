// Stands in for the obfuscated com.facebook.internal.x of the Facebook SDK: AppCall (a() = getCallId).
package com.facebook.internal;

import java.util.UUID;

public final class x {
    public final AppCall call;

    public x(AppCall call) {
        this.call = call;
    }

    public UUID a() {
        return call.getCallId();
    }
}
