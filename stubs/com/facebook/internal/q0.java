// Stands in for the obfuscated com.facebook.internal.q0 of the Facebook SDK:
// DialogPresenter.ParameterProvider (a() = getParameters, b() = getLegacyParameters).
package com.facebook.internal;

import android.os.Bundle;

public interface q0 extends DialogPresenter.ParameterProvider {
    Bundle a();

    Bundle b();

    @Override
    default Bundle getParameters() {
        return a();
    }

    @Override
    default Bundle getLegacyParameters() {
        return b();
    }
}
