/*
 * Dialog button handler that asks the system for the fragment's current permission and then
 * dismisses the dialog.
 */
package app.support;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final TrendingVideoFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        TrendingVideoFragment trendingVideoFragment = this.owner;
        int i = TrendingVideoFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(trendingVideoFragment, "this$0");
        // The system reports the outcome to the activity's permission result callback under
        // request code 12345, which is how that callback tells this request apart.
        ActivityCompat.requestPermissions(activity, new String[]{trendingVideoFragment.currentPermission}, 12345);
        dialog.dismiss();
    }

    public PermissionRequestClickListener(Activity activity, TrendingVideoFragment owner) {
        this.activity = activity;
        this.owner = owner;
    }
}
