/*
 * Base for share builders, holding parameters in a mutable Bundle; B is self-bounded.
 */
package app.support;

import android.os.Bundle;

import com.facebook.share.model.ShareMedia;

public abstract class ShareBuilder<M extends ShareMedia, B extends ShareBuilder<M, B>> {
    public Bundle params = new Bundle();
}
