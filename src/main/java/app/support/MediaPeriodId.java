/*
 * Subclass of the library's MediaPeriodId. Each constructor forwards unchanged to the parent, and
 * withPeriodUid keeps results of this subclass type.
 */
package app.support;

public final class MediaPeriodId extends com.google.android.exoplayer2.source.MediaPeriodId {

    public MediaPeriodId(Object periodUid) {
        super(periodUid);
    }

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        super(periodUid, windowSequenceNumber);
    }

    public MediaPeriodId(Object periodUid, long windowSequenceNumber, int eventIndex) {
        super(periodUid, windowSequenceNumber, eventIndex);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
        super(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
    }

    public MediaPeriodId(com.google.android.exoplayer2.source.MediaPeriodId basePeriodId) {
        super(basePeriodId);
    }

    /** Returns a copy of this id that uses the given period UID. */
    public MediaPeriodId withPeriodUid(Object newPeriodUid) {
        // copyWithPeriodUid returns the base type, so its result is wrapped again through the copy
        // constructor.
        return new MediaPeriodId(copyWithPeriodUid(newPeriodUid));
    }
}
