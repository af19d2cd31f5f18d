/*
 * Accumulates one caption region from three parts: the text of the current row (capped at 32
 * characters), rows already finished in lines, and StyleChange markers that record a style code
 * and an underline flag at a text position. backspace and appendChar edit the current row, and
 * buildStyledText turns the markers into spans over it. buildCue stacks the finished rows above
 * the current row and computes a TextCue with a horizontal position fraction, an anchor mode and a
 * line number. reset clears everything and returns row to 15, but keeps channel.
 */
package app.support;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class CaptionBuilder {
    public final List<StyleChange> styleChanges = new ArrayList();
    public final List<SpannableString> lines = new ArrayList();
    public final StringBuilder text = new StringBuilder();
    public int row;
    public int indent;
    public int extraIndent;
    public int channel;
    public int mode;

    public CaptionBuilder(int mode, int channel) {
        reset(mode);
        this.channel = channel;
    }

    public void reset(int mode) {
        this.mode = mode;
        styleChanges.clear();
        lines.clear();
        text.setLength(0);
        row = 15;
        indent = 0;
        extraIndent = 0;
    }

    public boolean isEmpty() {
        return styleChanges.isEmpty() && lines.isEmpty() && text.length() == 0;
    }

    /**
     * Removes the last character, then moves every marker at the old end back to the new end,
     * newest first, stopping at the first marker found elsewhere. For example, with text "AB" and
     * markers at 1 and 2, the marker at 2 moves to 1, and the marker already at 1 ends the loop.
     */
    public void backspace() {
        int length = text.length();
        if (length > 0) {
            text.delete(length - 1, length);
            for (int i = styleChanges.size() - 1; i >= 0; i--) {
                StyleChange styleChange = styleChanges.get(i);
                int position = styleChange.position;
                if (position != length) {
                    return;
                }
                styleChange.position = position - 1;
            }
        }
    }

    /**
     * Characters past 32 are dropped without notice, which matches the width buildCue assumes.
     */
    public void appendChar(char c) {
        if (text.length() < 32) {
            text.append(c);
        }
    }

    @Nullable
    public TextCue buildCue(int mode) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // This is the width left after both indents. Stored rows and the current row are each cut
        // to it.
        int maxLength = 32 - (extraIndent + indent);
        for (int index = 0; index < lines.size(); index++) {
            CharSequence line = lines.get(index);
            if (line.length() > maxLength) {
                line = line.subSequence(0, maxLength);
            }
            spannableStringBuilder.append(line).append('\n');
        }
        SpannableString styledText = buildStyledText();
        spannableStringBuilder.append(styledText.length() > maxLength ? styledText.subSequence(0, maxLength) : styledText);
        if (spannableStringBuilder.length() == 0) {
            return null;
        }
        // remaining counts free columns against that width, but the builder's length also includes
        // the newline after each stored row.
        int remaining = maxLength - spannableStringBuilder.length();
        int offset = (extraIndent + indent) - remaining;
        // Integer.MIN_VALUE asks for an automatic choice. When this.mode is not 2, the result is
        // 0. When it is 2, the result is 1 if |offset| < 3 or the text overflows (remaining < 0);
        // otherwise it is 2 for a positive offset and 0 for the rest. For example, indent 4, no
        // extraIndent and ten characters give maxLength 28, remaining 18 and offset -14, so the
        // mode is 0 and the position is (4/32)*0.8+0.1 = 0.2.
        if (mode == Integer.MIN_VALUE) {
            mode = (this.mode != 2 || (Math.abs(offset) >= 3 && remaining >= 0)) ? (this.mode != 2 || offset <= 0) ? 0 : 2 : 1;
        }
        float f = (((extraIndent + indent) / 32.0f) * 0.8f) + 0.1f;
        if (mode == 1) {
            f = 0.5f;
        } else if (mode == 2) {
            f = (((32 - remaining) / 32.0f) * 0.8f) + 0.1f;
        }
        int row = this.row;
        // Rows above 7 become negative line numbers by subtracting 17, so the default row 15 gives
        // -2. Lower rows stay positive and are shifted by 1 - channel only when this.mode is 1.
        if (row > 7) {
            row -= 15;
            row -= 2;
        } else if (this.mode == 1) {
            row += 1 - channel;
        }
        return new TextCue(spannableStringBuilder, Layout.Alignment.ALIGN_NORMAL, null, null, row, 1, Integer.MIN_VALUE, f, mode, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f, null);
    }

    /**
     * Walks the markers in order, updating the italic flag and the pending colour from each one.
     * Code 8 keeps both, code 7 turns italic on and keeps the colour, and any other code turns
     * italic off and picks CaptionColors.colors[code]. Boundaries are placed only when a marker's
     * position differs from the next marker's, or from the text end for the last one, so of
     * several markers at one position only the last places them. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final SpannableString buildStyledText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int length = spannableStringBuilder.length();
        int underlineStart = -1;
        int italicStart = -1;
        int colorStart = 0;
        int currentColor = -1;
        boolean italic = false;
        int nextColor = -1;
        int index = 0;
        while (index < styleChanges.size()) {
            StyleChange styleChange = styleChanges.get(index);
            boolean underline = styleChange.underline;
            int styleCode = styleChange.styleCode;
            if (styleCode != 8) {
                italic = styleCode == 7;
                if (styleCode != 7) {
                    nextColor = CaptionColors.colors[styleCode];
                }
            }
            int position = styleChange.position;
            index++;
            if (position != (index < styleChanges.size() ? this.styleChanges.get(index).position : length)) {
                if (underlineStart != -1 && !underline) {
                    TextHelper.setUnderlineSpan(spannableStringBuilder, underlineStart, position, 33);
                    underlineStart = -1;
                } else if (underlineStart == -1 && underline) {
                    underlineStart = position;
                }
                if (italicStart != -1 && !italic) {
                    TextHelper.setStyleSpan(2, spannableStringBuilder, italicStart, position, 33);
                    italicStart = -1;
                } else if (italicStart == -1 && italic) {
                    italicStart = position;
                }
                // A colour span is closed only once a colour has been set; -1 means none yet. For
                // example, text "HELLO" with markers (0, code 7) and (3, code 0) opens italic at 0
                // and closes it at 3, starts the colour at 3, and the closing step below colours
                // 3..5.
                if (nextColor != currentColor) {
                    if (currentColor != -1) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(currentColor), colorStart, position, 33);
                    }
                    currentColor = nextColor;
                    colorStart = position;
                }
            }
        }
        // Runs still open at the end are closed at the text length. A run that starts exactly at
        // the end would be empty, so it is skipped.
        if (underlineStart != -1 && underlineStart != length) {
            TextHelper.setUnderlineSpan(spannableStringBuilder, underlineStart, length, 33);
        }
        if (italicStart != -1 && italicStart != length) {
            TextHelper.setStyleSpan(2, spannableStringBuilder, italicStart, length, 33);
        }
        if (colorStart != length && currentColor != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(currentColor), colorStart, length, 33);
        }
        return new SpannableString(spannableStringBuilder);
    }
}
