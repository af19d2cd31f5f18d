/*
 * Click handler on the camera fragment that moves to the timewarp tab. It builds a
 * TimewarpFragment with position 1, runs pending fragment transactions and pops the back stack to
 * the entry named after TimewarpFragment's class. If that throws, the new fragment goes to a
 * DelayedFragmentRunnable posted on the main looper after 500 ms. It then broadcasts
 * action.change.tab with position 1.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class TabChangeClickListener implements View.OnClickListener {

    public final CameraFragment fragment;

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragmentThis = this.fragment;
        int defaultMode = CameraFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(cameraFragmentThis, "this$0");
        Context context = cameraFragmentThis.getContext();
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        final Fragment timewarpFragment = new TimewarpFragment();
        timewarpFragment.setArguments(bundle);
        FragmentActivity activity = cameraFragmentThis.getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            try {
                // Pending transactions are run first so that the pop works on the current back
                // stack.
                baseActivity.getSupportFragmentManager().executePendingTransactions();
                FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
                Class<?> tClass = timewarpFragment.getClass();
                // Flag 0 removes only the entries above the one with this name and keeps that
                // entry on top.
                fragmentManager.popBackStack(tClass != null ? tClass.getName() : null, 0);
            } catch (Exception e) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedFragmentRunnable(baseActivity, timewarpFragment, 0), 500);
            }
        }
        // The broadcast is sent whenever a context exists, even when the activity is not a
        // BaseActivity or the fragment work failed.
        if (context != null) {
            context.sendBroadcast(new Intent("action.change.tab").putExtra("position", 1));
        }
    }

    public TabChangeClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }
}
