/*
 * Builds a Bundle of common share parameters from share content; only the hashtag entry is added.
 */
package app.support;

import android.os.Bundle;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareHashtag;
import kotlin.jvm.internal.Intrinsics;

/**
 * A utility class that builds the common parameters bundle for shared content.
 *
 */
public abstract class ShareParams {

    public static final Bundle toBundle(ShareContent<?, ?> shareContent) {
        Intrinsics.checkNotNullParameter(shareContent, "shareContent");
        Bundle bundle = new Bundle();
        ShareHashtag shareHashtag = shareContent.getShareHashtag();
        // The hashtag text, or null when the content has no ShareHashtag, is passed to a3.L under
        // the key "hashtag"; null content fails earlier.
        com.facebook.internal.a3.L(
                bundle,
                "hashtag",
                shareHashtag == null ? null : shareHashtag.getHashtag());
        return bundle;
    }


}
