/*
 * Pairs a TextCue, built from text, alignment, line and position settings, text size and an
 * optional color, with a maximum line count.
 */
package app.support;

import android.graphics.Color;
import android.text.Layout;

public final class TextLayoutConfig {
    public final TextCue layout;
    public final int maxLines;

    /**
     * The other TextCue arguments get fixed values: nulls, Integer.MIN_VALUE, -3.4028235E38F
     * (which is -Float.MAX_VALUE) and 0.0F.
     */
    public TextLayoutConfig(CharSequence text, Layout.Alignment textAlignment,
                            float line, int lineType, int lineAnchor,
                            float position, int positionAnchor, float textSize,
                            boolean hasTextColor, int textColor, int maxLines) {
        // Without an explicit text color, black is used
        this.layout = new TextCue(
                text, textAlignment, null, null,
                line, lineType, lineAnchor,
                position, positionAnchor, Integer.MIN_VALUE,
                -3.4028235E38F, textSize, -3.4028235E38F,
                hasTextColor,
                hasTextColor ? textColor : Color.BLACK,
                Integer.MIN_VALUE,
                0.0F, null);
        this.maxLines = maxLines;
    }
}
