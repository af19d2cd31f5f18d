package app.support;

import androidx.fragment.app.FragmentManager;

/**
 * After a delete, leaves the watch screen for the main page under it.
 */
public final class DeleteRunnable implements Runnable {
    public final WatchVideoFragment fragment;

    public DeleteRunnable(WatchVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
