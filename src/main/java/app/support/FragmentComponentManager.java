/*
 * Lazily creates and caches one component object per fragment. generatedComponent uses
 * double-checked locking on a volatile field, so createComponent runs at most once even when
 * several threads ask at the same moment. createComponent takes the service builder, view builder
 * and parent holder from the fragment's host and combines them with the fragment into a
 * FragmentComponentImpl. unwrapActivity peels ContextWrapper layers until it reaches an Activity
 * or a context that is not a wrapper.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

public class FragmentComponentManager implements GeneratedComponentManager<Object> {
    public final Fragment fragment;
    /**
     * Dedicated monitor that guards only the first creation of the component.
     */
    public final Object lock = new Object();
    /**
     * volatile lets a thread that sees a non-null value on the unlocked first check also see the
     * fully constructed component.
     */
    public volatile Object component;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public static final Context unwrapActivity(Context context) {
        // For example, a wrapper around a wrapper around an Activity unwraps twice and returns the
        // Activity. A plain application context that is not a wrapper is returned as is.
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Override
    public Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                // The second check stops a thread that waited on the lock from building a second
                // component after another thread finished.
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * Requires the fragment to be attached to a host that implements GeneratedComponentManager. Otherwise
     * it throws before any component is built.
     */
    public final Object createComponent() {
        // A fragment whose host is null fails here with a NullPointerException that carries this
        // message.
        Objects.requireNonNull(this.fragment.getHost(), "Hilt Fragments must be attached before creating the component.");
        ViewUtils.checkState(this.fragment.getHost() instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", this.fragment.getHost().getClass());
        ActivityComponentHolder activityHolder = (ActivityComponentHolder) ViewUtils.castTo(this.fragment.getHost(), GeneratedEntryPoint.class);
        ServiceComponentBuilder serviceBuilder = activityHolder.serviceBuilder;
        ViewComponentBuilder viewBuilder = activityHolder.viewBuilder;
        ActivityComponentHolder parentHolder = activityHolder.parentHolder;
        Fragment hostFragment = this.fragment;
        Objects.requireNonNull(hostFragment);
        ViewUtils.checkRequirement(hostFragment, Fragment.class);
        // The builders come from the host's holder, so the fragment's component is built from its
        // activity's builders.
        return new FragmentComponentImpl(serviceBuilder, viewBuilder, parentHolder, hostFragment);
    }
}
