/*
 * Reacts to tab selection on the character detail screen by moving the pager to the chosen page.
 * If that page still lacks its detail, it marks the page as loading and starts a fetch for a batch
 * of up to six unloaded characters beginning at it. Characters already in ZiDetailCache are
 * gathered first. If every character is cached, a CacheNotifyTask delivers them; otherwise a
 * ZiDetailLoadTask requests only the missing ones and carries the cached map along. Either way the
 * results reach a ZiDetailLoadCallback, which fills the pages.
 */
package app.zi.detail;

import com.synotra.zucizaoju.BR;
import androidx.viewpager2.widget.ViewPager2;

import com.synotra.zucizaoju.activity.zi.ZiDetailActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiDetailItemDto;

import app.util2.CommonUtils;
import app.zi.detail.items.DetailPageViewModel;
import app.data.loader.CacheNotifyTask;
import app.data.loader.ZiDetailCache;
import app.data.loader.ZiDetailLoadTask;
import app.storage.TaskExecutor;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public class ZiDetailPageListener implements TabLayout.OnTabSelectedListener {
    public final ZiDetailActivity activity;
    public ZiDetailPageListener(ZiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final int selectedTabPos = tab.getPosition();

        DetailPageViewModel detailPageViewModel = this.activity.pagerAdapter.getItem(selectedTabPos);
        if (detailPageViewModel == null) {
            return;
        }
        if (this.activity.viewPager == null) {
            return;
        }
        ViewPager2 viewPager = this.activity.viewPager;
        // Selecting the page already shown does nothing only when its detail is in place; a
        // current page that has not loaded still goes on to load.
        if (viewPager.getCurrentItem() == selectedTabPos && detailPageViewModel.isModeThree()) {
            return;
        }
        boolean scrollToPageToResult = this.scrollToPageOnSelected(selectedTabPos);
        if (!scrollToPageToResult) {
            return;
        }

        if (detailPageViewModel.isModeThree()) {
        } else {
            // Mode 2 is set and status notified only on change, so repeated selections do not
            // re-fire the binding.
            if (detailPageViewModel.mode != 2) {
                detailPageViewModel.mode = 2;
                detailPageViewModel.notifyPropertyChanged(BR.status);
            }

            //预加载
            String zi = detailPageViewModel.zi;
            // Holds the zi of up to six pages from this position, skipping loaded ones; e.g. pages
            // 天, 地, 人 with 地 already loaded give "天人".
            String preloadZiList = this.activity.pagerAdapter.getUnloadStringFromPos(selectedTabPos);
            if (CommonUtils.isNotBlank(preloadZiList)) {
                int startIndex = preloadZiList.indexOf(zi);
                if (startIndex >= 0) {
                    String queryZiList = CommonUtils.safeSubstring(preloadZiList, startIndex, 6);
                    // The callback receives the whole batch string, which is what appears in its
                    // error reports.
                    final ZiDetailLoadCallback loadCallback = new ZiDetailLoadCallback(this.activity, preloadZiList);
                    if (!CommonUtils.isBlank(queryZiList)) {
                        // 缓存中已有的字直接取出，其余的字再去请求
                        HashMap<String, ZZZiDetailItemDto> cachedDetails = new HashMap<>();
                        StringBuilder missingZi = new StringBuilder();
                        int length = queryZiList.length();
                        for (int i = 0; i < length; i++) {
                            // Each UTF-16 unit of the query is looked up in the cache on its own.
                            String oneZi = queryZiList.substring(i, i + 1);
                            // The cache singleton is created on first use if no instance exists
                            // yet.
                            if (ZiDetailCache.instance == null) {
                                ZiDetailCache.instance = new ZiDetailCache();
                            }
                            ZiDetailCache cache = ZiDetailCache.instance;
                            ZZZiDetailItemDto cachedDto;
                            if (cache.entries.containsKey(oneZi)) {
                                // A cache entry whose get() returns null counts as missing, so
                                // that character is requested again.
                                cachedDto = cache.entries.get(oneZi).get();
                            } else {
                                cachedDto = null;
                            }
                            if (cachedDto != null) {
                                cachedDetails.put(oneZi, cachedDto);
                            } else {
                                missingZi.append(oneZi);
                            }
                        }
                        String missing = missingZi.toString();
                        // When every character was cached, no request is made and the cached map
                        // is delivered directly.
                        if (missing.length() == 0) {
                            TaskExecutor.execute(new CacheNotifyTask(loadCallback, cachedDetails));
                        } else if (missing.length() > 0) {
                            TaskExecutor.execute(new ZiDetailLoadTask(missing, loadCallback, cachedDetails));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    private boolean scrollToPageOnSelected(final int selectedTabPos) {
        int itemCount = this.activity.pagerAdapter.getItemCount();
        if (selectedTabPos < itemCount && selectedTabPos >= 0) {
            ViewPager2 viewPager = this.activity.viewPager;
            viewPager.setCurrentItem(selectedTabPos, false);
        }
        return true;
    }

}
