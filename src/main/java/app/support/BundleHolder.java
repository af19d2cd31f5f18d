/*
 * Holds one Bundle, created empty together with the instance.
 */
package app.support;

import android.os.Bundle;

public final class BundleHolder {
    public final Bundle bundle = new Bundle();
}
