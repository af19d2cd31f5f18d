/*
 * A settings-screen fragment that wires toolbar and row click handlers, loads a banner ad into its
 * layout and obtains a UserSettingViewModel lazily. Views are found through a per-fragment cache
 * that findViewCached fills and onDestroyView empties, so lookups after the view is recreated
 * reach the new hierarchy. setupViews, setupListeners and initData override HiltFragmentBase2
 * hooks. A language chosen in the dialog arrives through onSaved.
 */
package app.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.valsanor.timewarp.model.dto.LanguageDto;
import com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class LanguageFragment extends HiltFragmentBase2 {

    /**
     * This is resolved on first access and not at construction.
     */
    public final Lazy viewModel;


    /**
     * Returns the cached view for the id, or finds it in the current root view and caches it.
     * Returns null when there is no root view or no such id; misses are not cached, so a later
     * call retries the lookup.
     */
    public View findViewCached(int i)
    {
        Map<Integer, View> map = viewCache;
        View view1 = (View)map.get(Integer.valueOf(i));
        View view = view1;
        if(view1 == null)
        {
            View view2 = getView();
            if(view2 == null)
            {
                view = null;
            } else
            {
                view1 = view2.findViewById(i);
                if(view1 == null)
                {
                    view = null;
                } else
                {
                    map.put(Integer.valueOf(i), view1);
                    view = view1;
                }
            }
        }
        return view;
    }

    public static final int $stable = 0;
    /**
     * Keyed by view id and valid only for the current view hierarchy, which is why onDestroyView
     * clears it.
     */
    public Map<Integer, View> viewCache;

    public LanguageFragment()
    {
        super(R.layout.fragment_setting);
        viewCache = new LinkedHashMap<>();
        FragmentProvider2 fragmentprovider = new FragmentProvider2(this);
        // With LazyThreadSafetyMode.NONE the owner is resolved without synchronization, so it must
        // only be touched from a single thread.
        Lazy ownerLazy = ViewUtils.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProducer(fragmentprovider));
        // The store, the extras and the factory all come from the same lazy owner, so the
        // ViewModel is scoped to whatever that owner resolves to.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserSettingViewModel.class), new ViewModelStoreProvider(ownerLazy), new DefaultExtrasProvider(null, ownerLazy), new FragmentViewModelFactoryLambda2(this, ownerLazy));
    }

    @Override
    public void setupListeners()
    {
        ((ImageView)findViewCached(R.id.iv_toolbar_left)).setOnClickListener(new BackClickListener(this));
        ((LinearLayout)findViewCached(R.id.ln_share_app)).setOnClickListener(new ShareAppClickListener(this));
        ((LinearLayout)findViewCached(R.id.ln_language)).setOnClickListener(new LanguageClickListener(this));
        ((LinearLayout)findViewCached(R.id.ln_feedback)).setOnClickListener(new FeedbackClickListener(this));
        ((LinearLayout)findViewCached(R.id.ln_rate_app)).setOnClickListener(new RateDialogClickListener(this));
        ((LinearLayout)findViewCached(R.id.ln_policy)).setOnClickListener(new PolicyClickListener(this));
        // getActivity returns null once the fragment is detached, and in that case no banner is
        // loaded.
        FragmentActivity fragmentactivity = getActivity();
        if(fragmentactivity != null)
        {
            ConfigAds configads = ConfigAds.getInstance();
            // The container is passed as null when the view is missing or is not a ViewGroup.
            Object obj = findViewCached(R.id.customBanner_banner);
            if(obj instanceof ViewGroup)
                obj = (ViewGroup)obj;
            else
                obj = null;

            // Hides the banner container when no banner can be shown
            final class HideCustomBanner extends Lambda implements Function0
            {
                /**
                 * The container is looked up again at call time rather than captured, and nothing
                 * happens if it no longer exists.
                 */
                @Override
                public Object invoke()
                {
                    View banner = findViewCached(R.id.customBanner_banner);
                    if(banner != null)
                        banner.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }

                HideCustomBanner()
                {
                    super(0);
                }
            }

            configads.loadBannerAds(fragmentactivity, ((ViewGroup) (obj)), "screen_setting", "screen_setting", new HideCustomBanner(), null);
        }
    }

    @Override
    public void setupViews()
    {
        // findViewCached can return null, and the Kotlin check then throws NullPointerException
        // instead of continuing.
        ImageView imageview = (ImageView)findViewCached(R.id.iv_toolbar_right);
        Intrinsics.checkNotNullExpressionValue(imageview, "iv_toolbar_right");
        ViewUtils.hide(imageview);
        ((TextView)findViewCached(R.id.tv_toolbar_title)).setText(getString(R.string.setting));
        ((ImageView)findViewCached(R.id.iv_toolbar_left)).setImageResource(R.drawable.ic_left_black);
    }

    @Override
    public void initData()
    {
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops cached views so they do not outlive the destroyed hierarchy.
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache()
    {
        viewCache.clear();
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    public Context getSafeContext()
    {
        return requireContext();
    }

    /**
     * The language dialog saved a language other than the current one: store it and restart.
     */
    public void onSaved(LanguageDto lang)
    {
        // Hands the language to a new LanguageSelectionObserver built with null and this fragment.
        new LanguageSelectionObserver(null, this).onLanguageSelected(lang);
    }
}
