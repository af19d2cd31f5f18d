package app.support;

import android.content.Context;
import android.view.View;

import com.valsanor.timewarp.model.TimeWarpMedia;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookShareListener implements View.OnClickListener {

    public final ViewModel2 owner;
    public final String caption;

    public FacebookShareListener(ViewModel2 owner, String caption) {
        this.owner = owner;
        this.caption = caption;
    }

    @Override
    public final void onClick(View view) {
        ViewModel2 fragment = this.owner;
        String caption = this.caption;
        int i = ViewModel2.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TimeWarpMedia previewMedia = (fragment.previewMedia);
        // Does nothing when there is no preview media or it has no path. No share is attempted in
        // either case.
        if (previewMedia != null) {
            String it = previewMedia.getPath();
            if (it != null) {
                String str = it;
                ShareHelper helper = ShareHelper.INSTANCE;
                // requireHostContext is called only once a path exists.
                Context context = fragment.requireHostContext();
                String packageName = "com.facebook.katana";

                CommonUtils.shareToApp(str, helper, context, packageName, caption);
            }
        }
    }
}
