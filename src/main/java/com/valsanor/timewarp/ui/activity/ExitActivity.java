/*
 * Shows a countdown screen that closes itself. Setting up the view starts a four-second timer,
 * each one-second tick writes the whole seconds left into a text view, and the finish closes the
 * activity. Back press and destruction both cancel the timer, so no tick or finish runs after the
 * activity is gone.
 */
package com.valsanor.timewarp.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.support.BaseActivity;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExitActivity extends BaseActivity {

    /**
     * Caches looked-up views by resource id, so only the first tick pays for findViewById.
     */
    public Map<Integer, View> viewCache;
    public final CountDownTimer countDownTimer;

    public ExitActivity() {
        super(R.layout.activity_exit);
        this.viewCache = new LinkedHashMap<>();
        // 4000 ms in total with 1000 ms ticks; timeLeft / 1000 drops the fraction, so a tick at
        // 2999 ms shows 2.
        this.countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onTick(long timeLeft) {
                View tvExit = viewCache.get(R.id.tv_text_exit);
                if (tvExit == null) {
                    tvExit = findViewById(R.id.tv_text_exit);
                    if (tvExit != null) {
                        viewCache.put(R.id.tv_text_exit, tvExit);
                    } else {
                        tvExit = null;
                    }
                }
                ((TextView) tvExit).setText(getString(R.string.app_will_exit_in_s, timeLeft / 1000));
            }
        };
    }


    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        countDownTimer.cancel();
        // Cancels first so the timer cannot call finish later, then closes this activity and the
        // activities below it in the task that share its affinity.
        finishAffinity();
    }
}
