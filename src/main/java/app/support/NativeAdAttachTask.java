/*
 * Runnable that asks the holder's native ad for a primary view sized to the layout's current
 * width, adds that view to the layout, and stores the view's width-to-height ratio on the holder.
 */
package app.support;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class NativeAdAttachTask implements Runnable {
    public final InMobiNativeMapper holder;
    public final Context context;
    public final RelativeLayout layout;

    public NativeAdAttachTask(InMobiNativeMapper holder, Context context,
                       RelativeLayout layout) {
        this.holder = holder;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void run() {
        // The width is read when the task runs; before the layout is measured, getWidth returns 0.
        View view = holder.nativeAd.getPrimaryViewOfWidth(
                context, null, layout, layout.getWidth());
        if (view == null) {
            return;
        }
        layout.addView(view);
        int height = view.getLayoutParams().height;
        // Skips the ratio when the height is not positive, which covers zero, MATCH_PARENT (-1)
        // and WRAP_CONTENT (-2) and avoids dividing by zero. Example: 320 by 180 gives about 1.78.
        if (height > 0) {
            holder.setMediaContentAspectRatio(
                    (float) view.getLayoutParams().width / height);
        }
    }
}
