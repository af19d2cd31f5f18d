/*
 * Fragment that shows media items in a RecyclerView and opens a preview only after a full-screen
 * ad. setupViews preloads the interstitial for the open_galley placement and attaches the adapter.
 * A tap on an item registers an OpenPreviewAction as the pending ads action and asks the ads SDK
 * to show the ad after 500 ms. initData asks LocalDataViewModel to query pictures and to clear the
 * temporary media folder, and setupObservers passes the photo list to MediaListObserver. Views are
 * found through a per-view cache that onDestroyView empties.
 */
package app.support;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.ui.viewmodel.LocalDataViewModel;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class MediaChildFragment extends HiltFragment {
    public static final int defaultIndex = 0;


    /**
     * Views keyed by id for findViewCached; emptied when the view is destroyed, so no views from
     * an old layout are returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    /**
     * The item callback receives a TimeWarpMedia. The preview is opened through an ads action
     * handed to the SDK, not started directly here.
     */
    public final ItemAdapter mediaAdapter = new ItemAdapter(
            new ValueConsumer() {
                @Override
                public void accept(Object value) {
                    TimeWarpMedia media = (TimeWarpMedia) value;
                    Intrinsics.checkNotNullParameter(media, "item");
                    ConfigAds.Companion holder = ConfigAds.Companion;
                    holder.getInstance().setAdsAction(new CommonAdsAction(new OpenPreviewAction(MediaChildFragment.this, media)));
                    FragmentActivity it = MediaChildFragment.this.getActivity();
                    // When the fragment is detached, getActivity is null and no ad is shown, but
                    // the action set above stays registered.
                    if (it != null) {
                        holder.getInstance().showFullAdsDelay(it, "open_galley", "open_galley", 500L);
                    }
                }
            }
    );


    /**
     * Created lazily, so the view model is built on the first getViewModel call.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocalDataViewModel.class), new ViewModelStoreProvider2(this), new RequireActivityExtras(null, this), new ActivityViewModelFactoryLambda(this));

    @Override
    public void setupObservers() {
        this.getViewModel().getListPhotoMedia().observe(this, new MediaListObserver(this));
    }

    @Override
    public void setupViews() {
        ConfigAds.Companion holder = ConfigAds.Companion;
        // Preloads the interstitial under the same open_galley name that an item tap later shows.
        holder.getInstance().loadFullAds(this.getActivity(), "open_galley", com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds.IN_APP, "open_galley", true);
        // Must run after the view exists, because findViewCached returns null when getView is
        // null.
        RecyclerView recyclerView = (RecyclerView)this.findViewCached(R.id.rv_media);
        recyclerView.setAdapter(this.mediaAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void initData() {
        // getNonNullContext uses requireContext, which throws IllegalStateException when the
        // fragment has no context.
        this.getViewModel().queryPicture(this.getNonNullContext());
        Context context = this.getContext();
        if (context != null) {
            LocalDataViewModel localDataViewModel = this.getViewModel();
            Context nonNullContext = this.getNonNullContext();
            Intrinsics.checkNotNullParameter(nonNullContext, "context");
            File externalCacheDir;
            String separator;
            // <external cache>/TimeWarp Media/Temp Media
            File tempFolder = new File(String.join("", new StringBuilder()
                    .append((externalCacheDir = nonNullContext.getExternalCacheDir()) != null ? externalCacheDir.getPath()
                    : null), separator = File.separator, "TimeWarp Media", separator, "Temp Media"));
            // The result of mkdirs is ignored, so a folder that already exists is fine.
            tempFolder.mkdirs();
            String path = tempFolder.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "Constants.getTempFolder(getNonNullContext()).path");
            // Hands the temp folder path to the view model's temp-file deletion, using the
            // attached context.
            localDataViewModel.deleteTempFile(context, path);
        }

    }

    public final LocalDataViewModel getViewModel() {
        // Later calls return the instance built on the first call.
        return (LocalDataViewModel)this.viewModel.getValue();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    // Looks up a view by id, caching hits until the view is destroyed.
    public View findViewCached(int viewId) {
        Map<Integer, View> cache = this.viewCache;
        View view;
        // A miss is looked up in the current root view, and only non-null results are cached. A
        // lookup made before the view exists, or for an id that is absent, is retried on the next
        // call.
        if (!cache.containsKey(viewId)) {
            view = this.getView();
            if (view != null) {
                view = view.findViewById(viewId);
            } else {
                view = null;
            }

            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        } else {
            // A cached view is returned without checking that it belongs to the current view;
            // clearing the cache in onDestroyView keeps this correct.
            view = cache.get(viewId);
        }

        return view;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Resumes the lottie_empty animation when the menu becomes visible and pauses it when
        // hidden. If the view does not exist yet, nothing happens.
        if (menuVisible) {
            LottieAnimationView view = (LottieAnimationView)this.findViewCached(R.id.lottie_empty);
            if (view != null) {
                view.resumeAnimation();
            }
        } else {
            LottieAnimationView view = (LottieAnimationView)this.findViewCached(R.id.lottie_empty);
            if (view != null) {
                view.pauseAnimation();
            }
        }

    }

    public Context getNonNullContext() {
        // Throws IllegalStateException when the fragment is not attached, where getContext would
        // return null.
        return requireContext();
    }

    /** Nothing of this tab has to be kept before the watch screen replaces the home screen. */
    public void prepareForNavigation() {
    }

    public MediaChildFragment() {
        // Passes fragment_media_child as the layout id to HiltFragment.
        super(R.layout.fragment_media_child);
    }
}
