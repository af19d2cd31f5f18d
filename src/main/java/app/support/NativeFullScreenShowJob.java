/*
 * Coroutine body that shows one preloaded AdMob native ad in a NativeAdmobFullScreenView. A
 * non-null activity, network access and unset remove-ads and purchase preferences are checked
 * first, and the same check is repeated in the loader branch. When ads are queued, the first (ad,
 * ad unit id) pair is bound into the view's NativeAdView. Asset views are looked up by id, filled
 * from the ad, shown or hidden by asset presence, and the pair is removed from the queue.
 * Callbacks report success or failure, and a preload request starts fresh loads afterwards.
 */
package app.support;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeAdmobFullScreenView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * All inputs are final fields because create copies them into a new instance for each run.
 */
@DebugMetadata(c = "com.meltato.sdk.common.sdk_ads.ConfigAds$showNativeAdmobFullScreen$1", f = "ConfigAds.kt", l = {}, m = "invokeSuspend")
public final class NativeFullScreenShowJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // May be null; a null activity fails the first gate and goes straight to the failure callback.
    public final Activity activity;
    // When true, new full-screen native ads are requested after the show attempt, whether or not
    // it succeeded.
    public final boolean $preload;
    public final ConfigAds this$0;
    // May be null; the ad is still taken from the queue and onShown still runs, but nothing is
    // bound.
    public final NativeAdmobFullScreenView $nativeAdView;
    public final String $screen;
    // Optional; invoked when no ad could be taken from the queue.
    public final Function0<Unit> $onFailure;
    // Optional; invoked after an ad pair was taken from the queue.
    public final Function0<Unit> $onShown;

    // Builds a fresh copy via create for the given scope and continuation, then runs its body with
    // Unit, so captured state is not shared between runs.
    @Override
    public Object invoke(Object p1, Object p2) {
        return ((NativeFullScreenShowJob)(Continuation)this.create(((CoroutineScope)p1), ((Continuation)p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed result carries a failure, before any work is done.
        ViewUtils.throwOnFailure($result);
        Activity currentActivity = this.activity;
        boolean canShowAd = false;
        // All three conditions must hold; either preference set to true means no ad is shown.
        if (currentActivity != null && NetworkUtils.isNetworkAvailable(currentActivity)
            && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false)
            && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false)) {
            canShowAd = true;
        }

        // hasNativeAds is checked before anything is read from the loader's queue, so an empty
        // loader goes to the failure branch below.
        if (canShowAd && this.this$0.nativeAdLoader.hasNativeAds()) {
            NativeAdLoader4 adLoader = this.this$0.nativeAdLoader;
            Activity hostActivity = this.activity;
            NativeAdmobFullScreenView fullScreenView = this.$nativeAdView;
            String screen = this.$screen;
            boolean preload = this.$preload;
            Function0<Unit> onFailure = this.$onFailure;
            Function0<Unit> onShown = this.$onShown;
            // Non-null checks for the values the loader path needs; fullScreenView and both
            // callbacks may still be null.
            Intrinsics.checkNotNullParameter(hostActivity, "activity");
            Intrinsics.checkNotNullParameter(screen, "screen");
            boolean loaderCanShow = false;
            // Repeats the network and preference gate for the loader's own show path; the host
            // activity is already known to be non-null here.
            if (NetworkUtils.isNetworkAvailable(hostActivity)
                && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_REMOVE_ADS", false)
                && !PrefsManager.prefsWrapper.getInstance().getBoolean("KEY_APP_PURCHASE", false)) {
                loaderCanShow = true;
            }

            // Both the repeated gate and the queue check must pass; otherwise onFailure runs and
            // preloading still follows.
            if (loaderCanShow && adLoader.hasNativeAds()) {
                // Takes the oldest queued pair without removing it yet. firstOrNull returns null
                // on an empty list, which leads to onFailure.
                Pair adEntry = CollectionsKt.firstOrNull(adLoader.nativeAds);
                if (adEntry != null) {
                    // A null view skips all binding, but the pair is still consumed and onShown
                    // still fires.
                    if (fullScreenView != null) {
                        // The pair holds the loaded ad first and the ad unit id it came from
                        // second.
                        NativeAd nativeAd = (NativeAd)adEntry.getFirst();
                        String adUnitId = (String)adEntry.getSecond();
                        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                        // Without a NativeAdView nothing is bound, but the pair is still consumed
                        // below.
                        if (fullScreenView.nativeAdView != null) {
                            // Paid events are reported with this view, ad unit id and ad, so
                            // revenue is tied to the unit the ad came from.
                            nativeAd.setOnPaidEventListener(new NativeAdPaidListener2(fullScreenView, adUnitId, nativeAd));
                            NativeAdView adView = fullScreenView.nativeAdView;
                            View contentView;
                            View foundView;
                            // Each asset slot is wired from the content view by a fixed resource
                            // id. A missing content view or id leaves the slot null, and every
                            // later step skips null slots.
                            if (adView != null) {
                                contentView = fullScreenView.contentView;
                                MediaView mediaView;
                                if (contentView != null) {
                                    mediaView = (MediaView)contentView.findViewById(R.id.nativeFullScreen_media);
                                } else {
                                    mediaView = null;
                                }

                                adView.setMediaView(mediaView);
                            }

                            // The same lookup pattern repeats for headline, body, call-to-action,
                            // icon, price, stars and store. The advertiser slot is never assigned
                            // in this method, so its getter returns whatever the view already
                            // held.
                            adView = fullScreenView.nativeAdView;
                            if (adView != null) {
                                contentView = fullScreenView.contentView;
                                if (contentView != null) {
                                    foundView = contentView.findViewById(R.id.nativeFullScreen_headline);
                                } else {
                                    foundView = null;
                                }

                                adView.setHeadlineView(foundView);
                            }

                            adView = fullScreenView.nativeAdView;
                            if (adView != null) {
                                contentView = fullScreenView.contentView;
                                if (contentView != null) {
                                    foundView = contentView.findViewById(R.id.nativeFullScreen_body);
                                } else {
                                    foundView = null;
                                }

                                adView.setBodyView(foundView);
                            }

                            adView = fullScreenView.nativeAdView;
                            if (adView != null) {
                                contentView = fullScreenView.contentView;
                                if (contentView != null) {
                                    foundView = contentView.findViewById(R.id.nativeFullScreen_call_to_action);
                                } else {
                                    foundView = null;
                                }

                                adView.setCallToActionView(foundView);
                            }

                            adView = fullScreenView.nativeAdView;
                            if (adView != null) {
                                contentView = fullScreenView.contentView;
                                if (contentView != null) {
                                    foundView = contentView.findViewById(R.id.nativeFullScreen_app_icon);
                                } else {
                                    foundView = null;
                                }

                                adView.setIconView(foundView);
                            }

                            adView = fullScreenView.nativeAdView;
                            if (adView != null) {
                                contentView = fullScreenView.contentView;
                                if (contentView != null) {
                                    foundView = contentView.findViewById(R.id.nativeFullScreen_price);
                                } else {
                                    foundView = null;
                                }

                                adView.setPriceView(foundView);
                            }

                            adView = fullScreenView.nativeAdView;
                            if (adView != null) {
                                contentView = fullScreenView.contentView;
                                if (contentView != null) {
                                    foundView = contentView.findViewById(R.id.nativeFullScreen_stars);
                                } else {
                                    foundView = null;
                                }

                                adView.setStarRatingView(foundView);
                            }

                            adView = fullScreenView.nativeAdView;
                            if (adView != null) {
                                contentView = fullScreenView.contentView;
                                if (contentView != null) {
                                    foundView = contentView.findViewById(R.id.nativeFullScreen_store);
                                } else {
                                    foundView = null;
                                }

                                adView.setStoreView(foundView);
                            }

                            // Values are copied only when the slot has the expected widget type; a
                            // headline slot that is not a TextView gets no text.
                            View childView;
                            TextView textView;
                            adView = fullScreenView.nativeAdView;
                            if (adView != null) {
                                childView = adView.getHeadlineView();
                            } else {
                                childView = null;
                            }

                            if (childView instanceof TextView) {
                                textView = (TextView)childView;
                            } else {
                                textView = null;
                            }

                            if (textView != null) {
                                textView.setText(nativeAd.getHeadline());
                            }

                            // Optional assets follow one rule: a null value hides the slot with
                            // GONE (8). Otherwise the slot is made VISIBLE (0) and filled, so a
                            // view reused for a later ad shows again once that asset exists.
                            if (nativeAd.getBody() == null) {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getBodyView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(8);
                                }
                            } else {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getBodyView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(0);
                                }

                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getBodyView();
                                } else {
                                    childView = null;
                                }

                                if (childView instanceof TextView) {
                                    textView = (TextView)childView;
                                } else {
                                    textView = null;
                                }

                                if (textView != null) {
                                    textView.setText(nativeAd.getBody());
                                }
                            }

                            // The call-to-action follows the same rule; its slot is read again
                            // below to decide the click-confirming view.
                            if (nativeAd.getCallToAction() == null) {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getCallToActionView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(8);
                                }
                            } else {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getCallToActionView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(0);
                                }

                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getCallToActionView();
                                } else {
                                    childView = null;
                                }

                                if (childView instanceof TextView) {
                                    textView = (TextView)childView;
                                } else {
                                    textView = null;
                                }

                                if (textView != null) {
                                    textView.setText(nativeAd.getCallToAction());
                                }
                            }

                            // For the icon, the image is set before the slot is made visible. A
                            // slot that is not an ImageView stays visible but unfilled.
                            if (nativeAd.getIcon() == null) {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getIconView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(8);
                                }
                            } else {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getIconView();
                                } else {
                                    childView = null;
                                }

                                ImageView imageView;
                                if (childView instanceof ImageView) {
                                    imageView = (ImageView)childView;
                                } else {
                                    imageView = null;
                                }

                                if (imageView != null) {
                                    NativeAd.Image icon = nativeAd.getIcon();
                                    // The icon is read again here; if that second read is null,
                                    // the image is cleared.
                                    imageView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                                }

                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getIconView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(0);
                                }
                            }

                            // Price and store use the same hide-or-fill rule as the body, with
                            // TextView slots.
                            if (nativeAd.getPrice() == null) {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getPriceView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(8);
                                }
                            } else {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getPriceView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(0);
                                }

                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getPriceView();
                                } else {
                                    childView = null;
                                }

                                if (childView instanceof TextView) {
                                    textView = (TextView)childView;
                                } else {
                                    textView = null;
                                }

                                if (textView != null) {
                                    textView.setText(nativeAd.getPrice());
                                }
                            }

                            if (nativeAd.getStore() == null) {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getStoreView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(8);
                                }
                            } else {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getStoreView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(0);
                                }

                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getStoreView();
                                } else {
                                    childView = null;
                                }

                                if (childView instanceof TextView) {
                                    textView = (TextView)childView;
                                } else {
                                    textView = null;
                                }

                                if (textView != null) {
                                    textView.setText(nativeAd.getStore());
                                }
                            }

                            // The star rating needs a RatingBar slot; any other view type is shown
                            // without a rating set.
                            if (nativeAd.getStarRating() == null) {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getStarRatingView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(8);
                                }
                            } else {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getStarRatingView();
                                } else {
                                    childView = null;
                                }

                                RatingBar ratingBar;
                                if (childView instanceof RatingBar) {
                                    ratingBar = (RatingBar)childView;
                                } else {
                                    ratingBar = null;
                                }

                                if (ratingBar != null) {
                                    Double starRating = nativeAd.getStarRating();
                                    float rating;
                                    if (starRating != null) {
                                        rating = (float)starRating.doubleValue();
                                    } else {
                                        // The 5.0 fallback applies only if the second
                                        // getStarRating read is null. Otherwise the double is
                                        // narrowed to float, so 4.5 becomes 4.5f.
                                        rating = 5.0F;
                                    }

                                    ratingBar.setRating(rating);
                                }

                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getStarRatingView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(0);
                                }
                            }

                            // With no advertiser the slot is hidden. With one, the text is set and
                            // the slot's visibility is then set to GONE (8) as well.
                            if (nativeAd.getAdvertiser() == null) {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getAdvertiserView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(8);
                                }
                            } else {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getAdvertiserView();
                                } else {
                                    childView = null;
                                }

                                if (childView instanceof TextView) {
                                    textView = (TextView)childView;
                                } else {
                                    textView = null;
                                }

                                if (textView != null) {
                                    textView.setText(nativeAd.getAdvertiser());
                                }

                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    childView = adView.getAdvertiserView();
                                } else {
                                    childView = null;
                                }

                                if (childView != null) {
                                    childView.setVisibility(8);
                                }
                            }

                            // setNativeAd comes after every asset view is registered and filled,
                            // as the native ad view expects.
                            adView = fullScreenView.nativeAdView;
                            if (adView != null) {
                                adView.setNativeAd(nativeAd);
                            }

                            adView = fullScreenView.nativeAdView;
                            // The call-to-action view also serves as the click-confirming view,
                            // but only if one was wired.
                            if ((adView != null ? adView.getCallToActionView() : null) != null) {
                                adView = fullScreenView.nativeAdView;
                                if (adView != null) {
                                    adView.setClickConfirmingView(adView.getCallToActionView());
                                }
                            }

                            // Keeps the ad's video controller on the view for later use; it is
                            // null when the ad has no media content.
                            MediaContent mediaContent = nativeAd.getMediaContent();
                            fullScreenView.videoController = mediaContent != null ? mediaContent.getVideoController() : null;
                        }
                    }

                    // The pair is removed even when binding was skipped, so the next show takes
                    // the following ad.
                    adLoader.nativeAds.remove(adEntry);
                    // Fires whenever a pair was taken, whether or not binding happened.
                    if (onShown != null) {
                        onShown.invoke();
                    }
                } else if (onFailure != null) {
                    onFailure.invoke();
                }
            } else if (onFailure != null) {
                onFailure.invoke();
            }

            // Refills the loader for this screen with no callback, even after a failure.
            if (preload) {
                adLoader.loadFullScreenNativeAd(hostActivity, screen, null);
            }
        } else {
            // The outer gate failed or the loader had no ads. Only the failure callback runs here,
            // and the preload below still happens.
            Function0<Unit> onFailure = this.$onFailure;
            if (onFailure != null) {
                onFailure.invoke();
            }
        }

        // Second preload path through ConfigAds. It passes the screen name for both screen
        // arguments with no callbacks, and runs after either branch above.
        if (this.$preload) {
            ConfigAds configAds = this.this$0;
            Activity preloadActivity = this.activity;
            String screen = this.$screen;
            configAds.loadNativeFullScreenAds(preloadActivity, screen, screen, null, null);
        }

        // The body never suspends, so it completes directly with Unit.
        return Unit.INSTANCE;
    }

    // Captures one show request; arity 2 matches the (scope, continuation) form that invoke uses.
    public NativeFullScreenShowJob(Activity activity, ConfigAds this$0, NativeAdmobFullScreenView $nativeAdView, String $screen, boolean $preload,
            Function0<Unit> $onFailure, Function0<Unit> $onShown, Continuation<? super NativeFullScreenShowJob> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.this$0 = this$0;
        this.$nativeAdView = $nativeAdView;
        this.$screen = $screen;
        this.$preload = $preload;
        this.$onFailure = $onFailure;
        this.$onShown = $onShown;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies every captured field into a new job bound to the given completion; the value
        // argument is not used.
        NativeFullScreenShowJob job = new NativeFullScreenShowJob(this.activity, this.this$0, this.$nativeAdView, this.$screen, this.$preload, this.$onFailure, this.$onShown, (Continuation) completion);
        return (Continuation)job;
    }
}
