/*
 * Passes drawer events on the result screen to IxneRiaResultActivity. Of the four callbacks only
 * onDrawerOpened acts, calling applyFilterSelection each time the drawer has fully opened.
 */
package ju.search.result;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.synotra.zucizaoju.activity.ju.search.IxneRiaResultActivity;

public class IxneRiaDrawerListener implements DrawerLayout.DrawerListener {
    public final IxneRiaResultActivity activity;

    public IxneRiaDrawerListener(IxneRiaResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // 抽屉拖动时的回调，通常不需要处理
    }

    /**
     * Filters are applied only when the drawer opens; closing it changes nothing.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        // Runs on every opening, so opening the drawer again calls applyFilterSelection again.
        activity.applyFilterSelection();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // 抽屉状态改变时的回调，通常不需要处理
    }
}
