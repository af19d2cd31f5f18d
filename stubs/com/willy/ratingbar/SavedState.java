// Stand-in for com.willy.ratingbar.SavedState (the SimpleRatingBar library, not served): the
// rating bar's saved state, with only the constructor its Parcelable creator calls.
package com.willy.ratingbar;

import android.os.Parcel;
import android.view.View;

public class SavedState extends View.BaseSavedState {
    public SavedState(Parcel source, Object unused) {
        super(source);
    }
}
