/*
 * Gallery screen with photo and video pages in a ViewPager2 linked to a TabLayout. setupViews
 * builds the adapter and wires the tabs to the pager in both directions. It then registers a page
 * callback that recolours each tab label: a purple gradient for the selected tab and the plain
 * text colour for the rest. Views are looked up through findCachedView, which stores findViewById
 * results in viewCache until the view is destroyed or clearViewCache runs.
 */
package app.support;

import kotlin.sequences.Sequence;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class MediaGalleryFragment extends HiltBaseFragment {

    public static final int DEFAULT_INDEX = 0;

    public MediaGalleryFragment() {
        super(R.layout.fragment_media);
    }

    /**
     * Maps a view id to the view found under the current root; it must be emptied whenever the
     * view hierarchy goes away, or views from a dead hierarchy would be returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void setupViews() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        Lifecycle life = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(life, "lifecycle");
        // Using the child fragment manager and this fragment's lifecycle ties the pages to this
        // fragment rather than to the activity.
        MultiFragmentAdapter homeFragmentAdapter = new MultiFragmentAdapter(fragmentManager, life);

        MediaChildFragment mediaFragment = new MediaChildFragment();
        String string = getString(R.string.photo);
        Intrinsics.checkNotNullExpressionValue(string, "this@HomeGalleryFragment.getString(R.string.photo)");
        // Inserting at the current item count appends, so photo sits at position 0 and video,
        // added next with id 2, at position 1.
        homeFragmentAdapter.insertItem(1L, mediaFragment, string, homeFragmentAdapter.getItems().size());

        FragmentInjector videoFragment = new FragmentInjector();
        String videoStr = getString(R.string.video);
        Intrinsics.checkNotNullExpressionValue(videoStr, "this@HomeGalleryFragment.getString(R.string.video)");
        homeFragmentAdapter.insertItem(2L, videoFragment, videoStr, homeFragmentAdapter.getItems().size());

        ((ViewPager2) findCachedView(R.id.vp_media)).setAdapter(homeFragmentAdapter);
        ((ViewPager2) findCachedView(R.id.vp_media)).setOffscreenPageLimit(2);

        // Attach the tab layout to the pager and keep them in sync
        TabLayout tabLayout = (TabLayout) findCachedView(R.id.tl_title);
        ViewPager2 viewPager = (ViewPager2) findCachedView(R.id.vp_media);
        // The binder's steps below must run in order: the adapter must already be set on the
        // pager, or the check below throws, and the attached flag rejects a second attach.
        TabPagerBinder binder = new TabPagerBinder(
                tabLayout,
                viewPager,
                new ResultPair(this, homeFragmentAdapter)
        );
        if (binder.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((binder.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        binder.attached = true;
        // The page callback moves the tab indicator as the pager scrolls, and the tab listener
        // (true for smooth scrolling) moves the pager when a tab is tapped.
        viewPager.registerOnPageChangeCallback(binder.pageChangeCallback = new TabLayoutPageChangeCallback(tabLayout));
        tabLayout.addOnTabSelectedListener(binder.tabSelectedListener = new PagerTabSelectedListener(viewPager, true));
        // Registering the observer lets adapter data changes reach the binder after the initial
        // tabs are created.
        PagerAdapterObserver observer = (PagerAdapterObserver) (binder.adapterDataObserver = new PagerAdapterObserver(binder));
        binder.adapter.registerAdapterDataObserver(observer);
        binder.populateTabs();
        // Aligns the tab indicator with the pager's current page right after the tabs are
        // populated.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);

        ((ViewPager2) findCachedView(R.id.vp_media)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every page selection and restyles all tabs, not only the newly selected
                // one.
                int count = ((TabLayout) findCachedView(R.id.tl_title)).getTabCount();
                for (int j = 0; j < count; j++) {
                    TabLayout.Tab tab = ((TabLayout)findCachedView(R.id.tl_title)).getTabAt(j);
                    View view;
                    if (tab != null) {
                        view = tab.getCustomView();
                    } else {
                        view = null;
                    }

                    View firstChild;
                    ViewGroup vg;

                    if (view instanceof ViewGroup) {
                        vg = (ViewGroup) view;
                    } else {
                        vg = null;
                    }
                    if (vg != null) {
                        Sequence<View> sequence;
                        sequence = ViewGroupKt.getChildren(vg);
                        if (sequence != null) {
                            // The label is taken as the first child of the tab's custom ViewGroup.
                            // Tabs with no custom view, a view that is not a ViewGroup, or a first
                            // child that is not a TextView are left unstyled.
                            firstChild = Numbers.firstOrNull(sequence);
                        } else {
                            firstChild = null;
                        }
                    } else {
                        firstChild = null;
                    }

                    TextView textView;

                    if (firstChild instanceof TextView) {
                        textView = (TextView) firstChild;
                    } else {
                        textView = null;
                    }

                    if (textView != null) {
                        // For example, with the pager on page 1 the video tab gets the purple_1 to
                        // purple_2 gradient, and the photo tab gets the text colour.
                        if (j == ((ViewPager2) findCachedView(R.id.vp_media)).getCurrentItem()) {
                            Resources resources = textView.getResources();
                            Intrinsics.checkNotNullExpressionValue(resources, "resources");
                            Intrinsics.checkNotNullParameter(resources, "<this>");
                            Numbers.setTextGradient$default(textView, new int[]{ResourcesCompat.getColor(resources, R.color.purple_1, null), ResourcesCompat.getColor(resources, R.color.purple_2, null)}, null, 2);
                        } else {
                            Resources resources1 = textView.getResources();
                            Intrinsics.checkNotNullExpressionValue(resources1, "resources");
                            Intrinsics.checkNotNullParameter(resources1, "<this>");
                            // Passing the same colour twice gives a flat gradient, so unselected
                            // labels look like plain text.
                            Numbers.setTextGradient$default(textView, new int[]{ResourcesCompat.getColor(resources1, R.color.text, null), ResourcesCompat.getColor(resources1, R.color.text, null)}, null, 2);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops the cached views of the destroyed hierarchy, so
        // a recreated view is looked up afresh.
        viewCache.clear();
    }

    @Override
    public void initData() {
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void setupListeners() {
    }

    /**
     * Returns a cached view when there is one; on a miss it searches the current root and caches
     * only a found view. A missing root or id returns null without caching, so a later call
     * searches again.
     */
    public View findCachedView(int id) {
        Map viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }
}
