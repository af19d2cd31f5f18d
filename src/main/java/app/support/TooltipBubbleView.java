/*
 * Tooltip bubble view that inflates its layout into itself and keeps references to the top and
 * bottom pointer images, the body frame and the close button.
 */
package app.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

public class TooltipBubbleView extends FrameLayout {

    public ImageView topPointer;
    public ImageView bottomPointer;
    public View bodyFrame;
    public ImageView closeButton;
    public TooltipBubbleView(TooltipWindow tooltipWindow, Context context) {
        super(context);
        // Using this view as the root attaches the inflated views directly, so the findViewById
        // calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.com_facebook_tooltip_bubble, this);
        topPointer = (ImageView) findViewById(R.id.com_facebook_tooltip_bubble_view_top_pointer);
        bottomPointer = (ImageView) findViewById(R.id.com_facebook_tooltip_bubble_view_bottom_pointer);
        bodyFrame = findViewById(R.id.com_facebook_body_frame);
        closeButton = (ImageView) findViewById(R.id.com_facebook_button_xout);
    }
}
