package app.support;

import androidx.fragment.app.Fragment;

/**
 * The later try of TabChangeClickListener: pops the back stack to the entry named after the
 * fragment's class, with the given pop flags.
 */
public final class DelayedFragmentRunnable implements Runnable {
    public final BaseActivity activity;
    public final Fragment fragment;
    public final int flags;

    public DelayedFragmentRunnable(BaseActivity activity, Fragment fragment, int flags) {
        this.activity = activity;
        this.fragment = fragment;
        this.flags = flags;
    }

    @Override
    public void run() {
        this.activity.getSupportFragmentManager().popBackStack(this.fragment.getClass().getName(), this.flags);
    }
}
