/*
 * Rebuilds AuthenticationToken objects from a Parcel and allocates typed arrays of them. A null
 * source parcel is rejected before the token is constructed.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.AuthenticationToken;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationTokenCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return new AuthenticationToken(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new AuthenticationToken[size];
    }
}
