package app.support;

import com.valsanor.timewarp.ui.activity.SplashActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SplashInitAction extends LambdaBase implements Function0 {
    public final SplashActivity activity;

    @Override
    public Object invoke() {
        SplashActivity splashActivity = this.activity;
        splashActivity.requestPermission(splashActivity.permissionsToRequest.get(0));
        return Unit.INSTANCE;
    }

    public SplashInitAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
