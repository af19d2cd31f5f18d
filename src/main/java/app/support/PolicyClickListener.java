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
        ((ImageView) dialog.findViewById(R.id.iv_policy_icon)).setOnClickListener(new PolicyIconClickListener(dialog, null));
        dialog.show();
    }
}
