/*
 * Mirrors a ViewPager2 onto a TabLayout. Each scroll frame moves the strip by the page and its
 * offset. Each settled page selects its tab, unless that tab is already selected or the page has
 * no tab.
 */
package app.support;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the tab strip on the pager's page while it is swiped.
 */
public final class TabLayoutPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabLayout;

    public TabLayoutPageChangeCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With both flags false, the scroll does not change the selected tab; selection happens
        // only in onPageSelected.
        tabLayout.setScrollPosition(position, positionOffset, false, false);
    }

    @Override
    public void onPageSelected(int position) {
        // The range check skips pages past the last tab, since getTabAt(3) on three tabs gives
        // null. The equality check avoids reselecting the current tab.
        if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            tabLayout.selectTab(tabLayout.getTabAt(position));
        }
    }
}
