/*
 * Turns a stock SeekBar vertical. Measuring and sizing swap width and height, drawing rotates the
 * canvas, and touches map the Y position to progress, with the top as maximum.
 */
package com.valsanor.timewarp.ui.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class VerticalSeekbar extends SeekBar {

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are swapped because the bar is drawn rotated
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public void onDraw(Canvas c) {
        Intrinsics.checkNotNullParameter(c, "c");
        // Rotating by -90 degrees and then shifting by minus the height puts the horizontal
        // drawing inside the tall view.
        c.rotate((float)-90);
        c.translate((float)(-this.getHeight()), (float)0);
        super.onDraw(c);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The parent measured with swapped specs, so its result is swapped back.
        this.setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredWidth());
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-applies the swapped size after every progress change.
        super.onSizeChanged(this.getHeight(), this.getWidth(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!this.isEnabled()) {
            return false;
        } else {
            // Actions 0, 1 and 2 are MotionEvent down, up and move; any other action changes
            // nothing.
            switch(event.getAction()) {
                case 0:
                case 1:
                case 2:
                    // Y is inverted. With max 100 and height 200, a touch at y 50 gives 100 - 25 =
                    // 75.
                    this.setProgress(this.getMax() - (int)((float)this.getMax() * event.getY() / (float)this.getHeight()));
                    super.onSizeChanged(this.getHeight(), this.getWidth(), 0, 0);
            }

            // Returns true for every event while enabled, so the gesture stays with this view.
            return true;
        }
    }

    public VerticalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new LinkedHashMap<>();
    }

    public VerticalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap<>();
    }
}
