package app.support;

import android.view.View;

import androidx.lifecycle.Observer;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.model.TimeWarpMedia;

import java.util.List;

/**
 * The photo tab's list: an empty list hides the grid's frame, so the empty state behind it shows;
 * otherwise the grid shows the list.
 */
public final class MediaListObserver implements Observer<List<TimeWarpMedia>> {
    public final MediaChildFragment owner;

    public MediaListObserver(MediaChildFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(List<TimeWarpMedia> list) {
        View testView = owner.findViewCached(R.id.test_view);
        if (testView == null) {
            return;
        }
        if (list.isEmpty()) {
            testView.setVisibility(View.GONE);
        } else {
            testView.setVisibility(View.VISIBLE);
        }
        owner.mediaAdapter.submitList(list);
    }
}
