package app.support;

import androidx.fragment.app.Fragment;

/**
 * A preview listener bound to a screen: CameraSurfaceController.reportError passes errors to it only
 * while that screen is attached, and clears its busy flag.
 */
public abstract class DetachableListener implements PreviewListener {
    public final Owner owner;

    protected DetachableListener(Fragment fragment) {
        this.owner = new Owner(fragment);
    }

    public static final class Owner {
        public final Fragment fragment;
        public boolean busy;

        public Owner(Fragment fragment) {
            this.fragment = fragment;
        }

        public boolean isDetached() {
            return fragment.isDetached();
        }
    }
}
