// Stand-in for com.willy.ratingbar.BaseRatingBar (the SimpleRatingBar library, not served): only the
// constructor its subclasses call. The star row itself is in the ScaleRatingBar stand-in.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
