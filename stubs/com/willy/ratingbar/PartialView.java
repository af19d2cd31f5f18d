// Stand-in for com.willy.ratingbar.PartialView (the SimpleRatingBar library, not served): one star
// whose filled drawable is clipped from the left to the filled part. Only setFilled/setPartialFilled.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.view.Gravity;
import android.widget.ImageView;

public class PartialView extends ImageView {
    private static final int MAX_LEVEL = 10000;

    public PartialView(Context context) {
        super(context);
        setImageDrawable(new ClipDrawable(context.getDrawable(android.R.drawable.btn_star_big_on),
                Gravity.START, ClipDrawable.HORIZONTAL));
        setImageLevel(0);
    }

    public void setFilled() {
        setImageLevel(MAX_LEVEL);
    }

    public void setPartialFilled(float rating) {
        float fraction = rating % 1;
        setImageLevel(fraction == 0 ? MAX_LEVEL : (int) (fraction * MAX_LEVEL));
    }
}
