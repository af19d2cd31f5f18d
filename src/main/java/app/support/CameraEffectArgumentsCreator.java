package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.CameraEffectArguments;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable creator that hands all unparcelling to CameraEffectArguments.CREATOR and builds
 * arrays of that type.
 */
public final class CameraEffectArgumentsCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
         return CameraEffectArguments.CREATOR.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns an array of the concrete type so callers can cast it.
        return new CameraEffectArguments[size];
    }

}
