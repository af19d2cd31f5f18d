package com.meltato.sdk.common.sdk_ads.model.native_ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * A full-screen AdMob native ad. The ad view and its asset views (nativeFullScreen_* ids) are
 * inflated here; ConfigAds binds an ad to them and keeps its video controller.
 */
public class NativeAdmobFullScreenView extends FrameLayout {
    public NativeAdView nativeAdView;
    public View contentView;
    public VideoController videoController;

    public NativeAdmobFullScreenView(Context context) {
        this(context, null);
    }

    public NativeAdmobFullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_native_full_screen_view, this, false);
        nativeAdView = (NativeAdView) contentView;
        addView(contentView);
    }

    public void setTitleTextColor(int colorRes) {
        TextView headline = contentView.findViewById(R.id.nativeFullScreen_headline);
        headline.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
