package app.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

/**
 * Result of one permission request of the home screen. Granted goes on to the next permission or
 * the camera; denied asks again while a rationale may be shown, else opens the app's settings.
 */
public final class PermissionResultListener implements ActivityResultCallback<Boolean> {
    public final TimewarpFragment fragment;

    public PermissionResultListener(TimewarpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (granted) {
            // The launcher counts as busy until this callback returns, so the next permission is
            // asked after it; asked from inside, its answer would never come back here.
            new Handler(Looper.getMainLooper()).post(this.fragment::proceedToFragment);
        } else {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, this.fragment.currentPermission)) {
                    this.fragment.requestPermission(activity, this.fragment.currentPermission);
                } else {
                    try {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
