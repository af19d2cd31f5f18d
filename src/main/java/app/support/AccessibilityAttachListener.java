/*
 * Bridges a view's window attachment to its AccessibilityOwner: attaching calls the owner's
 * onAttached, and detaching unregisters the owner's touch-exploration listener from its
 * accessibility manager.
 */
package app.support;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

public class AccessibilityAttachListener implements View.OnAttachStateChangeListener {
    public final AccessibilityOwner owner;

    public AccessibilityAttachListener(AccessibilityOwner owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
        this.owner.onAttached();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
        AccessibilityOwner accessibilityOwner = this.owner;
        AccessibilityManager accessibilityManager = accessibilityOwner.accessibilityManager;
        // The manager may be absent, in which case there is nothing to unregister and detaching
        // does nothing.
        if (accessibilityManager != null) {
            AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(accessibilityManager, accessibilityOwner.touchExplorationListener);
        }
    }
}
