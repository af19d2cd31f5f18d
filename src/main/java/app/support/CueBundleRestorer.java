/*
 * Rebuilds a TextCue from a Bundle whose entries sit under TextCue.keyOf(n) keys. A field is read
 * only when its key is present. Otherwise floats fall back to -3.4028235E38f and ints fall back to
 * Integer.MIN_VALUE, so an absent value stays distinguishable from a real one. The restorer is
 * stateless and shared through one static instance.
 */
package app.support;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

public final class CueBundleRestorer implements BundleConvertible.BundleCreator {
    public static final CueBundleRestorer instance = new CueBundleRestorer();

    @Override
    public final BundleConvertible fromBundle(Bundle bundle) {
        CharSequence text = bundle.getCharSequence(TextCue.keyOf(0));
        Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(TextCue.keyOf(1));
        Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(TextCue.keyOf(2));
        Bitmap bitmap = (Bitmap) bundle.getParcelable(TextCue.keyOf(3));
        float line;
        int lineType;
        // Line and line type are restored only as a pair. If either key is missing, both take
        // their sentinels, so a lone line value is ignored.
        if (bundle.containsKey(TextCue.keyOf(4)) && bundle.containsKey(TextCue.keyOf(5))) {
            line = bundle.getFloat(TextCue.keyOf(4));
            lineType = bundle.getInt(TextCue.keyOf(5));
        } else {
            line = -3.4028235E38f;
            lineType = Integer.MIN_VALUE;
        }
        int lineAnchor = bundle.containsKey(TextCue.keyOf(6)) ? bundle.getInt(TextCue.keyOf(6)) : Integer.MIN_VALUE;
        float position = bundle.containsKey(TextCue.keyOf(7)) ? bundle.getFloat(TextCue.keyOf(7)) : -3.4028235E38f;
        int positionAnchor = bundle.containsKey(TextCue.keyOf(8)) ? bundle.getInt(TextCue.keyOf(8)) : Integer.MIN_VALUE;
        float textSize;
        int textSizeType;
        // Key 10 holds the text size and key 9 holds its type. As with the line, both must be
        // present or both fall back to sentinels.
        if (bundle.containsKey(TextCue.keyOf(10)) && bundle.containsKey(TextCue.keyOf(9))) {
            textSize = bundle.getFloat(TextCue.keyOf(10));
            textSizeType = bundle.getInt(TextCue.keyOf(9));
        } else {
            textSizeType = Integer.MIN_VALUE;
            textSize = -3.4028235E38f;
        }
        float size = bundle.containsKey(TextCue.keyOf(11)) ? bundle.getFloat(TextCue.keyOf(11)) : -3.4028235E38f;
        float height = bundle.containsKey(TextCue.keyOf(12)) ? bundle.getFloat(TextCue.keyOf(12)) : -3.4028235E38f;
        int windowColor;
        boolean zContainsKey;
        // zContainsKey records whether a window colour was stored. Without one, windowColor
        // defaults to -16777216.
        if (bundle.containsKey(TextCue.keyOf(13))) {
            windowColor = bundle.getInt(TextCue.keyOf(13));
            zContainsKey = true;
        } else {
            zContainsKey = false;
            windowColor = -16777216;
        }
        // The window colour counts as set only when key 14 is true and key 13 was present. A true
        // flag with no stored colour yields false.
        boolean windowColorSet = bundle.getBoolean(TextCue.keyOf(14), false) && zContainsKey;
        int verticalType = bundle.containsKey(TextCue.keyOf(15)) ? bundle.getInt(TextCue.keyOf(15)) : Integer.MIN_VALUE;
        // Shear defaults to 0.0 rather than to the float sentinel that the other floats use.
        float shear = bundle.containsKey(TextCue.keyOf(16)) ? bundle.getFloat(TextCue.keyOf(16)) : 0.0f;
        // The constructor takes textSizeType before textSize, the reverse of the order in which
        // they are read above.
        return new TextCue(text, textAlignment, secondAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, height, windowColorSet, windowColor, verticalType, shear, null);
    }
}
