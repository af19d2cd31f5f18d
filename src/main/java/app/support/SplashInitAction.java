/*
 * Kotlin zero-argument lambda that asks the splash activity to request the first permission in its
 * list.
 */
package app.support;

import com.valsanor.timewarp.ui.activity.SplashActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SplashInitAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    @Override
    public Unit invoke() {
        SplashActivity splashActivity = this.activity;
        // An empty permission list makes get(0) throw IndexOutOfBoundsException.
        splashActivity.requestPermission(splashActivity.getPermissionsToRequest().get(0));
        return Unit.INSTANCE;
    }

    public SplashInitAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
