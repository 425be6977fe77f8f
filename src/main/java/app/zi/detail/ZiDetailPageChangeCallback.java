package app.zi.detail;

import androidx.viewpager2.widget.ViewPager2;

import com.synotra.zucizaoju.activity.zi.ZiDetailActivity;

import e.d.a.a.c0.d_2;

public class ZiDetailPageChangeCallback extends ViewPager2.e_2 {
    public final ZiDetailActivity activity;

    public ZiDetailPageChangeCallback(ZiDetailActivity activity) {
        super();
        this.activity = activity;

        int initialPageIndex = activity.viewPager.getCurrentItem();
    }

    @Override
    public void c(int position) {
        //同步 ViewPager2 的滚动状态至 tabLayout
        final d_2.g_2 tab = activity.tabLayout.j(position);
        // A position with no matching tab is ignored.
        if (tab == null) {
            return;
        }

        if (tab.a()) {
            return;
        } else {
            tab.b();
        }
    }
}
