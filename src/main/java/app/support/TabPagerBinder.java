/*
 * Rebuilds a TabLayout so that it has one custom tab per item of the attached adapter and selects
 * the tab that matches the ViewPager2's current page.
 */
package app.support;

import kotlin.sequences.Sequence;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.sequences.Sequence;

public final class TabPagerBinder {
    @Nullable
    public RecyclerView.Adapter<?> adapter;
    @Nullable
    public RecyclerView.AdapterDataObserver adapterDataObserver;
    public boolean attached;
    public final ResultPair fragmentAdapter;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @Nullable
    public TabLayoutPageChangeCallback pageChangeCallback;
    @Nullable
    public TabLayout.OnTabSelectedListener tabSelectedListener;

    public TabPagerBinder(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ResultPair fragmentAdapter) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.fragmentAdapter = fragmentAdapter;
    }

    public void populateTabs() {
        // Every existing tab is removed first. With a null or empty adapter, the layout is left
        // with no tabs and nothing selected.
        this.tabLayout.removeAllTabs();
        RecyclerView.Adapter<?> adapter = this.adapter;
        if (adapter != null) {
            int adapterCount = adapter.getItemCount();
            int index = 0;
            while (index < adapterCount) {
                TabLayout tabLayout = this.tabLayout;
                TabLayout.Tab tab = this.tabLayout.newTab();
                final BaseFragment fragment = this.fragmentAdapter.first;
                final MultiFragmentAdapter fragmentAdapter = this.fragmentAdapter.second;
                final int position = index;
                // Each tab inflates item_tab_layout, using the fragment's context, which
                // requireContext demands be attached.
                tab.setCustomView(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_tab_layout, null));
                View customView = tab.getCustomView();
                ViewGroup group = null;
                if (customView instanceof ViewGroup) {
                    group = (ViewGroup) customView;
                }
                Sequence<View> children = group != null ? ViewGroupKt.getChildren(group) : null;
                View firstChild = children != null ? ViewUtils.firstOrNull(children) : null;
                // Only a TextView as the first child of the inflated view group gets a title; any
                // other layout leaves the tab untitled.
                final TextView textView = firstChild instanceof TextView ? (TextView) firstChild : null;
                if (textView != null) {
                    textView.setText((String) fragmentAdapter.titles.get(index));
                    if (position == 0) {
                        Resources resources = textView.getResources();
                        // The first tab's text gets a gradient built from two copies of the same
                        // text color.
                        ViewUtils.applyGradient(textView, new int[]{ResourcesCompat.getColor(resources, R.color.text, null), ResourcesCompat.getColor(resources, R.color.text, null)}, null, 2);
                    }
                }
                // Tabs are added unselected, so selection is decided once after the loop.
                tabLayout.addTab(tab, false);
                index++;
            }
            if (adapterCount > 0) {
                int lastItem = this.tabLayout.getTabCount() - 1;
                // The pager's page is clamped to the last tab. For example, page 5 with 3 tabs
                // gives lastItem 2, so tab 2 is selected, and only when it differs from the
                // current selection.
                int currItem = Math.min(this.viewPager.getCurrentItem(), lastItem);
                if (currItem != this.tabLayout.getSelectedTabPosition()) {
                    this.tabLayout.selectTab(this.tabLayout.getTabAt(currItem), true);
                }
            }
        }
    }
}
