/*
 * Reorders RTP packets: add queues timed entries in a TreeSet ordered by ByNameComparator, poll
 * releases the head when it is due, and reset empties the queue and sets both indices to -1.
 * Instance methods synchronize on this object.
 */
package app.support;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.TreeSet;

/**
 * 패킷을 시퀀스 번호 순서대로 정렬하여 내보냅니다.
 */
public final class PacketOrderTracker {

    @GuardedBy("this")
    public int lastIndex;
    @GuardedBy("this")
    public final TreeSet<TimedEntry> pendingItems;
    @GuardedBy("this")
    public int currentIndex;
    @GuardedBy("this")
    public boolean hasPending;

    public PacketOrderTracker() {
        pendingItems = new TreeSet<>((ByNameComparator.INSTANCE));
        reset();
    }

    /**
     * Signed distance that assumes wrap at 65535 when the numbers differ by more than 1000, e.g.
     * seq1 65530 and seq2 5 give wrapped 5 - 65530 + 65535 = 10, returned as -10 because seq1 >=
     * seq2.
     */
    public static int modularDistance(int seq1, int seq2) {
        int diff = seq1 - seq2;

        // 랩어라운드가 발생한 경우
        if (Math.abs(diff) > 1000) {
            int wrapped = Math.min(seq1, seq2) - Math.max(seq1, seq2) + 65535;
            if (wrapped < 1000) return (seq1 >= seq2) ? -wrapped : wrapped;
        }

        return diff;
    }

    public final synchronized void add(TimedEntry timedPacket) {
        RtpPacket packet = timedPacket.entry;
        lastIndex = packet.sequenceNumber;
        pendingItems.add(timedPacket);
    }

    @Nullable
    public synchronized RtpPacket poll(long playbackTimeUs) {
        if (pendingItems.isEmpty()) return null;

        TimedEntry timedPacket = pendingItems.first();
        RtpPacket packet = timedPacket.entry;

        // The head leaves if it directly follows the last released number or if playback time has
        // reached its timestamp, so a gap holds output only until the waiting packet is due.
        if (packet.sequenceNumber == RtpPacket.nextSequenceNumber(currentIndex)
                || playbackTimeUs >= timedPacket.timeUs) {
            pendingItems.pollFirst();
            currentIndex = packet.sequenceNumber;

            return packet;
        }

        return null;
    }

    public synchronized void reset() {
        pendingItems.clear();
        hasPending = false;
        currentIndex = -1;
        lastIndex = -1;
    }
}
