/*
 * Pairs a track description with an immutable copy of its RtpInfo list.
 */
package app.support;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TrackGroupHolder {
  public final TrackDescription trackGroup;
  public final ImmutableList<RtpInfo> representations;

  public TrackGroupHolder(int start, TrackDescription trackGroup, List<RtpInfo> representations) {
    this.trackGroup = trackGroup;
    // Later changes to the caller's list don't reach this copy; null elements throw.
    this.representations = ImmutableList.copyOf(representations);
  }
}
