/*
 * Mutable fields shared by Facebook share content builders. The self-referencing parameter B lets
 * each subclass name its own builder type.
 */
package app.support;

import android.net.Uri;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareHashtag;

import java.util.List;

public abstract class ShareContentBuilder<M extends ShareContent<M, ?>, B extends ShareContentBuilder<M, B>> {
   public String ref;
   public Uri imageUri;
   public List<String> peopleIds;
   public String placeId;
   public String pageId;
   public ShareHashtag hashtag;
}
