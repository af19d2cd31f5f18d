package app.support.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.ui.activity.MainActivity;
import com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel;

/**
 * Until the privacy policy is accepted, MainActivity shows it in a bottom sheet that can't be
 * dismissed otherwise: a tap on its tick row stores the acceptance and closes the sheet half a second
 * later.
 */
public final class PolicyAcceptedObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public PolicyAcceptedObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean accepted) {
        if (Boolean.TRUE.equals(accepted) || activity.isFinishing()) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BotSheetNoBackgroundStyle);
        dialog.setContentView(R.layout.dialog_policy);
        dialog.setCancelable(false);
        ImageView icon = dialog.findViewById(R.id.iv_policy_icon);
        // Unticked until tapped (an ImageView does not take android:enabled from the layout); the
        // row takes the tap, since a disabled view gets no clicks.
        icon.setEnabled(false);
        dialog.findViewById(R.id.ln_policy_accept).setOnClickListener(view -> {
            if (!icon.isEnabled()) {
                icon.setEnabled(true);
                ((UserSettingViewModel) activity.userSettingViewModel.getValue()).isPolicyAccepted(true);
                new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 500L);
            }
        });
        dialog.show();
    }
}
