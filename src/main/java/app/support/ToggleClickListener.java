/*
 * Click handler that switches the owning fragment's switchType between its horizontal and vertical
 * values and then calls prepareCamera so the new value takes effect.
 */
package app.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
	public final WaterfallCameraFragment owner;

	@Override
	public final void onClick(View view) {
		WaterfallCameraFragment owner = this.owner;
		int defaultMode = WaterfallCameraFragment.DEFAULT_MODE;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		int switchType = owner.switchType;
		int horizontalType = owner.horizontalType;
		// Only the horizontal value switches to vertical. Any other current value, vertical or
		// not, becomes horizontal.
		if (switchType == horizontalType) {
			owner.switchType = owner.verticalType;
		} else {
			owner.switchType = horizontalType;
		}
		owner.prepareCamera();
	}

	public ToggleClickListener(WaterfallCameraFragment owner) {
		this.owner = owner;
	}
}
