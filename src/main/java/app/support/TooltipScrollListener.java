package app.support;

import android.view.View;
import android.view.ViewTreeObserver;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.lang.ref.WeakReference;

/**
 * Keeps the tooltip's pointer arrows in line with the side the popup window is placed on,
 * rechecked on every scroll of the view tree.
 */
public class TooltipScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * The TooltipWindow instance associated with this listener.
     * This field is initialized in the constructor.
     */
    public final TooltipWindow popup;

    /**
     * Constructs a new TooltipScrollListener for the specified TooltipWindow.
     * @param popup the TooltipWindow instance associated with this listener.
     */
    public TooltipScrollListener(TooltipWindow popup) {
        this.popup = popup;
    }


    @Override
    public void onScrollChanged() {
        // The anchor is only read while the crash shield has not disabled TooltipWindow
        WeakReference<View> anchorRef;
        if (!CrashShieldHandler.isObjectCrashing(TooltipWindow.class)) {
            try {
                anchorRef = popup.anchorRef;
            } catch (Throwable e) {
                // A Throwable from reading the anchor goes to CrashShieldHandler under TooltipWindow
                // instead of propagating.
                CrashShieldHandler.handleThrowable(e, TooltipWindow.class);
                anchorRef = null;
            }
        } else {
            anchorRef = null;
        }
        if (anchorRef == null || anchorRef.get() == null) return;
        // Without a popup window nothing is updated, and a popup that is not showing keeps its
        // pointers as they are.
        if (TooltipWindow.getPopupWindow(popup) == null) return;
        if (TooltipWindow.getPopupWindow(popup).isShowing()) {
            // When the window sits above the anchor, only the bottom pointer shows, facing down
            // toward the anchor.
            if (TooltipWindow.getPopupWindow(popup).isAboveAnchor()) {
                TooltipBubbleView bubbleView = TooltipWindow.getBubbleView(popup);
                bubbleView.topPointer.setVisibility(View.INVISIBLE);
                bubbleView.bottomPointer.setVisibility(View.VISIBLE);
            } else {
                // Anchor is above the popup
                TooltipBubbleView bubbleView = TooltipWindow.getBubbleView(popup);
                bubbleView.topPointer.setVisibility(View.VISIBLE);
                bubbleView.bottomPointer.setVisibility(View.INVISIBLE);
            }
        }
    }
}
