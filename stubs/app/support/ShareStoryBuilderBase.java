// Stands in for the Facebook SDK's story-share validator (ShareContentValidation.Validator, not
// public in the served SDK): each check hands on to ShareContentValidation.validateForStoryShare.
package app.support;

import com.facebook.share.internal.ShareContentValidation;
import com.facebook.share.model.ShareMedia;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.ShareStoryContent;

public abstract class ShareStoryBuilderBase {
    public void validate(ShareStoryContent content) {
        ShareContentValidation.validateForStoryShare(content);
    }

    public void validateMedia(ShareMedia media) {
        ShareContentValidation.validateForStoryShare(new ShareStoryContent.Builder().setBackgroundAsset(media).build());
    }

    public void validatePhoto(SharePhoto photo) {
        ShareContentValidation.validateForStoryShare(new ShareStoryContent.Builder().setStickerAsset(photo).build());
    }
}
