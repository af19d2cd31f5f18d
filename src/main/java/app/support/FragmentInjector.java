/*
 * BaseFragment's hooks do the setup: setupViews attaches the grid adapter, setupObservers sends
 * the view model's video list to ListVisibilityObserver, and initData starts the video query that
 * fills that list. A tapped item is handed to the ad SDK as a pending OpenPreviewFunction action.
 */
package app.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.ui.viewmodel.LocalDataViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The gallery's video tab: the saved videos in a grid (layout fragment_media_child); a tap shows
 * the "open_galley" ad, then opens the video on the watch screen.
 */
public final class FragmentInjector extends BaseFragment {
    public static final int ID = 0;

    /**
     * The action is set before the ad is requested. Showing the ad needs an attached activity, so
     * when getActivity() is null the action is stored but no ad is shown.
     */
    public final ItemAdapter adapter = new ItemAdapter(value -> {
        TimeWarpMedia media = (TimeWarpMedia) value;
        ConfigAds.getInstance().setAdsAction(new CommonAdsAction(new OpenPreviewFunction(this, media)));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ConfigAds.getInstance().showFullAdsDelay(activity, "open_galley", "open_galley", 500L);
        }
    });

    /**
     * Nothing is built until getValue() is called, so the first getViewModel() call creates the
     * view model from the store, extras and factory providers given here.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocalDataViewModel.class), new ViewModelStoreProvider2(this), new RequireActivityExtras(null, this), new ActivityViewModelFactoryLambda(this));

    public FragmentInjector() {
        super(R.layout.fragment_media_child);
    }

    public final LocalDataViewModel getViewModel() {
        return (LocalDataViewModel) viewModel.getValue();
    }

    @Override
    public void setupViews() {
        ((RecyclerView) findViewById(R.id.rv_media)).setAdapter(adapter);
    }

    @Override
    public void setupObservers() {
        getViewModel().getListVideoMedia().observe(getViewLifecycleOwner(), new ListVisibilityObserver(this));
    }

    @Override
    public void initData() {
        getViewModel().queryVideo(requireContext());
    }

    /** Nothing of this tab has to be kept before the watch screen replaces the home screen. */
    public void prepareNavigation() {
    }

    /**
     * Returns null before the view is created or after it is destroyed, because getView() is null
     * then.
     */
    public View findViewById(int id) {
        View root = getView();
        return root != null ? root.findViewById(id) : null;
    }

    public void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * GONE also removes the view from layout, whereas INVISIBLE would keep its space.
     */
    public void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
