/*
 * Value object for a display cue holding either text or a bitmap, plus layout settings such as
 * line, position, size, alignment and window color. Unset settings are marked by sentinels:
 * -3.4028235E38f (negative Float.MAX_VALUE) for floats and Integer.MIN_VALUE for ints, as used by
 * EMPTY and the no-argument Builder. Builder collects settings and build passes them to the
 * constructor, which requires exactly one of text and bitmap. toBuilder goes the other way, so a
 * cue can be copied and altered. equals and hashCode agree field for field.
 */
package app.support;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;


import java.util.Objects;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Assertions;

/**
 * 用于存储一些关键参数，可以设置文字，数字和图片
 */
public final class TextCue implements Bundleable {

    /**
     * EMPTY uses empty text rather than null, since the constructor rejects a cue with neither
     * text nor bitmap. -16777216 is 0xFF000000, opaque black, and bitmapHeight is 0.
     */
    public static final TextCue EMPTY = new TextCue("", null, null, null, -3.4028235E38f, Integer.MIN_VALUE,
            Integer.MIN_VALUE, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f,
            -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f, null);

    @Nullable
    public final CharSequence text;

    @Nullable
    public final Layout.Alignment textAlignment;

    @Nullable
    public final Layout.Alignment multiRowAlignment;

    @Nullable
    public final Bitmap bitmap;

    public final float line;

    public final int lineType;

    public final int lineAnchor;

    public final float position;

    public final int positionAnchor;

    public final float size;

    public final float textSize;

    public final boolean windowColorSet;

    @ColorInt
    public final int windowColor;

    public final int verticalType;

    public final float shearDegrees;

    public final int textSizeType;

    public final float bitmapHeight;

    public static final Bundleable.BundleCreator<TextCue> BUNDLE_CREATOR = CueBundleRestorer.instance;

    /**
     * Arguments are positional and many share int or float types, so callers must follow this
     * order exactly. Here verticalType and shearDegrees come before size, unlike the field order,
     * and the marker is ignored.
     */
    public TextCue(
            @Nullable CharSequence text,
            @Nullable Layout.Alignment textAlignment,
            @Nullable Layout.Alignment multiRowAlignment,
            @Nullable Bitmap bitmap,
            float line,
            int lineType,
            int lineAnchor,
            float position,
            int positionAnchor,
            int verticalType,
            float shearDegrees,
            float size,
            float textSize,
            boolean windowColorSet,
            @ColorInt int windowColor,
            int textSizeType,
            float bitmapHeight,
            CueMarker marker
    ) {
        // Exactly one of text and bitmap must be given: null text with a null bitmap throws
        // NullPointerException, and text with a bitmap fails checkArgument with
        // IllegalArgumentException.
        if (text == null) {
            Objects.requireNonNull(bitmap);
        } else {
            Assertions.checkArgument(bitmap == null);
        }
        // Spanned text is kept as a SpannedString so its styling survives; other text, such as a
        // StringBuilder, is reduced to a String.
        if (text instanceof Spanned) {
            this.text = SpannedString.valueOf(text);
        } else if (text != null) {
            this.text = text.toString();
        } else {
            this.text = null;
        }
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.textSize = textSize;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
        this.textSizeType = textSizeType;
        this.bitmapHeight = bitmapHeight;
    }

