// Stands in for the obfuscated com.facebook.internal.s0 of the Facebook SDK:
// DialogPresenter (a = canPresentNativeDialogWithFeature).
package com.facebook.internal;

public final class s0 {
    private s0() {
    }

    public static boolean a(DialogFeature feature) {
        return DialogPresenter.canPresentNativeDialogWithFeature(feature);
    }
}
