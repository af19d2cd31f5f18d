/*
 * Validates story share content. At least one of a background asset or a sticker asset must be
 * present; otherwise a FacebookException is thrown. Each asset that is present is then checked,
 * the background as media and the sticker as a photo.
 */
package app.support;

import com.facebook.FacebookException;
import com.facebook.share.model.ShareMedia;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.ShareStoryContent;

public final class ShareStoryBuilder extends ShareStoryBuilderBase {

    @Override
    public void validate(ShareStoryContent content) {
        ShareMedia backgroundAsset = content.getBackgroundAsset();
        SharePhoto stickerAsset = content.getStickerAsset();
        // Throws only when both assets are missing; one asset alone passes this check.
        if(backgroundAsset == null) {
            if(stickerAsset == null) {
                throw new FacebookException("Must pass the Facebook app a background asset, a sticker asset, or both");
            }
        }

        if(backgroundAsset != null) {
            this.validateMedia(backgroundAsset);
        }

        if(stickerAsset != null) {
            this.validatePhoto(stickerAsset);
        }
    }


}
