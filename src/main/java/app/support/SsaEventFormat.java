/*
 * Parses the Format: line of an SSA/ASS subtitle events section into the column positions of its
 * Start, End, Style and Text fields plus the total column count, so later event lines can be split
 * and read by position.
 */
package app.support;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Assertions;

import com.google.common.base.Ascii;

public final class SsaEventFormat {

    public final int startIndex;
    public final int endIndex;
    public final int styleIndex;
    public final int textIndex;
    public final int formatLength;

    public SsaEventFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int formatLength) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.formatLength = formatLength;
    }

    @Nullable
    public static SsaEventFormat parseFormat(String str) {
        // Precondition: the line must begin with "Format:", or checkArgument throws
        // IllegalArgumentException.
        Assertions.checkArgument(str.startsWith("Format:"));
        // Dropping the 7-character "Format:" prefix leaves only the comma-separated column names.
        String[] split = TextUtils.split(str.substring(7), ",");
        // -1 marks a column that has not been found.
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < split.length; i++) {
            // Names are trimmed and lower-cased, so " Start" and "start" both match.
            String lowerCase = Ascii.toLowerCase(split[i].trim());
            // 65535 marks a name that matches none of the four columns; the switch compares hash
            // codes first and then confirms with equals.
            char c = 65535;
            switch (lowerCase.hashCode()) {
                case 100571:
                    if (lowerCase.equals("end")) {
                        c = 0;
                        break;
                    }
                    break;
                case 3556653:
                    if (lowerCase.equals("text")) {
                        c = 1;
                        break;
                    }
                    break;
                case 109757538:
                    if (lowerCase.equals("start")) {
                        c = 2;
                        break;
                    }
                    break;
                case 109780401:
                    if (lowerCase.equals("style")) {
                        c = 3;
                        break;
                    }
                    break;
            }
            // A repeated column name overwrites the earlier index, so the last occurrence wins.
            if (c != 0) {
                if (c != 1) {
                    if (c != 2) {
                        if (c == 3) {
                            styleIndex = i;
                        }
                    } else {
                        startIndex = i;
                    }
                } else {
                    textIndex = i;
                }
            } else {
                endIndex = i;
            }
        }
        // Start, End and Text are required, and a missing one gives null; Style is optional and
        // stays -1 when absent.
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }
        // Example: "Format: Layer, Start, End, Style, Text" gives start 1, end 2, style 3, text 4
        // and length 5.
        return new SsaEventFormat(startIndex, endIndex, styleIndex, textIndex, split.length);
    }

}
