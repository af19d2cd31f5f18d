/*
 * Observes the save result for PreviewFragment. True refreshes the matching media query, marks the
 * fragment saved and swaps the save row for the share row; false shows a failure toast. In every
 * branch the loading indicator is dismissed last.
 */
package app.support;

import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.model.dto.MediaType;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class SaveStateObserver implements Observer {
    public final PreviewFragment owner;

    public SaveStateObserver(PreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        PreviewFragment this$0 = this.owner;
        Boolean bool = (Boolean) obj;
        int i = PreviewFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null value skips both branches and only dismisses loading.
        if (bool != null) {
            if (bool.booleanValue()) {
                TimeWarpMedia previewMedia = this$0.previewMedia;
                if (previewMedia != null) {
                    // Media counts as video only when its type equals TYPE_VIDEO's type; any other
                    // type runs the picture query. With no previewMedia, no query runs, but the
                    // rows still switch.
                    if (previewMedia.getType() == MediaType.TYPE_VIDEO.getType()) {
                        this$0.getViewModel().queryVideo(this$0.requireHostActivity());
                    } else {
                        this$0.getViewModel().queryPicture(this$0.requireHostActivity());
                    }
                }
                this$0.saved = true;
                LinearLayout ln_save_view = (LinearLayout) this$0.getViewById(R.id.ln_save_view);
                Intrinsics.checkNotNullExpressionValue(ln_save_view, "ln_save_view");
                ViewUtils.hideView(ln_save_view);
                LinearLayout ln_share_view = (LinearLayout) this$0.getViewById(R.id.ln_share_view);
                Intrinsics.checkNotNullExpressionValue(ln_share_view, "ln_share_view");
                ViewUtils.showView(ln_share_view);
                // The share row is looked up again and null-checked, and the reveal task runs 250
                // ms later through the view's message queue.
                LinearLayout shareView = (LinearLayout) this$0.getViewById(R.id.ln_share_view);
                if (shareView != null) {
                    shareView.postDelayed(new ShareViewRevealTask(this$0), 250L);
                }
            } else {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this$0.getContext(), this$0.getString(R.string.save_failed_text), 0).show();
            }
        }
        this$0.dismissLoading();
    }
}
