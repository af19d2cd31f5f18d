// Stands in for Play Core's internal parcel helper (asset-delivery/review internals, not served under
// this name): only the static field the copies read before writing a Parcelable.
package app.support;

public final class ParcelHelper {
    public static int marker;
}
