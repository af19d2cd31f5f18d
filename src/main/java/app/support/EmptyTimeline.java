/*
 * Timeline that always has exactly one window and one period, built from fixed timing values.
 * Three constructors chain down to the full one, which stores every value and requires a media
 * item. getWindow fills the caller's Window and, for a dynamic window that is not a placeholder,
 * shifts the default position by the requested projection. getPeriod fills the caller's Period and
 * sets PERIOD_UID only when ids are requested. The static block builds configuration builders
 * whose results are not kept.
 */
package app.support;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaItem.LiveConfiguration;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Timeline.Period;
import com.google.android.exoplayer2.Timeline.Window;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Timeline with a single period and a single window.
 * -9223372036854775807L stands for an unset time.
 */
public final class EmptyTimeline extends Timeline {

    /**
     * Shared identity for the single period; indexOfPeriod and getUidOfPeriod both rely on it.
     */
    public static final Object PERIOD_UID = new Object();

    public final long windowStartTimeUs;
    public final long windowDurationUs;
    public final long positionInFirstPeriodUs;
    /**
     * Besides going into Window.set, it caps the projected default position in getWindow; when
     * unset, projection always yields an unset position.
     */
    public final long windowPositionInPeriodUs;
    public final long periodDurationUs;
    public final long defaultPositionUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    /**
     * Only the full constructor can set this to true; the other two pass false.
     */
    public final boolean isPlaceholder;
    @Nullable
    public final Object manifest;
    @Nullable
    public final MediaItem mediaItem;
    @Nullable
    public final LiveConfiguration liveConfiguration;

    static {
        ClippingConfigBuilder clippingBuilder = new ClippingConfigBuilder();
        DrmConfigBuilder drmBuilder = new DrmConfigBuilder(null);
        List emptyList = Collections.emptyList();
        ImmutableList emptyImmutableList = ImmutableList.of();
        LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
        MediaMetadata metadata = MediaMetadata.EMPTY;
        Uri uri = Uri.EMPTY;
        Assertions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        if (uri != null) {
            DrmConfig drmConfig = drmBuilder.scheme != null ? new DrmConfig(drmBuilder, null) : null;
            new LocalConfig(uri, null, drmConfig, null, emptyList, null, emptyImmutableList, null, null);
        }
        Object defaultMediaId = MediaItem.DEFAULT_MEDIA_ID;
        clippingBuilder.build();
        liveBuilder.build();
        RequestMetadata requestMetadata = RequestMetadata.EMPTY;
    }

    public EmptyTimeline(long durationUs, boolean isSeekable, boolean isDynamic, boolean useLiveConfiguration, @Nullable Object manifest, MediaItem mediaItem) {
        // Maps durationUs to both positionInFirstPeriodUs and windowPositionInPeriodUs, and 0 to
        // periodDurationUs and defaultPositionUs; for example, 5_000_000 gives 5_000_000,
        // 5_000_000, 0 and 0.
        this(durationUs, durationUs, 0, 0, isSeekable, isDynamic,
                useLiveConfiguration, manifest, mediaItem);
    }

    public EmptyTimeline(long positionInFirstPeriodUs, long windowPositionInPeriodUs, long periodDurationUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, boolean useLiveConfiguration, @Nullable Object manifest, MediaItem mediaItem) {
        // Window start, window duration and presentation start are all unset. With
        // useLiveConfiguration true, a null mediaItem already fails here with
        // NullPointerException.
        this(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, positionInFirstPeriodUs,
                windowPositionInPeriodUs, periodDurationUs, defaultPositionUs, isSeekable, isDynamic,
                /* isPlaceholder= */ false, manifest, mediaItem, useLiveConfiguration ? mediaItem.liveConfiguration : null);
    }

    public EmptyTimeline(long windowStartTimeUs, long windowDurationUs,
                         long presentationStartTimeUs,
                         long positionInFirstPeriodUs,
                         long windowPositionInPeriodUs,
                         long periodDurationUs,
                         long defaultPositionUs,
                         boolean isSeekable,
                         boolean isDynamic,
                         boolean isPlaceholder,
                         @Nullable Object manifest,
                         MediaItem mediaItem,
                         @Nullable LiveConfiguration liveConfiguration) {
        this.windowStartTimeUs = windowStartTimeUs;
        this.windowDurationUs = windowDurationUs;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.windowPositionInPeriodUs = windowPositionInPeriodUs;
        this.periodDurationUs = periodDurationUs;
        this.defaultPositionUs = defaultPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isPlaceholder = isPlaceholder;
        this.manifest = manifest;
        // A null media item throws NullPointerException.
        this.mediaItem = Objects.requireNonNull(mediaItem);
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public Window getWindow(
            int windowIndex, Window window, long defaultPositionProjectionUs) {
        // Only index 0 is valid; any other index throws IndexOutOfBoundsException.
        Assertions.checkIndex(windowIndex, 0, 1);
        long windowDefaultPositionUs = defaultPositionUs;
        // Projection applies only to dynamic, non-placeholder windows and only for a non-zero
        // offset; otherwise the stored default is used unchanged.
        if (isDynamic && !isPlaceholder && defaultPositionProjectionUs != 0) {
            long limitUs = windowPositionInPeriodUs;
            if (limitUs != -9223372036854775807L) {
                // Example: default 1_000_000 plus projection 2_000_000 gives 3_000_000, which
                // stays within a limit of 4_000_000 but turns unset for a limit of 2_500_000.
                windowDefaultPositionUs += defaultPositionProjectionUs;
                if (windowDefaultPositionUs > limitUs) {
                    windowDefaultPositionUs = -9223372036854775807L;
                }
            } else {
                windowDefaultPositionUs = -9223372036854775807L;
            }
        }
        // The two zeros point the window's first and last period index at the single period.
        window.set(Window.SINGLE_WINDOW_UID, mediaItem, manifest,
                windowStartTimeUs, windowDurationUs, -9223372036854775807L, isSeekable, isDynamic,
                liveConfiguration, windowDefaultPositionUs,
                windowPositionInPeriodUs, 0, 0,
                periodDurationUs);
        return window;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Assertions.checkIndex(periodIndex, 0, 1);
        // With setIds false the period gets no uid.
        Object id = setIds ? PERIOD_UID : null;
        // Passes positionInFirstPeriodUs and the negated periodDurationUs; through the first
        // constructor that is durationUs and 0.
        period.set(/* id= */ null, id, /* windowIndex= */ 0,
                positionInFirstPeriodUs, -periodDurationUs);
        return period;
    }

    @Override
    public int indexOfPeriod(Object uid) {
        // Any other uid, null included, gives -1 because equals on a plain Object compares
        // identity.
        return PERIOD_UID.equals(uid) ? 0 : -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        // Only index 0 is valid, and it always maps to the same uid.
        Assertions.checkIndex(periodIndex, 0, 1);
        return PERIOD_UID;
    }
}
