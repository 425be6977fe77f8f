/*
 * Keeps the tab strip in step with pager swipes. When a page is selected, the tab at the same
 * position is selected unless it already is, and a position with no tab is ignored.
 */
package app.zi.detail;

import androidx.viewpager2.widget.ViewPager2;

import com.synotra.zucizaoju.activity.zi.ZiDetailActivity;

import com.google.android.material.tabs.TabLayout;

public class ZiDetailPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ZiDetailActivity activity;

    public ZiDetailPageChangeCallback(ZiDetailActivity activity) {
        super();
        this.activity = activity;

        int initialPageIndex = activity.viewPager.getCurrentItem();
    }

    @Override
    public void onPageSelected(int position) {
        //同步 ViewPager2 的滚动状态至 tabLayout
        final TabLayout.Tab tab = activity.tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }

        if (tab.isSelected()) {
            return;
        } else {
            tab.select();
        }
    }
}
