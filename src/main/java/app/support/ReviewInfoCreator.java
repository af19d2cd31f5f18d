/*
 * Parcelable creator for ReviewInfo: it reads the PendingIntent with the class loader of
 * ReviewInfo and passes it to ReviewInfo.b. newArray allocates a typed ReviewInfo array of the
 * requested size.
 */
package app.support;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // ReviewInfo.writeToParcel writes only its PendingIntent.
        return ReviewInfo.b((PendingIntent) parcel.readParcelable(ReviewInfo.class.getClassLoader()));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ReviewInfo[i];
    }
}
