/*
 * Segment that adds keyframe and gap flags to the fields of BaseSegment.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;

public final class DrmSegment extends BaseSegment {
    public final boolean gap;
    public final boolean keyframe;

    public DrmSegment(String str, @Nullable PlaylistSegment playlistSegment, long j, int i, long j2, @Nullable DrmInitData drmInitData, @Nullable String str2, @Nullable String str3, long j3, long j4, boolean z, boolean z2, boolean z3) {
        // The first eleven values go to the superclass unchanged, followed by a null final
        // argument.
        super(str, playlistSegment, j, i, j2, drmInitData, str2, str3, j3, j4, z, null);
        this.keyframe = z2;
        this.gap = z3;
    }
}
