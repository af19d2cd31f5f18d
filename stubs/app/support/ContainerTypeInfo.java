// Stands in for the segment base a MediaRepresentation is built from in the ExoPlayer copies (DASH's
// SegmentBase there, whose 2.14.2 form takes ExoPlayer's own Representation and keeps its fields
// package-private): the initialization URI for a representation, which is each segment base's own,
// and the time offset (`duration`, in `timescale` ticks a second) the representation turns into
// microseconds.
package app.support;

public abstract class ContainerTypeInfo {
    public long timescale;
    public long duration;

    public abstract RangedUri getRangedUri(MediaRepresentation representation);
}
