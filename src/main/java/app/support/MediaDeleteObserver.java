/*
 * When given any value, removes the current media of a WatchVideoFragment through that fragment's
 * local view model. The result is then watched by a DeleteFileObserver bound to the fragment, and
 * nothing happens when no media is set.
 */
package app.support;

import com.valsanor.timewarp.model.TimeWarpMedia;

// Deletes the fragment's current media and observes the result
public final class MediaDeleteObserver implements  ValueConsumer<Object> {

    public final WatchVideoFragment viewModel;

    public MediaDeleteObserver(WatchVideoFragment viewModelInput) {
        this.viewModel = viewModelInput;
    }

    @Override
    public void accept(Object ignore) {
        WatchVideoFragment viewModel = this.viewModel;
        TimeWarpMedia media = viewModel.media;
        if (media != null) {
            // The fragment is the lifecycle owner here, so result updates stop reaching
            // DeleteFileObserver once the fragment is destroyed.
            WatchVideoFragment.getLocalViewModel(viewModel).deleteFileFromDB(viewModel.getHostContext(), media).observe(viewModel, new DeleteFileObserver(viewModel));
        }
    }
}
