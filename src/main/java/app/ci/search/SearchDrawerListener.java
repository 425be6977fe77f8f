/*
 * Reapplies the search filter when the drawer closes, using the activity's current searchQuery, so
 * choices made in the drawer take effect once it is dismissed. The slide, open and state-change
 * callbacks do nothing.
 */
package app.ci.search;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.synotra.zucizaoju.activity.ci.search.CiSearchResultActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchQueryDto;

/**
 * Only onDrawerClosed(View) does anything. The other drawer callbacks are left empty.
 */
public class SearchDrawerListener implements DrawerLayout.DrawerListener {
    public final CiSearchResultActivity activity;

    public SearchDrawerListener(CiSearchResultActivity ciSearchResultActivity) {
        this.activity = ciSearchResultActivity;
    }

    @Override
    public void onDrawerSlide(View view, float offset) {
    }

    @Override
    public void onDrawerOpened(View view) {
    }

    @Override
    public void onDrawerStateChanged(int state) {
    }

    @Override
    public void onDrawerClosed(View view) {
        CiSearchResultActivity ciSearchResultActivity = this.activity;
        ZZCiSearchQueryDto searchQuery = ciSearchResultActivity.searchQuery;
        // Skipped when there is no query or its catIdList is null. An empty but non-null catIdList
        // still triggers applySearchFilter.
        if (searchQuery != null && searchQuery.catIdList != null) {
            ciSearchResultActivity.searchViewModel.applySearchFilter(searchQuery);
        }
    }
}
