/*
 * LiveData observer that applies a Boolean to the visibility of four tip views in the fragment:
 * two texts and two pointer images. When the value is true, it also calls
 * isShowTipTypeFilter(false) on the fragment's user-setting view model. It keeps no state besides
 * the fragment reference.
 */
package app.support;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class TipVisibilityObserver<T> implements Observer {

    public final TimewarpFragment fragment;

    public TipVisibilityObserver(TimewarpFragment timewarpFragment) {
        this.fragment = timewarpFragment;
    }

    @Override
    public void onChanged(Object value) {
        // The value must be a Boolean; any other type throws ClassCastException here.
        Boolean visible = (Boolean) value;
        TextView textView = (TextView) this.fragment.findViewCached(R.id.tv_timewarp_text);
        // Kotlin's check throws NullPointerException naming the view if the cached lookup returns
        // null.
        Intrinsics.checkNotNullExpressionValue(textView, "tv_timewarp_text");
        Numbers.setVisible(textView, visible);
        TextView textView2 = (TextView) this.fragment.findViewCached(R.id.tv_waterfall_text);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_waterfall_text");
        Numbers.setVisible(textView2, visible);
        ImageView imageView = (ImageView) this.fragment.findViewCached(R.id.iv_timewarp_pointer);
        Intrinsics.checkNotNullExpressionValue(imageView, "iv_timewarp_pointer");
        Numbers.setVisible(imageView, visible);
        ImageView imageView2 = (ImageView) this.fragment.findViewCached(R.id.iv_waterfall_pointer);
        Intrinsics.checkNotNullExpressionValue(imageView2, "iv_waterfall_pointer");
        Numbers.setVisible(imageView2, visible);
        // Unboxing in the if below needs a non-null value, and this check throws a
        // NullPointerException naming it first.
        Intrinsics.checkNotNullExpressionValue(visible, "it");
        // Only true updates the view model; false leaves it untouched.
        if (visible) {
            ((UserSettingViewModel) this.fragment.userSettingViewModel$delegate.getValue()).isShowTipTypeFilter(false);
        }
    }
}
