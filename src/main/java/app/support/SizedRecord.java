/*
 * TaggedValue subtype that passes its first two arguments to the superclass and adds flags,
 * durationUs and mimeType.
 */
package app.support;

public final class SizedRecord extends TaggedValue {
    public final int flags;
    public final long durationUs;
    public final String mimeType;

    public SizedRecord(int i, String str, int flags, long durationUs, String mimeType) {
        super(i, str);
        this.flags = flags;
        this.durationUs = durationUs;
        this.mimeType = mimeType;
    }
}
