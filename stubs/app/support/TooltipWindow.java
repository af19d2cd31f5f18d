// Stands in for the Facebook SDK's com.facebook.login.widget.ToolTipPopup, whose parts
// (TooltipBubbleView, TooltipScrollListener, ClickDelegate) are copied in app.support:
// the anchor, the popup window and the bubble view they read, and dismiss.
package app.support;

import android.view.View;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class TooltipWindow {
    public final WeakReference<View> anchorRef;
    public PopupWindow popupWindow;
    public TooltipBubbleView bubbleView;

    public TooltipWindow(View anchor) {
        this.anchorRef = new WeakReference<>(anchor);
    }

    public static PopupWindow getPopupWindow(TooltipWindow tooltip) {
        return tooltip.popupWindow;
    }

    public static TooltipBubbleView getBubbleView(TooltipWindow tooltip) {
        return tooltip.bubbleView;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
