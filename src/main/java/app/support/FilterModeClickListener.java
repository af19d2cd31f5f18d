/*
 * Click handler that switches the owning fragment to waterfall filter mode and then starts the
 * fragment's permission check.
 */
package app.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valsanor.timewarp.model.dto.FilterDto;

public final class FilterModeClickListener implements View.OnClickListener {
    public final TimewarpFragment owner;

    public FilterModeClickListener(TimewarpFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int flags = TimewarpFragment.DEFAULT_TAB;
        owner.filterMode = FilterDto.MODE_WATERFALL;
        FragmentActivity activity = owner.getActivity();
        if (activity != null) {
            // With no attached activity the mode still changes but no permission check runs; the
            // permission list depends on isAndroid13.
            owner.checkAndRequestPermissions(activity, PermissionLists.getPermissionList(owner.isAndroid13));
        }
    }
}
