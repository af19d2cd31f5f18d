/*
 * Parses and compares stream descriptions of the form "type codec/bitrate[/channels]", with value
 * equality over all four fields.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Assertions;

public final class StreamSpec {
    public final int type;
    public final String codecName;
    public final int bitrate;
    public final int channels;

    public StreamSpec(int type, String codecName, int bitrate, int channels) {
        this.type = type;
        this.codecName = codecName;
        this.bitrate = bitrate;
        this.channels = channels;
    }

    /**
     * Example: "96 MPEG4-GENERIC/44100/2" gives type 96, codec MPEG4-GENERIC, bitrate 44100 and
     * channels 2, while "0 PCMU/8000" gives channels -1. Input with no space, or fewer than two
     * slash parts, fails the argument checks.
     */
    public static StreamSpec parse(String line) throws ParserException {
        int defaultValue = Util.DEFAULT_VALUE;
        String[] parts = line.split(" ", 2);
        Assertions.checkArgument(parts.length == 2);
        int type = WebVttPatterns.parseInt(parts[0]);
        String[] encodingParts = com.google.android.exoplayer2.util.Util.split(parts[1].trim(), "/");
        Assertions.checkArgument(encodingParts.length >= 2);
        int bitrate = WebVttPatterns.parseInt(encodingParts[1]);
        // Only exactly three parts yield a channel count; two parts, or four or more, give -1.
        int channels = encodingParts.length == 3 ? WebVttPatterns.parseInt(encodingParts[2]) : -1;
        return new StreamSpec(type, encodingParts[0], bitrate, channels);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (StreamSpec.class == obj.getClass()) {
            StreamSpec other = (StreamSpec) obj;
            return type != other.type || !codecName.equals(other.codecName) || bitrate != other.bitrate || channels != other.channels ? false : true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 217, which is 7 times 31, and folds in each field with multiplier 31,
        // covering the same fields that equals compares.
        int hash = 217 + type;
        hash = hash * 31 + codecName.hashCode();
        hash = hash * 31 + bitrate;
        hash = hash * 31 + channels;
        return hash;
    }
}
