/*
 * Immutable pairing of an RtpPacket with a time in microseconds.
 */
package app.support;

public final class TimedEntry {
    public final RtpPacket entry;
    public final long timeUs;

    public TimedEntry(RtpPacket entry, long timeUs) {
        this.entry = entry;
        this.timeUs = timeUs;
    }
}
