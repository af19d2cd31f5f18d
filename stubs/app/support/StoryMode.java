// Stands in for the Facebook SDK's com.facebook.share.internal.ShareStoryFeature under the name
// ShareDialogModeResolver uses.
package app.support;

import com.facebook.internal.DialogFeature;
import com.facebook.share.internal.ShareStoryFeature;

public final class StoryMode {
    public static final DialogFeature SHARE_STORY_ASSET = ShareStoryFeature.SHARE_STORY_ASSET;

    private StoryMode() {
    }
}
