/*
 * Handles a delete result for a WatchVideoFragment. Any value emitted, whatever it holds, triggers
 * a fresh video query and picture query of the fragment's media folder, a short toast and a
 * delayed follow-up.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.valsanor.timewarp.ui.viewmodel.LocalDataViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileObserver implements Observer {
    public final WatchVideoFragment fragment;

    public DeleteFileObserver(WatchVideoFragment watchVideoFragment) {
        this.fragment = watchVideoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WatchVideoFragment watchVideoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(watchVideoFragment, "this$0");
        WatchVideoFragment.getLocalViewModel(watchVideoFragment).queryVideo(watchVideoFragment.getMediaFolder());
        WatchVideoFragment.getLocalViewModel(watchVideoFragment).queryPicture(watchVideoFragment.getMediaFolder());
        Toast.makeText(watchVideoFragment.getContext(), "Delete file success", 0).show();
        // The DeleteRunnable is posted to the main looper 200 ms later, after both queries have
        // been issued and the toast shown.
        new Handler(Looper.getMainLooper()).postDelayed(new DeleteRunnable(watchVideoFragment), 200L);
    }
}
