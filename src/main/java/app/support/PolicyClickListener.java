package app.support;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Shows the privacy-policy sheet; a tap on its tick closes it.
 */
public final class PolicyClickListener implements View.OnClickListener {
    public final LanguageFragment fragment;

    public PolicyClickListener(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.fragment.getSafeContext(), R.style.BotSheetNoBackgroundStyle);
        dialog.setContentView(R.layout.dialog_policy);
        // Unticked until tapped (an ImageView does not take android:enabled from the layout); the
        // row takes the tap, since a disabled view gets no clicks.
        ((ImageView) dialog.findViewById(R.id.iv_policy_icon)).setEnabled(false);
        dialog.findViewById(R.id.ln_policy_accept).setOnClickListener(new PolicyIconClickListener(dialog, null));
        dialog.show();
    }
}
