/*
 * Drives the home screen: a two-page ViewPager2 (page 0 trending, page 1 gallery) with a styled
 * bottom tab bar, a pulsing camera card, and a filter panel whose closing animation leads into a
 * camera fragment. Back presses are handled in order: close the visible panel, return to page 0,
 * then exit to ExitActivity on a second press within 2000 ms, through a BACK_APP interstitial when
 * ConfigAds allows one. Opening a camera walks listRequestPermission one entry at a time:
 * requestPermission calls proceedToFragment for each granted entry, and proceedToFragment asks for
 * the next. Views are looked up through viewCache, which must be emptied whenever the view
 * hierarchy goes away.
 */
package app.support;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.valsanor.timewarp.model.dto.FilterDto;
import com.valsanor.timewarp.ui.activity.ExitActivity;
import com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimewarpFragment extends BaseFragment {
   /**
    * Maps a view id to the view found in the current hierarchy. findViewCached fills it on first
    * lookup, and onDestroyView and clearViewCache empty it; otherwise lookups after a view
    * recreation would return views of the old hierarchy.
    */
   public Map<Integer, View> viewCache;
   /**
    * Lazily built UserSettingViewModel whose store, extras and factory all come from the same
    * owner supplier; it is first resolved when setupObservers calls getValue.
    */
   public final Lazy userSettingViewModel$delegate;
   /**
    * Receives the action.change.tab broadcast registered in setupViews and hands the intent to
    * PagerSwitchTask on vp_home.
    */
   public final BroadcastReceiver tabChangeReceiver;
   /**
    * Set during the window after a first back press on page 0, so the next press in that window
    * exits; backPressTimer clears it after 2000 ms.
    */
   public boolean backPressedOnce;
   /**
    * Chooses the camera that proceedToFragment opens: MODE_WATERFALL gives
    * WaterfallCameraFragment, and any other value gives CameraFragment. It starts as
    * MODE_TIME_WARP.
    */
   public FilterDto filterMode;
   /**
    * From Android 13 the storage permissions are no longer asked; PermissionLists picks the list.
    */
   public final boolean isAndroid13 = Build.VERSION.SDK_INT >= 33;
   /**
    * The permission currently being asked. proceedToFragment looks up its index in
    * listRequestPermission to find the next one, and the rationale dialog's Allow action launches
    * whatever it holds at tap time.
    */
   public String currentPermission;
   /**
    * Order in which permissions are asked; the constructor fills a default list and
    * checkAndRequestPermissions replaces it.
    */
   public ArrayList<String> listRequestPermission;
   /**
    * Set in setupListeners. While it is null, requestPermission cannot launch a system request for
    * a permission that is not yet granted, and the walk stops there.
    */
   public ActivityResultLauncher<String> permissionLauncher;
   /**
    * Set only when registerReceiver actually ran, so onDestroy does not unregister a receiver that
    * was never registered.
    */
   public boolean receiverRegistered;
   /**
    * Pulse animators for card_camera, built in setupViews and started on every onResume; they stay
    * null until setupViews runs, hence the null checks wherever they are used.
    */
   public ObjectAnimator cameraScaleXAnimator;
   public ObjectAnimator cameraScaleYAnimator;
   public AnimatorSet secondaryAnimatorSet;
   /**
    * Panel closing animation set, empty until playExitAnimation fills it; after that, every start
    * replays the same set. onDestroyView replaces it with a new empty set.
    */
   public AnimatorSet filterPanelAnimatorSet;
   public static final int DEFAULT_TAB = 0;
   /**
    * One-shot 2000 ms timer. The tick interval equals the total, so onTick has nothing to do and
    * only onFinish matters.
    */
   public final CountDownTimer backPressTimer;

   public TimewarpFragment() {
      super(R.layout.fragment_home);
      this.viewCache = new LinkedHashMap<>();
      FragmentOwnerSupplier ownerSupplier = new FragmentOwnerSupplier(this);
      // The NONE mode asked for here means no synchronization, so this owner supplier should be
      // read from one thread only.
      final Lazy ownerSupplier$delegate = Numbers.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(ownerSupplier));
      this.userSettingViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserSettingViewModel.class), new FragmentViewModelStoreLambda(ownerSupplier$delegate), new FragmentViewModelExtrasProvider(null, ownerSupplier$delegate), new FragmentViewModelFactoryLambda(this, ownerSupplier$delegate));
      this.tabChangeReceiver = new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
            // findViewCached returns null when the fragment has no view, so a broadcast that
            // arrives then is dropped.
            ViewPager2 viewPager = (ViewPager2)TimewarpFragment.this.findViewCached(R.id.vp_home);
            if (viewPager != null) {
               // Posting moves the page switch onto the pager's message queue instead of running
               // it inside onReceive.
               viewPager.post(new PagerSwitchTask(TimewarpFragment.this, intent));
            }

         }
      };
      this.filterMode = FilterDto.MODE_TIME_WARP;
      // Starts at CAMERA, index 2 of the default list, so a proceedToFragment call at this point
      // would ask for RECORD_AUDIO (index 3) next.
      this.currentPermission = "android.permission.CAMERA";
      String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
      this.listRequestPermission = CollectionsKt.arrayListOf(permissions);
      this.secondaryAnimatorSet = new AnimatorSet();
      this.filterPanelAnimatorSet = new AnimatorSet();
      this.backPressTimer = new CountDownTimer(2000L, 2000L) {
         @Override
         public void onTick(long millisUntilFinished) {
         }

         @Override
         public void onFinish() {
            // Closes the double-press window, so the next back press on page 0 only shows the
            // toast again.
            TimewarpFragment.this.backPressedOnce = false;
         }
      };
   }

   /**
    * Handles back in priority order: a visible filter panel is closed, a non-zero page goes back
    * to page 0, a press inside the double-press window exits, and any other press opens that
    * window.
    */
   @Override
   public void onBackPressed() {
      boolean panelVisible = false;
      // A missing cl_filter_select view counts as a hidden panel.
      View panelView = this.findViewCached(R.id.cl_filter_select);
      if (panelView != null) {
         ConstraintLayout filterPanel = (ConstraintLayout)panelView;
         // 0 is View.VISIBLE.
         panelVisible = filterPanel.getVisibility() == 0;
      }

      Activity currentActivity;
      if (panelVisible) {
         // The set is built once and then replayed; calling playExitAnimation again would add all
         // eleven animators and both listeners a second time.
         if (this.filterPanelAnimatorSet.getChildAnimations().isEmpty()) {
            this.playExitAnimation();
         }

         // Plays the closing animation, and this back press goes no further.
         this.filterPanelAnimatorSet.start();
      } else if (((ViewPager2)this.findViewCached(R.id.vp_home)).getCurrentItem() != 0) {
         ((ViewPager2)this.findViewCached(R.id.vp_home)).setCurrentItem(0);
      } else if (this.backPressedOnce) {
         // When tryShowInterstitial(null, null) is false the exit goes straight to ExitActivity with no ad.
         if (ConfigAds.getInstance().tryShowInterstitial(null, null)) {
            FragmentActivity hostActivity = this.getActivity();
            if (hostActivity != null) {
               ConfigAds ads = ConfigAds.getInstance();
               ScreenAds screenEnum = ScreenAds.BACK_APP;
               // Handed to the ad flow through CommonAdsCallback. It re-reads getActivity when
               // invoked, so if the fragment is detached by then, both the start and the finish
               // are skipped.
               Function0 exitAdCallback = new Function0() {
                  @Override
                  public Object invoke() {
                     Activity activity = TimewarpFragment.this.getActivity();
                     if (activity != null) {
                        activity.startActivity(new Intent(TimewarpFragment.this.getContext(), ExitActivity.class));
                     }

                     Activity finishingActivity = TimewarpFragment.this.getActivity();
                     if (finishingActivity != null) {
                        finishingActivity.finish();
                     }

                     return Unit.INSTANCE;
                  }
               };
               // Same exit as exitAdCallback, but run directly whenever no interstitial is shown
               // for BACK_APP.
               Function0 adFailed = new Function0() {
                  @Override
                  public Object invoke() {
                     Activity activity = TimewarpFragment.this.getActivity();
                     if (activity != null) {
                        activity.startActivity(new Intent(TimewarpFragment.this.getContext(), ExitActivity.class));
                     }

                     Activity finishingActivity = TimewarpFragment.this.getActivity();
                     if (finishingActivity != null) {
                        finishingActivity.finish();
                     }

                     return Unit.INSTANCE;
                  }
               };

               // Cleared before any show attempt, on every path below, including the ones that end
               // in adFailed.
               ads.mIsFirstTimeShowAds = false;
               Activity activity = (Activity)(new WeakReference<>(hostActivity)).get();
               if (activity == null) {
                  adFailed.invoke();
               } else {
                  FullAdsDetails fullAdsScreenData = null;
                  // Finds the entry in promoDto whose screen name equals BACK_APP's value. A null
                  // promoDto, null list or no match all reach adFailed, so the app still exits.
                  FullAdsDto fullAdsDto = ads.promoDto;
                  Object fullAds;
                  if (fullAdsDto != null) {
                     Iterable details = fullAdsDto.getFullAdsDetails();
                     if (details != null) {
                        Iterator iterator = details.iterator();

                        // The first matching entry wins, and later entries with the same screen
                        // name are ignored; an empty list leaves fullAds null, so adFailed runs.
                        do {
                           if (!iterator.hasNext()) {
                              fullAds = null;
                              break;
                           }

                           Object element = iterator.next();
                           FullAdsDetails candidate = (FullAdsDetails)element;
                           // areEqual tolerates a null screen name instead of throwing.
                           if (Intrinsics.areEqual(candidate.getScreenName(), screenEnum.getValue())) {
                              fullAds = element;
                              break;
                           }
                        } while(true);

                        fullAdsScreenData = (FullAdsDetails)fullAds;
                     }
                  }

                  if (fullAdsScreenData == null) {
                     adFailed.invoke();
                  } else {
                     if (fullAdsScreenData.getEnableAds()) {
                        try {
                           // mAdFlowActions wraps exitAdCallback before any show call; it is cleared again
                           // below if nothing can be shown.
                           ads.mAdFlowActions = new CommonAdsAction(new CommonAdsCallback(exitAdCallback));
                           InterstitialAdManager manager;
                           // First ready source wins: IronSource, then mInterstitialAds' AdMob, FAN, MAX and
                           // Ad Manager slots, then the same four on mBackupInterstitialAds. Except for IronSource, a
                           // slot is set to null after its show call so that loaded ad is not
                           // shown twice.
                           if (IronSource.isInterstitialReady()) {
                              // setFullAdsShowing(true) comes before every show call below; the
                              // IronSource path has no slot to clear afterwards.
                              ads.setFullAdsShowing(true);
                              manager = ads.mInterstitialAds;
                              if (manager != null) {
                                 manager.showIronAd(screenEnum.getValue(), screenEnum.getValue());
                              }
                           } else {
                              manager = ads.mInterstitialAds;
                              boolean ready;
                              InterstitialAdManager current;
                              // AdMob and Ad Manager slots count as ready when they are merely
                              // non-null, while FAN slots need isAdLoaded and MAX slots need
                              // isReady.
                              if ((manager != null ? manager.admobAd : null) != null) {
                                 ads.setFullAdsShowing(true);
                                 current = ads.mInterstitialAds;
                                 if (current != null) {
                                    current.showAdMobAd(activity, screenEnum.getValue(), screenEnum.getValue());
                                 }

                                 current = ads.mInterstitialAds;
                                 if (current != null) {
                                    current.admobAd = null;
                                 }
                              } else {
                                 ready = false;
                                 manager = ads.mInterstitialAds;
                                 if (manager != null) {
                                    InterstitialAd fanAd = manager.fanAd;
                                    if (fanAd != null) {
                                       ready = fanAd.isAdLoaded();
                                    }
                                 }

                                 if (ready) {
                                    ads.setFullAdsShowing(true);
                                    current = ads.mInterstitialAds;
                                    if (current != null) {
                                       current.showFanAd();
                                    }

                                    current = ads.mInterstitialAds;
                                    if (current != null) {
                                       current.fanAd = null;
                                    }
                                 } else {
                                    ready = false;
                                    current = ads.mInterstitialAds;
                                    if (current != null) {
                                       MaxInterstitialAd maxAd = current.maxAd;
                                       if (maxAd != null) {
                                          ready = maxAd.isReady();
                                       }
                                    }

                                    if (ready) {
                                       ads.setFullAdsShowing(true);
                                       current = ads.mInterstitialAds;
                                       if (current != null) {
                                          current.showMaxAd(screenEnum.getValue(), screenEnum.getValue());
                                       }

                                       current = ads.mInterstitialAds;
                                       if (current != null) {
                                          current.maxAd = null;
                                       }
                                    } else {
                                       current = ads.mInterstitialAds;
                                       if ((current != null ? current.adManagerAd : null) != null) {
                                          ads.setFullAdsShowing(true);
                                          current = ads.mInterstitialAds;
                                          if (current != null) {
                                             current.showAdManagerAd(activity, screenEnum.getValue(), screenEnum.getValue());
                                          }

                                          current = ads.mInterstitialAds;
                                          if (current != null) {
                                             current.adManagerAd = null;
                                          }
                                       } else {
                                          // mInterstitialAds had nothing ready; mBackupInterstitialAds is tried in the same
                                          // order.
                                          current = ads.mBackupInterstitialAds;
                                          if ((current != null ? current.admobAd : null) != null) {
                                             ads.setFullAdsShowing(true);
                                             current = ads.mBackupInterstitialAds;
                                             if (current != null) {
                                                current.showAdMobAd(activity, screenEnum.getValue(), screenEnum.getValue());
                                             }

                                             current = ads.mBackupInterstitialAds;
                                             if (current != null) {
                                                current.admobAd = null;
                                             }
                                          } else {
                                             ready = false;
                                             current = ads.mBackupInterstitialAds;
                                             if (current != null) {
                                                InterstitialAd backupFanAd = current.fanAd;
                                                if (backupFanAd != null) {
                                                   ready = backupFanAd.isAdLoaded();
                                                }
                                             }

                                             if (ready) {
                                                ads.setFullAdsShowing(true);
                                                current = ads.mBackupInterstitialAds;
                                                if (current != null) {
                                                   current.showFanAd();
                                                }

                                                current = ads.mBackupInterstitialAds;
                                                if (current != null) {
                                                   current.fanAd = null;
                                                }
                                             } else {
                                                ready = false;
                                                current = ads.mBackupInterstitialAds;
                                                if (current != null) {
                                                   MaxInterstitialAd backupMaxAd = current.maxAd;
                                                   // Same test as the primary MAX check, written as one
                                                   // condition.
                                                   if (backupMaxAd != null && backupMaxAd.isReady()) {
                                                      ready = true;
                                                   }
                                                }

                                                if (ready) {
                                                   ads.setFullAdsShowing(true);
                                                   current = ads.mBackupInterstitialAds;
                                                   if (current != null) {
                                                      current.showMaxAd(screenEnum.getValue(), screenEnum.getValue());
                                                   }

                                                   current = ads.mBackupInterstitialAds;
                                                   if (current != null) {
                                                      current.maxAd = null;
                                                   }
                                                } else {
                                                   current = ads.mBackupInterstitialAds;
                                                   if ((current != null ? current.adManagerAd : null) != null) {
                                                      ads.setFullAdsShowing(true);
                                                      current = ads.mBackupInterstitialAds;
                                                      if (current != null) {
                                                         current.showAdManagerAd(activity, screenEnum.getValue(), screenEnum.getValue());
                                                      }

                                                      current = ads.mBackupInterstitialAds;
                                                      if (current != null) {
                                                         current.adManagerAd = null;
                                                      }
                                                   } else {
                                                      // No source was ready: mAdFlowActions is dropped and the exit
                                                      // happens at once.
                                                      ads.mAdFlowActions = null;
                                                      adFailed.invoke();
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        } catch (Exception e) {
                           String message = "ConfigAds_ showExitFullAds, " + Numbers.stackTraceString(e);
                        }
                     } else {
                        // Ads are disabled for BACK_APP, so the app exits at once with no ad.
                        adFailed.invoke();
                     }
                  }
               }
            } else {
               // hostActivity was null, so no ad flow starts; each getActivity result is checked
               // again before use.
               currentActivity = this.getActivity();
               if (currentActivity != null) {
                  currentActivity.startActivity(new Intent(this.getContext(), ExitActivity.class));
               }

               Activity finishingActivity = this.getActivity();
               if (finishingActivity != null) {
                  finishingActivity.finish();
               }
            }
         } else {
            currentActivity = this.getActivity();
            if (currentActivity != null) {
               currentActivity.startActivity(new Intent(this.getContext(), ExitActivity.class));
            }

            currentActivity = this.getActivity();
            if (currentActivity != null) {
               currentActivity.finish();
            }
         }
      } else {
         // First press on page 0 with the panel hidden: this arms the double-press window.
         this.backPressedOnce = true;
         Context context = this.getContext();
         String message = this.getString(R.string.back_again_to_exit);
         // 0 is Toast.LENGTH_SHORT.
         int duration = 0;
         Toast.makeText(context, message, duration).show();
         // Cancelling first makes the window a full 2000 ms counted from this press.
         this.backPressTimer.cancel();
         this.backPressTimer.start();
      }

   }

   /**
    * Wires the tab, camera, toolbar, filter-choice and panel click listeners and registers the
    * permission launcher. Every view here is cast and used without a null check, so this must run
    * while the view exists.
    */
   @Override
   public void setupListeners() {
      ((LinearLayout)this.findViewCached(R.id.ln_trending)).setOnClickListener(new HomePageClickListener(this));
      ((LinearLayout)this.findViewCached(R.id.ln_gallery)).setOnClickListener(new GalleryClickListener(this));
      ((CardView)this.findViewCached(R.id.card_camera)).setOnClickListener(new CameraClickListener(this));

      // Clearing the left toolbar icon's background is optional; any exception from it is ignored
      // so that the listeners below are still set.
      try {
         ((ImageView)this.findViewCached(R.id.iv_toolbar_left)).setBackground(null);
      } catch (Exception e) {
      }

      ((ImageView)this.findViewCached(R.id.iv_toolbar_left)).setOnClickListener(new ToolbarLeftClickListener(this));
      ((LottieAnimationView)this.findViewCached(R.id.lottie_timewarp)).setOnClickListener(new TimeWarpClickListener(this));
      ((LottieAnimationView)this.findViewCached(R.id.lottie_waterfall)).setOnClickListener(new FilterModeClickListener(this));
      ((ConstraintLayout)this.findViewCached(R.id.cl_filter_select)).setOnClickListener(new ClickAnimationListener(this));
      // AndroidX accepts registerForActivityResult only before the fragment passes CREATED and
      // throws IllegalStateException later, so setupListeners must run early in the lifecycle.
      // Results go to PermissionResultListener.
      this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultListener(this));
   }

   /**
    * Observes the tip flag with the view lifecycle owner, so the observer is removed when the view
    * is destroyed rather than living as long as the fragment.
    */
   @Override
   public void setupObservers() {
      ((UserSettingViewModel)this.userSettingViewModel$delegate.getValue()).isShowTipTypeFilter().observe(this.getViewLifecycleOwner(), new TipVisibilityObserver(this));
   }

   /**
    * Builds per-view state: the camera pulse, the home native ad, the pager with its two pages,
    * page-change handling, the tab broadcast receiver and backup banner loading.
    */
   @Override
   public void setupViews() {
      this.cameraScaleXAnimator = ObjectAnimator.ofFloat((CardView)this.findViewCached(R.id.card_camera), View.SCALE_X, new float[]{0.98F, 1.02F});
      this.cameraScaleYAnimator = ObjectAnimator.ofFloat((CardView)this.findViewCached(R.id.card_camera), View.SCALE_Y, new float[]{0.98F, 1.02F});
      ObjectAnimator animator = this.cameraScaleXAnimator;
      if (animator != null) {
         // Repeat mode 2 is ValueAnimator.REVERSE and count -1 is INFINITE. Each 800 ms leg
         // reverses the last, so one full pulse from 0.98 to 1.02 and back takes 1600 ms.
         animator.setRepeatMode(2);
      }

      animator = this.cameraScaleXAnimator;
      if (animator != null) {
         animator.setRepeatCount(-1);
      }

      animator = this.cameraScaleXAnimator;
      if (animator != null) {
         animator.setDuration(800L);
      }

      animator = this.cameraScaleYAnimator;
      if (animator != null) {
         animator.setRepeatMode(2);
      }

      animator = this.cameraScaleYAnimator;
      if (animator != null) {
         animator.setRepeatCount(-1);
      }

      animator = this.cameraScaleYAnimator;
      if (animator != null) {
         animator.setDuration(800L);
      }

      FragmentActivity activity = this.getActivity();
      // Stays null unless registerReceiver runs below; its value decides receiverRegistered at the
      // end.
      Context registeredContext = null;
      if (activity != null) {
         ConfigAds ads = ConfigAds.getInstance();
         View nativeAdView = this.findViewCached(R.id.main_ads_native);
         // Passed as a callback to loadCustomBannerAds; it looks up main_ads_native again when
         // invoked rather than capturing the view.
         Function0 hideNativeAd = new Function0() {
            @Override
            public Object invoke() {
               View adView = TimewarpFragment.this.findViewCached(R.id.main_ads_native);
               if (adView != null) {
                  Numbers.hide(adView);
               }

               return Unit.INSTANCE;
            }
         };
         // A main_ads_native that is missing or is not a ViewGroup is passed as null.
         ads.loadCustomBannerAds(activity, nativeAdView instanceof ViewGroup ? (ViewGroup)nativeAdView : null, "home", "home", com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType.NORMAL_LAYOUT, hideNativeAd, null);
      }

      FragmentManager childFragmentManager = this.getChildFragmentManager();
      Lifecycle lifecycle = this.getLifecycle();
      MultiFragmentAdapter fragmentAdapter = new MultiFragmentAdapter(childFragmentManager, lifecycle);
      // Items are appended at the current size, so the trending page gets position 0 with id 1 and
      // the gallery page gets position 1 with id 2. These match the indices updateTabSelection
      // handles.
      fragmentAdapter.addItem(1L, new TrendingFragment(), fragmentAdapter.getItems().size());
      fragmentAdapter.addItem(2L, new MediaGalleryFragment(), fragmentAdapter.getItems().size());
      ((ViewPager2)this.findViewCached(R.id.vp_home)).setAdapter(fragmentAdapter);
      ((ViewPager2)this.findViewCached(R.id.vp_home)).setOffscreenPageLimit(2);
      ((ViewPager2)this.findViewCached(R.id.vp_home)).setUserInputEnabled(false);
      // Styles the tab bar for page 0 before the callback below is registered.
      this.updateTabSelection(0);
      ((ViewPager2)this.findViewCached(R.id.vp_home)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         // On every page change: close the panel if it is showing, call showFullAdsDelay for
         // change_home with a 500 ms delay, then restyle the tab bar for the new position.
         @Override
         public void onPageSelected(int position) {
            // The set is built even when the panel is hidden, so later starts can reuse it.
            if (TimewarpFragment.this.filterPanelAnimatorSet.getChildAnimations().isEmpty()) {
               TimewarpFragment.this.playExitAnimation();
            }

            ConstraintLayout filterPanel = (ConstraintLayout)TimewarpFragment.this.findViewCached(R.id.cl_filter_select);
            if (filterPanel.getVisibility() == 0) {
               TimewarpFragment.this.filterPanelAnimatorSet.start();
            }

            FragmentActivity pageActivity = TimewarpFragment.this.getActivity();
            if (pageActivity != null) {
               ConfigAds ads = ConfigAds.getInstance();
               ads.showFullAdsDelay(pageActivity, "change_home", "change_home", 500L);
            }

            TimewarpFragment.this.updateTabSelection(position);
         }
      });
      ImageView toolbarRight = (ImageView)this.findViewCached(R.id.iv_toolbar_right);
      Numbers.hide(toolbarRight);
      Context context = this.getContext();
      if (context != null) {
         // Registered on the fragment's context; onDestroy removes it through getContext again.
         context.registerReceiver(this.tabChangeReceiver, new IntentFilter("action.change.tab"));
         this.receiverRegistered = true;
         registeredContext = context;
      }

      // No context means nothing was registered, so onDestroy must not unregister.
      if (registeredContext == null) {
         this.receiverRegistered = false;
      }

      FragmentActivity trackingActivity = this.getActivity();
      if (trackingActivity != null) {
         ConfigAds ads = ConfigAds.getInstance();
         String trackingScreen = "home";
         // Each link from ConfigAds to mBannerAdManager to bannerHelper may be null, and any null
         // skips loading backup banners for home.
         BannerAdManager bannerManager = ads.mBannerAdManager;
         if (bannerManager != null) {
            BannerAdsLoader2 loader = bannerManager.bannerHelper;
            if (loader != null) {
               loader.loadBackupAds(trackingActivity, trackingScreen);
            }
         }
      }

   }

   /**
    * Requests the video_preview native full-screen ad with both callbacks as shared no-ops, so its
    * outcome changes nothing in this fragment. getActivity may be null here and is passed as it
    * is.
    */
   public void showVideoPreviewAd() {
      ConfigAds.getInstance().loadNativeFullScreenAds(this.getActivity(), "video_preview", "video_preview", EmptyAdCallback.INSTANCE, EmptyAdCallbackAlt.INSTANCE);
   }

   /**
    * Unregistering is guarded by receiverRegistered and wrapped in try, so a failure is printed
    * instead of crashing destroy. Cancelling backPressTimer keeps onFinish from running after the
    * fragment is gone.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();

      try {
         if (this.receiverRegistered) {
            Context context = this.getContext();
            if (context != null) {
               context.unregisterReceiver(this.tabChangeReceiver);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.backPressTimer.cancel();
   }

   @Override
   public void onDestroyView() {
      // A panel animation still running (the camera opens as the panel closes) ends here, while
      // the views its end listener reads are still there.
      this.filterPanelAnimatorSet.end();
      // The sets target views of this hierarchy; fresh empty sets are built for the next one.
      this.filterPanelAnimatorSet = new AnimatorSet();
      this.secondaryAnimatorSet = new AnimatorSet();
      super.onDestroyView();
      // Cleared after the superclass has torn down the view, so no cached reference outlives it.
      this.viewCache.clear();
   }

   /**
    * The pulse restarts on every resume; before setupViews has built the animators, both are null
    * and nothing starts.
    */
   @Override
   public void onResume() {
      ObjectAnimator animator = this.cameraScaleXAnimator;
      if (animator != null) {
         animator.start();
      }

      animator = this.cameraScaleYAnimator;
      if (animator != null) {
         animator.start();
      }

      super.onResume();
   }

   /**
    * Advances the permission walk. If currentPermission is not the last entry, the next entry is
    * requested; otherwise the panel closing animation starts and fr_container is replaced with the
    * camera fragment for filterMode. With the default four entries, CAMERA is index 2 and 2 < 3,
    * so RECORD_AUDIO is requested; RECORD_AUDIO is index 3 and 3 < 3 fails, so the camera opens. A
    * currentPermission missing from the list gives index -1 and restarts at entry 0, and an empty
    * list gives -1 < -1, which is false, so the camera opens at once.
    */
   public final void proceedToFragment() {
      int index = this.listRequestPermission.indexOf(this.currentPermission);
      if (index < this.listRequestPermission.size() - 1) {
         // With no host activity, the walk stops here.
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            ArrayList<String> permissions = this.listRequestPermission;
            int nextIndex = index + 1;
            String nextPermission = permissions.get(nextIndex);
            this.requestPermission(activity, nextPermission);
         }
      } else {
         // Built once and replayed, as in onBackPressed.
         if (this.filterPanelAnimatorSet.getChildAnimations().isEmpty()) {
            this.playExitAnimation();
         }

         this.filterPanelAnimatorSet.start();
         if (this.filterMode == FilterDto.MODE_WATERFALL) {
            Bundle bundle = new Bundle();
            Fragment fragment = new WaterfallCameraFragment();
            fragment.setArguments(bundle);
            BaseFragment.replaceFragment(this, R.id.fr_container, fragment, false, 4, null);
         } else {
            Bundle bundle = new Bundle();
            Fragment fragment = new CameraFragment();
            fragment.setArguments(bundle);
            BaseFragment.replaceFragment(this, R.id.fr_container, fragment, false, 4, null);
         }
      }

   }

   /**
    * Makes permissions the request order and asks its first entry; the walk in proceedToFragment
    * then opens the camera for filterMode.
    */
   public final void checkAndRequestPermissions(Activity activity, List<String> permissions) {
      // Copied, so later changes to the caller's list do not alter the walk.
      this.listRequestPermission = new ArrayList<>(permissions);
      // An empty permissions list throws IndexOutOfBoundsException here, after
      // listRequestPermission has already been replaced.
      this.requestPermission(activity, permissions.get(0));
   }

   /**
    * Records permission as current, then takes one of three paths. If it is already granted (0 is
    * PERMISSION_GRANTED), the walk continues at once through proceedToFragment. If Android says a
    * rationale is due, a dialog is shown whose Allow button launches the system request. Otherwise
    * the request is launched directly. Granted entries are skipped by direct recursion, so a fully
    * granted list reaches the camera within one call.
    */
   public final void requestPermission(Activity activity, String permission) {
      this.currentPermission = permission;
      if (ContextCompat.checkSelfPermission(this.requireContext(), permission) == 0) {
         this.proceedToFragment();
      } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
         // Only an Allow action is set on this dialog, so the request is launched only if the user
         // taps it.
         DiscardConfirmDialog discardConfirmDialog = new DiscardConfirmDialog();
         discardConfirmDialog.create(this.requireContext());
         discardConfirmDialog.setTitle("Create images and video");
         discardConfirmDialog.setDescription("Allows the use of camera and audio recording to create the most amazing content");
         discardConfirmDialog.setPositiveAction("Allow", new ValueConsumer<Object>() {
            @Override
            public void accept(Object value) {
               ActivityResultLauncher<String> launcher = TimewarpFragment.this.permissionLauncher;
               if (launcher != null) {
                  // Reads currentPermission at tap time, which is the permission this dialog was
                  // shown for unless another request ran in between.
                  launcher.launch(TimewarpFragment.this.currentPermission);
               }

            }
         });
         discardConfirmDialog.show();
      } else {
         ActivityResultLauncher<String> launcher = this.permissionLauncher;
         if (launcher != null) {
            launcher.launch(permission);
         }
      }

   }

   /**
    * Fills filterPanelAnimatorSet with eleven animators played together. Both Lottie buttons drop
    * (250 px and 500 px), shrink to 0.1 and turn to -45°; fr_camera turns from -45° back to 0°;
    * card_camera bounces from 1 to 1.2 and back to 1. Each call appends to the set, so callers
    * call this only while the set is empty.
    */
   public final void playExitAnimation() {
      ObjectAnimator exitTimeWarpY = ObjectAnimator.ofFloat((LottieAnimationView)this.findViewCached(R.id.lottie_timewarp), View.TRANSLATION_Y, new float[]{0.0F, 250.0F});
      exitTimeWarpY.setDuration(500L);
      exitTimeWarpY.setInterpolator(new AnticipateOvershootInterpolator());
      ObjectAnimator exitWaterfallY = ObjectAnimator.ofFloat((LottieAnimationView)this.findViewCached(R.id.lottie_waterfall), View.TRANSLATION_Y, new float[]{0.0F, 500.0F});
      exitWaterfallY.setDuration(500L);
      exitWaterfallY.setInterpolator(new AnticipateOvershootInterpolator());
      ObjectAnimator exitWaterfallScaleX = ObjectAnimator.ofFloat((LottieAnimationView)this.findViewCached(R.id.lottie_waterfall), View.SCALE_X, new float[]{1.0F, 0.1F});
      // Each helper call sets the previous animator's duration and returns the next target view.
      ObjectAnimator exitTimeWarpScaleX = ObjectAnimator.ofFloat((LottieAnimationView)TextHelper.animateViewAt(exitWaterfallScaleX, 500L, this, R.id.lottie_timewarp), View.SCALE_X, new float[]{1.0F, 0.1F});
      ObjectAnimator exitWaterfallScaleY = ObjectAnimator.ofFloat((LottieAnimationView)TextHelper.animateViewAt(exitTimeWarpScaleX, 500L, this, R.id.lottie_waterfall), View.SCALE_Y, new float[]{1.0F, 0.1F});
      ObjectAnimator exitTimeWarpScaleY = ObjectAnimator.ofFloat((LottieAnimationView)TextHelper.animateViewAt(exitWaterfallScaleY, 500L, this, R.id.lottie_timewarp), View.SCALE_Y, new float[]{1.0F, 0.1F});
      ObjectAnimator exitWaterfallRotation = ObjectAnimator.ofFloat((LottieAnimationView)TextHelper.animateViewAt(exitTimeWarpScaleY, 500L, this, R.id.lottie_waterfall), View.ROTATION, new float[]{0.0F, -45.0F});
      ObjectAnimator exitTimeWarpRotation = ObjectAnimator.ofFloat((LottieAnimationView)TextHelper.animateViewAt(exitWaterfallRotation, 500L, this, R.id.lottie_timewarp), View.ROTATION, new float[]{0.0F, -45.0F});
      ObjectAnimator cameraRotation = ObjectAnimator.ofFloat((FrameLayout)TextHelper.animateViewAt(exitTimeWarpRotation, 400L, this, R.id.fr_camera), View.ROTATION, new float[]{-45.0F, 0.0F});
      // Through the helper, exitTimeWarpRotation got 400 ms and cameraRotation gets 350 ms here,
      // while the four scale animators and exitWaterfallRotation got 500 ms.
      ObjectAnimator cameraCardScaleX = ObjectAnimator.ofFloat((CardView)TextHelper.animateViewAt(cameraRotation, 350L, this, R.id.card_camera), View.SCALE_X, new float[]{1.0F, 1.2F, 1.0F});
      cameraCardScaleX.setDuration(500L);
      cameraCardScaleX.setInterpolator(new OvershootInterpolator());
      ObjectAnimator cameraCardScaleY = ObjectAnimator.ofFloat((CardView)this.findViewCached(R.id.card_camera), View.SCALE_Y, new float[]{1.0F, 1.2F, 1.0F});
      cameraCardScaleY.setDuration(500L);
      cameraCardScaleY.setInterpolator(new OvershootInterpolator());
      // With no duration set on the set itself, it runs as long as its longest child, which is 500
      // ms.
      this.filterPanelAnimatorSet.playTogether(exitTimeWarpY, exitWaterfallY, exitWaterfallScaleX, exitTimeWarpScaleX, exitWaterfallScaleY, exitTimeWarpScaleY, exitWaterfallRotation, exitTimeWarpRotation, cameraRotation, cameraCardScaleX, cameraCardScaleY);
      // Both listeners are attached to the set itself, so they see the start and end of the whole
      // set once per run.
      this.filterPanelAnimatorSet.addListener(new WaterfallAnimatorListener(this));
      this.filterPanelAnimatorSet.addListener(new TimewarpAnimatorListener(this));
   }

   /**
    * Styles the bottom tabs. Index 0 marks trending and sets the toolbar title to trending_video;
    * index 1 marks gallery and sets the title to gallery; any other index changes nothing. The
    * active label gets the purple_1 to purple_2 gradient and the poppins_sm font, and the other
    * label gets two stops of the text color and poppins_r.
    */
   public final void updateTabSelection(int index) {
      Resources resources = this.getResources();
      int[] colorBottom = new int[]{ResourcesCompat.getColor(resources, R.color.purple_1, null), ResourcesCompat.getColor(resources, R.color.purple_2, null)};
      Resources textResources = this.getResources();
      int[] colorText = new int[]{ResourcesCompat.getColor(textResources, R.color.text, null), ResourcesCompat.getColor(textResources, R.color.text, null)};
      switch(index) {
      case 0:
         ((TextView)this.findViewCached(R.id.tv_toolbar_title)).setText(this.getString(R.string.trending_video));
         TextView trendingLabel = (TextView)this.findViewCached(R.id.tv_bot_trending);
         Numbers.applyTextGradient(trendingLabel, colorBottom, null, 2);
         ((TextView)this.findViewCached(R.id.tv_bot_trending)).setTypeface(ResourcesCompat.getFont(this.requireContext(), R.font.poppins_sm));
         TextView galleryLabel = (TextView)this.findViewCached(R.id.tv_bot_gallery);
         Numbers.applyTextGradient(galleryLabel, colorText, null, 2);
         ((TextView)this.findViewCached(R.id.tv_bot_gallery)).setTypeface(ResourcesCompat.getFont(this.requireContext(), R.font.poppins_r));
         ((ImageView)this.findViewCached(R.id.iv_bot_gallery)).setSelected(false);
         ((ImageView)this.findViewCached(R.id.iv_bot_trending)).setSelected(true);
         break;
      case 1:
         ((TextView)this.findViewCached(R.id.tv_toolbar_title)).setText(this.getString(R.string.gallery));
         trendingLabel = (TextView)this.findViewCached(R.id.tv_bot_trending);
         Numbers.applyTextGradient(trendingLabel, colorText, null, 2);
         ((TextView)this.findViewCached(R.id.tv_bot_trending)).setTypeface(ResourcesCompat.getFont(this.requireContext(), R.font.poppins_r));
         galleryLabel = (TextView)this.findViewCached(R.id.tv_bot_gallery);
         Numbers.applyTextGradient(galleryLabel, colorBottom, null, 2);
         ((TextView)this.findViewCached(R.id.tv_bot_gallery)).setTypeface(ResourcesCompat.getFont(this.requireContext(), R.font.poppins_sm));
         ((ImageView)this.findViewCached(R.id.iv_bot_gallery)).setSelected(true);
         ((ImageView)this.findViewCached(R.id.iv_bot_trending)).setSelected(false);
      default:
      }
   }

   /**
    * Empties viewCache, so the next findViewCached call for each id searches the view tree again.
    */
   @Override
   public void clearViewCache() {
      this.viewCache.clear();
   }

   /**
    * Returns the cached view for id, or on a miss searches the current root view and caches a hit.
    * Misses, including lookups while getView() is null, return null and are not cached, so a later
    * call retries. A cached view keeps being returned even after its hierarchy is gone, until the
    * cache is cleared.
    */
   public View findViewCached(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root != null) {
            view = root.findViewById(id);
            if (view != null) {
               cache.put(id, view);
               return view;
            }
         }

         view = null;
      }

      return view;
   }
}
