/*
 * Builds a string from a fixed template in which literals alternate with argCount slots. Each
 * slot's type code picks which of the four arguments fills it and whether a format pattern is
 * applied.
 */
package app.support;

import java.util.Locale;

public final class TemplateFormatter {
    public final int argCount;
    public final String[] formats;
    public final String[] literals;
    public final int[] types;

    /**
     * literals needs argCount + 1 entries and types needs argCount entries. formats is read only
     * at slots of type 2, 3 or 4.
     */
    public TemplateFormatter(String[] strArr, int[] iArr, String[] strArr2, int i) {
        this.literals = strArr;
        this.types = iArr;
        this.formats = strArr2;
        this.argCount = i;
    }

    public String format(String objectValue, long longValue, int intValue, long longValue2) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < this.argCount; i++) {
            stringBuilder.append(this.literals[i]);
            int i2 = this.types[i];
            // each slot between literals takes one of the arguments by its type code
            switch (i2) {
                case 1:
                    stringBuilder.append(objectValue);
                    break;
                case 2:
                    // Numeric slots apply their pattern with Locale.US, so the output does not
                    // depend on the device locale. For example, pattern %05d with 42 gives 00042.
                    stringBuilder.append(String.format(Locale.US, this.formats[i], new Object[]{Long.valueOf(longValue)}));
                    break;
                case 3:
                    stringBuilder.append(String.format(Locale.US, this.formats[i], new Object[]{Integer.valueOf(intValue)}));
                    break;
                case 4:
                    stringBuilder.append(String.format(Locale.US, this.formats[i], new Object[]{Long.valueOf(longValue2)}));
                    break;
                default:
                    // An unknown type code adds nothing, so only the surrounding literals appear.
                    break;
            }
        }
        // This is the trailing literal after the last slot. With argCount 0, the result is just
        // literals[0].
        return stringBuilder.append(this.literals[this.argCount]).toString();
    }
}