    public TextCue.Builder toBuilder() {
        // Passes null as the marker; the builder starts from every field of this cue.
        return new TextCue.Builder(this, null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (o != null && TextCue.class == o.getClass()) {
            TextCue other = (TextCue) o;
            if (TextUtils.equals(this.text, other.text)
                    && this.textAlignment == other.textAlignment
                    && this.multiRowAlignment == other.multiRowAlignment) {
                // Bitmaps are compared by pixel content via sameAs, not by reference, and two null
                // bitmaps count as equal.
                if (this.bitmap == null) {
                    if (other.bitmap != null) {
                        return false;
                    }
                } else {
                    if (other.bitmap == null || !this.bitmap.sameAs(other.bitmap)) {
                        return false;
                    }
                }
                // Floats are compared with ==, so two cues that both hold the -3.4028235E38f unset
                // sentinel match on that field.
                if (this.line == other.line
                        && this.lineType == other.lineType
                        && this.lineAnchor == other.lineAnchor
                        && this.position == other.position
                        && this.positionAnchor == other.positionAnchor
                        && this.size == other.size
                        && this.textSize == other.textSize
                        && this.windowColorSet == other.windowColorSet
                        && this.windowColor == other.windowColor
                        && this.verticalType == other.verticalType
                        && this.shearDegrees == other.shearDegrees
                        && this.textSizeType == other.textSizeType
                        && this.bitmapHeight == other.bitmapHeight) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Bitmaps that are sameAs-equal have the same width and height, so hashing width × 31 + height
     * keeps hashCode consistent with equals; a 100 × 50 bitmap contributes 3150.
     */
    @Override
    public int hashCode() {
        // Hashes the same seventeen fields that equals compares; the bitmap by its size only.
        return com.google.common.base.Objects.hashCode(
                this.text,
                this.textAlignment,
                this.multiRowAlignment,
                this.bitmap == null ? null : this.bitmap.getWidth() * 31 + this.bitmap.getHeight(),
                this.line,
                this.lineType,
                this.lineAnchor,
                this.position,
                this.positionAnchor,
                this.size,
                this.textSize,
                this.windowColorSet,
                this.windowColor,
                this.verticalType,
                this.shearDegrees,
                this.textSizeType,
                this.bitmapHeight
        );
    }

    /**
     * Writes a field number in base 36: 0 gives "0", 10 gives "a", 36 gives "10".
     */
    public static String keyOf(int field) {
        return Integer.toString(field, 36);
    }

    /**
     * Mutable builder whose fields can be set directly; one of text or bitmap must be non-null
     * before build, or build throws.
     */
    public static final class Builder {

        @Nullable
        public CharSequence text;
        @Nullable
        public Bitmap bitmap;
        @Nullable
        public Layout.Alignment textAlignment;
        @Nullable
        public Layout.Alignment multiRowAlignment;
        public float line;
        public int lineType;
        public int lineAnchor;
        public float position;
        public int positionAnchor;
        public int verticalType;
        public float shearDegrees;
        public float size;
        public float textSize;
        public boolean windowColorSet;
        @ColorInt
        public int windowColor;
        public int textSizeType;
        public float bitmapHeight;

        /**
         * Starts every setting at its unset sentinel and windowColor at opaque black; bitmapHeight
         * is not assigned and stays at Java's default of 0.
         */
        public Builder() {
            this.text = null;
            this.bitmap = null;
            this.textAlignment = null;
            this.multiRowAlignment = null;
            this.line = -3.4028235E38f;
            this.lineType = Integer.MIN_VALUE;
            this.lineAnchor = Integer.MIN_VALUE;
            this.position = -3.4028235E38f;
            this.positionAnchor = Integer.MIN_VALUE;
            this.verticalType = Integer.MIN_VALUE;
            this.shearDegrees = -3.4028235E38f;
            this.size = -3.4028235E38f;
            this.textSize = -3.4028235E38f;
            this.windowColorSet = false;
            this.windowColor = -16777216;
            this.textSizeType = Integer.MIN_VALUE;
        }

        /**
         * Copies every field of the cue, bitmapHeight included; the marker argument is not read.
         */
        public Builder(TextCue textCue, CueMarker marker) {
            this.text = textCue.text;
            this.bitmap = textCue.bitmap;
            this.textAlignment = textCue.textAlignment;
            this.multiRowAlignment = textCue.multiRowAlignment;
            this.line = textCue.line;
            this.lineType = textCue.lineType;
            this.lineAnchor = textCue.lineAnchor;
            this.position = textCue.position;
            this.positionAnchor = textCue.positionAnchor;
            this.verticalType = textCue.verticalType;
            this.shearDegrees = textCue.shearDegrees;
            this.size = textCue.size;
            this.textSize = textCue.textSize;
            this.windowColorSet = textCue.windowColorSet;
            this.windowColor = textCue.windowColor;
            this.textSizeType = textCue.textSizeType;
            this.bitmapHeight = textCue.bitmapHeight;
        }

        public TextCue build() {
            // Arguments follow the constructor's positional order, not the field order above, and
            // null fills the marker slot.
            return new TextCue(
                    this.text,
                    this.textAlignment,
                    this.multiRowAlignment,
                    this.bitmap,
                    this.line,
                    this.lineType,
                    this.lineAnchor,
                    this.position,
                    this.positionAnchor,
                    this.verticalType,
                    this.shearDegrees,
                    this.size,
                    this.textSize,
                    this.windowColorSet,
                    this.windowColor,
                    this.textSizeType,
                    this.bitmapHeight,
                    null
            );
        }
    }
}
