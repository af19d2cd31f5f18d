/*
 * Click handler that switches a TimewarpFragment into time-warp filter mode, then asks it to check
 * and request permissions for its activity.
 */
package app.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valsanor.timewarp.model.dto.FilterDto;

import kotlin.jvm.internal.Intrinsics;

public final class TimeWarpClickListener implements View.OnClickListener {
    public final TimewarpFragment fragment;

    public TimeWarpClickListener(TimewarpFragment timewarpFragment) {
        this.fragment = timewarpFragment;
    }

    @Override
    public final void onClick(View view) {
        TimewarpFragment timewarpFragment = this.fragment;
        int defaultState = TimewarpFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(timewarpFragment, "this$0");
        timewarpFragment.filterMode = FilterDto.MODE_TIME_WARP;
        FragmentActivity activity = timewarpFragment.getActivity();
        // When the fragment is detached, getActivity returns null and no permission request is
        // made, but the filter mode is still set.
        if (activity != null) {
            // PermissionLists picks the list of permissions according to the fragment's
            // isAndroid13 flag.
            timewarpFragment.checkAndRequestPermissions(activity,
                    PermissionLists.getPermissionList(timewarpFragment.isAndroid13));
        }
    }
}
