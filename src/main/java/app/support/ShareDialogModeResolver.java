/*
 * Maps a share content class to the dialog feature that handles it. canShowNative is true only
 * when a feature is found and s0.a accepts that feature.
 */
package app.support;

import com.facebook.internal.DialogFeature;
import com.facebook.internal.s0;
import com.facebook.share.internal.CameraEffectFeature;
import com.facebook.share.internal.ShareDialogFeature;
import com.facebook.share.internal.ShareStoryFeature;
import com.facebook.share.model.ShareCameraEffectContent;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareStoryContent;
import com.facebook.share.model.ShareVideoContent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShareDialogModeResolver {
    public ShareDialogModeResolver(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static final boolean canShowNative(ShareDialogModeResolver resolver, Class cls) {
        DialogFeature mode = resolver.getDialogMode(cls);
        return mode != null && s0.a(mode);
    }

    public final DialogFeature getDialogMode(Class<? extends ShareContent<?, ?>> cls) {
        // The checks run in this order and the first match wins. A class assignable to several of
        // these types gets the earliest feature listed.
        if (ShareLinkContent.class.isAssignableFrom(cls)) {
            return ShareDialogFeature.SHARE_DIALOG;
        }
        if (SharePhotoContent.class.isAssignableFrom(cls)) {
            return ShareDialogFeature.PHOTOS;
        }
        if (ShareVideoContent.class.isAssignableFrom(cls)) {
            return ShareDialogFeature.VIDEO;
        }
        if (ShareMediaContent.class.isAssignableFrom(cls)) {
            return ShareDialogFeature.MULTIMEDIA;
        }
        if (ShareCameraEffectContent.class.isAssignableFrom(cls)) {
            return CameraEffectFeature.SHARE_CAMERA_EFFECT;
        }
        if (ShareStoryContent.class.isAssignableFrom(cls)) {
            return ShareStoryFeature.SHARE_STORY_ASSET;
        }
        // Any content class outside these six types gives null, which canShowNative turns into
        // false.
        return null;
    }
}
