/*
 * Receives InMobi native ad callbacks and turns them into mediation events on the adapter's a_8
 * listener. Open, click, dismiss, leave-application and impression events are logged and forwarded
 * one to one. A failed load becomes an AdError built from the InMobi status. On a successful load,
 * InMobiNativeMapper checks that the required text and URL assets are present and copies them in.
 * It then reads the optional rating, price and store from custom content and attaches a
 * click-intercepting media view. Video ads are reported as loaded at once; for other ads the icon
 * download task is started instead.
 */
package app.support;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.facebook.login.R$string;
import com.google.ads.mediation.inmobi.ClickInterceptorRelativeLayout;
import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.ads.mediation.inmobi.InMobiMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.formats.NativeAd;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiNativeAdListener extends NativeAdEventListener {
    public final InMobiAdapter adapter;
    public final Context context;

    public InMobiNativeAdListener(InMobiAdapter inMobiAdapter, Context context) {
        this.adapter = inMobiAdapter;
        this.context = context;
    }

    @Override // com.inmobi.ads.listeners.NativeAdEventListener
    public void onAdFullScreenDisplayed(@NonNull InMobiNative inMobiNative) {
        int i = InMobiAdapter.a;
        Log.d("InMobiAdapter", "InMobi native ad opened.");
        InMobiAdapter inMobiAdapter = this.adapter;
        // Forwards the event with the adapter itself as the source.
        inMobiAdapter.a_8.onAdOpened(inMobiAdapter);
    }

    @Override // com.inmobi.ads.listeners.NativeAdEventListener
    public void onAdClicked(@NonNull InMobiNative inMobiNative) {
        int i = InMobiAdapter.a;
        Log.d("InMobiAdapter", "InMobi native ad has been clicked.");
        InMobiAdapter inMobiAdapter = this.adapter;
        inMobiAdapter.a_8.onAdClicked(inMobiAdapter);
    }

    @Override // com.inmobi.ads.listeners.NativeAdEventListener
    public void onAdFullScreenDismissed(@NonNull InMobiNative inMobiNative) {
        int i = InMobiAdapter.a;
        Log.d("InMobiAdapter", "InMobi native ad has been dismissed.");
        InMobiAdapter inMobiAdapter = this.adapter;
        inMobiAdapter.a_8.onAdClosed(inMobiAdapter);
    }

    @Override // com.inmobi.ads.listeners.NativeAdEventListener
    public void onUserWillLeaveApplication(@NonNull InMobiNative inMobiNative) {
        int i = InMobiAdapter.a;
        Log.d("InMobiAdapter", "InMobi native ad left application.");
        InMobiAdapter inMobiAdapter = this.adapter;
        inMobiAdapter.a_8.onAdLeftApplication(inMobiAdapter);
    }

    @Override // com.inmobi.ads.listeners.NativeAdEventListener
    public void onAdImpressed(@NonNull InMobiNative inMobiNative) {
        int i = InMobiAdapter.a;
        Log.d("InMobiAdapter", "InMobi native ad impression occurred.");
        InMobiAdapter inMobiAdapter = this.adapter;
        inMobiAdapter.a_8.onAdImpression(inMobiAdapter);
    }

    @Override // com.inmobi.ads.listeners.NativeAdEventListener
    public void onAdLoadFailed(@NonNull Object obj, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
        // The error keeps the InMobi message and uses com.inmobi.sdk as its domain, unlike the 107
        // and 108 errors further down, which use the mediation adapter domain.
        AdError adError = new AdError(R$string.s(inMobiAdRequestStatus), inMobiAdRequestStatus.getMessage(), "com.inmobi.sdk");
        int i = InMobiAdapter.a;
        Log.w("InMobiAdapter", adError.getMessage());
        InMobiAdapter inMobiAdapter = this.adapter;
        inMobiAdapter.a_8.onAdFailedToLoad(inMobiAdapter, adError);
    }

    @Override // com.inmobi.ads.listeners.NativeAdEventListener
    public void onAdLoadSucceeded(@NonNull Object obj, @NonNull AdMetaInfo adMetaInfo) {
        // The ad arrives as an Object and is cast back; any other type would throw
        // ClassCastException.
        InMobiNative inMobiNative = (InMobiNative) obj;
        int i = InMobiAdapter.a;
        Log.d("InMobiAdapter", "InMobi native ad has been loaded.");
        // The mapper gets the request's setting for returning image assets as URLs, plus the same
        // listener that later receives onAdLoaded or onAdFailedToLoad.
        InMobiNativeMapper inMobiNativeMapper = new InMobiNativeMapper(this.adapter, inMobiNative, this.adapter.a_9.getNativeAdRequestOptions().shouldReturnUrlsForImageAssets(), this.adapter.a_8);
        Context context = this.context;
        InMobiNative inMobiNative2 = inMobiNativeMapper.nativeAd;
        // Call to action, description, icon URL, landing page URL and title must all be present;
        // if any one is missing, control skips to error 107.
        if (inMobiNative2.getAdCtaText() != null && inMobiNative2.getAdDescription() != null && inMobiNative2.getAdIconUrl() != null && inMobiNative2.getAdLandingPageUrl() != null && inMobiNative2.getAdTitle() != null) {
            inMobiNativeMapper.setHeadline(inMobiNativeMapper.nativeAd.getAdTitle());
            inMobiNativeMapper.setBody(inMobiNativeMapper.nativeAd.getAdDescription());
            inMobiNativeMapper.setCallToAction(inMobiNativeMapper.nativeAd.getAdCtaText());
            try {
                // If the icon URL is malformed as a URL or a URI, control jumps to error 108, with
                // headline, body and call to action already set on the mapper.
                URL url = new URL(inMobiNativeMapper.nativeAd.getAdIconUrl());
                Uri parse = Uri.parse(url.toURI().toString());
                HashMap hashMap = new HashMap();
                String adLandingPageUrl = inMobiNativeMapper.nativeAd.getAdLandingPageUrl();
                Bundle bundle = new Bundle();
                // The landing page URL reaches the mediation side only as the landingURL extra.
                bundle.putString("landingURL", adLandingPageUrl);
                inMobiNativeMapper.setExtras(bundle);
                // With video, the icon is set straight from its Uri and the image list holds one
                // transparent ColorDrawable placeholder; without video, the icon URL is put in the
                // map under icon_key for the download task.
                if (inMobiNativeMapper.hasVideo) {
                    inMobiNativeMapper.setIcon(new NativeImageAdapter(null, parse, 1.0d));
                    ArrayList<NativeAd.Image> arrayList = new ArrayList<>();
                    arrayList.add(new NativeImageAdapter(new ColorDrawable(0), null, 1.0d));
                    inMobiNativeMapper.setImages(arrayList);
                } else {
                    hashMap.put("icon_key", url);
                }
                if (inMobiNativeMapper.nativeAd.getCustomAdContent() != null) {
                    JSONObject customAdContent = inMobiNativeMapper.nativeAd.getCustomAdContent();
                    try {
                        // The rating must parse as a double; a bad value throws
                        // NumberFormatException and leaves price unset.
                        if (customAdContent.has("rating")) {
                            inMobiNativeMapper.setStarRating(Double.parseDouble(customAdContent.getString("rating")));
                        }
                        if (customAdContent.has("price")) {
                            inMobiNativeMapper.setPrice(customAdContent.getString("price"));
                        }
                    } catch (JSONException | NumberFormatException unused) {
                        Log.w(InMobiMediationAdapter.TAG, "InMobi custom native ad content payload could not be parsed. The returned native ad will not have star rating or price values.");
                    }
                    // Store is set only when custom content exists; the presence of package_name
                    // picks between the two labels.
                    if (customAdContent.has("package_name")) {
                        inMobiNativeMapper.setStore("Google Play");
                    } else {
                        inMobiNativeMapper.setStore("Others");
                    }
                }
                ClickInterceptorRelativeLayout clickInterceptorRelativeLayout = new ClickInterceptorRelativeLayout(context);
                // A size of -1 by -1 is MATCH_PARENT in both directions, and 17 is Gravity.CENTER.
                clickInterceptorRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                clickInterceptorRelativeLayout.setGravity(17);
                // View.post defers the attach task, so it runs only after this method has set the
                // layout as the media view.
                clickInterceptorRelativeLayout.post(new NativeAdAttachTask(inMobiNativeMapper, context, clickInterceptorRelativeLayout));
                inMobiNativeMapper.setMediaView(clickInterceptorRelativeLayout);
                // A null isVideo flag counts as no video.
                inMobiNativeMapper.setHasVideoContent(inMobiNativeMapper.nativeAd.isVideo() == null ? false : inMobiNativeMapper.nativeAd.isVideo().booleanValue());
                // The non-video path reports nothing here and starts the icon download with the
                // map built above.
                if (!inMobiNativeMapper.hasVideo) {
                    new ImageDownloadTask(new MediaSourceRef(inMobiNativeMapper, parse)).execute(hashMap);
                    return;
                } else {
                    inMobiNativeMapper.mediationListener.onAdLoaded(inMobiNativeMapper.adapter, inMobiNativeMapper);
                    return;
                }
            } catch (MalformedURLException | URISyntaxException e) {
                AdError adError = new AdError(108, e.getLocalizedMessage(), "com.google.ads.mediation.inmobi");
                Log.w(InMobiMediationAdapter.TAG, adError.getMessage());
                inMobiNativeMapper.mediationListener.onAdFailedToLoad(inMobiNativeMapper.adapter, adError);
                return;
            }
        }
        // Reached only when the asset check above fails.
        AdError adError2 = new AdError(107, "InMobi native ad returned with a missing asset.", "com.google.ads.mediation.inmobi");
        Log.w(InMobiMediationAdapter.TAG, adError2.getMessage());
        inMobiNativeMapper.mediationListener.onAdFailedToLoad(inMobiNativeMapper.adapter, adError2);
    }

    @Override // com.inmobi.ads.listeners.NativeAdEventListener
    public void onAdFullScreenWillDisplay(@NonNull InMobiNative inMobiNative) {
    }

    @Override // com.inmobi.ads.listeners.NativeAdEventListener
    public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {
    }
}
