/*
 * Click handler for the policy icon in a bottom sheet. It acts only while the icon is disabled: it
 * enables the icon, reports state 3 to an optional listener, and after 500 ms posts
 * DismissDialogRunnable for the dialog to the main thread.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyIconClickListener implements View.OnClickListener {
	public final BottomSheetDialog rootView;
	public final DialogStateListener listener;

	@Override
	public final void onClick(View view) {
		BottomSheetDialog rootView = this.rootView;
		DialogStateListener listener = this.listener;
		Intrinsics.checkNotNullParameter(rootView, "$this_apply");
		// Because the icon is enabled here, only the first click after it is disabled does
		// anything. Later clicks find it enabled and return at once.
		if (!((ImageView) rootView.findViewById(R.id.iv_policy_icon)).isEnabled()) {
			((ImageView) rootView.findViewById(R.id.iv_policy_icon)).setEnabled(true);
			if (listener != null) {
				listener.onStateChange(3);
			}
			// A handler on the main looper makes the delayed runnable run on the UI thread,
			// whichever thread posts it.
			new Handler(Looper.getMainLooper()).postDelayed(new DismissDialogRunnable(rootView), 500L);
		}
	}

	public PolicyIconClickListener(BottomSheetDialog rootView, DialogStateListener listener) {
		this.rootView = rootView;
		this.listener = listener;
	}
}
