/*
 * Builder for ShareVideo that adds only a mutable video URI field.
 */
package app.support;

import android.net.Uri;

import com.facebook.share.model.ShareVideo;

public final class ShareVideoBuilder extends ShareBuilder<ShareVideo, ShareVideoBuilder> {

    public Uri videoUri;
}
