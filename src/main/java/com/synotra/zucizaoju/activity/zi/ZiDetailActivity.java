/*
 * Detail screen for the characters passed in the ZI_STRING extra. onCreate strips spaces, filters
 * the text, removes repeats and stores the pieces in ziChars. Each piece gets one
 * DetailPageViewModel page in a ViewPager2 and one custom ToggleItem tab. Pages and tabs are
 * linked through ZiDetailPageChangeCallback and ZiDetailPageListener, both given this activity.
 * The query is then saved in the background. Player and card callbacks either open search or
 * detail screens through Navigator or close this activity.
 */
package com.synotra.zucizaoju.activity.zi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import app.util2.CommonUtils;
import app.storage.TaskExecutor;
import query.history.zi.SaveZiQueryRunnable;
import app.ui.binding.ZiDetailBinding3;
import app.ui.binding.ZiActivityBinding;
import app.navigation.Navigator;
import app.ci.card.CiCardListViewModel;
import app.ci.card.CiCardViewModel;
import app.zi.detail.ZiDetailPageChangeCallback;
import app.zi.detail.ZiDetailPageListener;
import app.zi.detail.ZiDetailPagerAdapter;
import app.zi.detail.items.DetailPageViewModel;
import app.zi.detail.items.PronunciationItem;
import app.zi.detail.items.ToggleItem;
import app.ui.pinyin.player.PinYinPlayerBase;

import com.google.android.material.tabs.TabLayout;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;
import com.synotra.zucizaoju.activity.zi.widget.ZiActivityTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ZiDetailActivity extends AppCompatActivity implements PinYinPlayerBase.PlayerCallback, PronunciationItem.Listener, CiCardViewModel.CiCardListener, DetailPageViewModel.Callback, CiCardListViewModel.CiCardListListener {
    public ZiActivityBinding binding;

    /**
     * 包含拼音或汉字的字符串
     * 这个字符串有可能包含空格
     */
    public String ziText;
    /**
     * Pieces in first-seen order without repeats. Page i and tab i are both built from entry i, so
     * all three stay aligned by index.
     */
    public final List<String> ziChars = new ArrayList<>(); // ziChars 是处理之后的结果

    public PinYinPlayerBase inputViewModel;

    public ViewPager2 viewPager;
    public ZiActivityTabLayout tabLayout;

    public ZiDetailPagerAdapter pagerAdapter;

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_zi_detail);

        inputViewModel = new PinYinPlayerBase();
        // The box starts disabled and is prefilled with ziText below. Its callback is this
        // activity, so player events reach onPlayStart, onPlayStop and onPlayError.
        inputViewModel.label = "输入1~20汉字或拼音字母";
        inputViewModel.callback = this;
        inputViewModel.enabled = false;
        binding.setTitleState(inputViewModel);

        final Intent intent = getIntent();
        ziText = intent.getStringExtra("ZI_STRING");
        inputViewModel.setPinyin(ziText);

        if (!TextUtils.isEmpty(ziText)) {
            // Spaces are removed before filtering, so "ni hao" reaches filterChars as "nihao".
            String filteredCiString = CommonUtils.filterChars(ziText.replace(" ", ""));
            if (filteredCiString != null) {
                // 去掉重复的字
                final StringBuilder builder = new StringBuilder();
                final Set<String> set = new HashSet<>();
                // Each piece from safeSubstring at position i is appended only the first time it
                // appears. The set answers the lookup, and the builder keeps the first-seen order.
                for (int i = 0, len = filteredCiString.length(); i < len; i++) {
                    final String zi = CommonUtils.safeSubstring(filteredCiString, i, 1);
                    if (!set.contains(zi)) {
                        set.add(zi);
                        builder.append(zi);
                    }
                }
                filteredCiString = builder.toString();
            }
           // Every piece of the deduplicated string becomes one entry of ziChars, and so one page
           // and one tab.
           for (int i = 0, len = filteredCiString.length(); i < len; i++) {
               final String zi = CommonUtils.safeSubstring(filteredCiString, i, 1);
               ziChars.add(zi);
           }
        }

        final List<String> zis = this.ziChars;

        // ViewPager2:
        final View view = binding.getRoot();
        viewPager = view.findViewById(R.id.viewpager_for_zi);
        // ViewPager2 keeps up to three pages on each side of the current one laid out, so nearby
        // characters do not rebuild when swiped to.
        viewPager.setOffscreenPageLimit(3);
        List<DetailPageViewModel> pages = new ArrayList<>();
        for (String zi : zis) {
            // Every page model takes this activity as its Callback.
            pages.add(new DetailPageViewModel(
                    zi,
                    this));
        }
        this.pagerAdapter = new ZiDetailPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);

        ViewPager2.OnPageChangeCallback pageChangeListener = new ZiDetailPageChangeCallback(this);
        viewPager.registerOnPageChangeCallback(pageChangeListener);

        if (!TextUtils.isEmpty(ziText)) {
            final DetailPageViewModel firstInitialPage = pagerAdapter.getItem(0);
            // The first page is set to mode 2 and its status re-notified so the binding redraws.
            // This is skipped when the page is already in mode 2, when isModeThree() holds, or
            // when getItem(0) returns null.
            if (firstInitialPage != null && !firstInitialPage.isModeThree() && firstInitialPage.mode != 2) {
                firstInitialPage.mode = 2;
                firstInitialPage.notifyPropertyChanged(BR.status);
            }
            final String ziForQuery = ziText.substring(0, 1);
        }

        // tab layout
        tabLayout = view.findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new ZiDetailPageListener(this));
        // The widget's tabs and customTabs are emptied before the loop, so customTabs index i
        // lines up with tab i.
        tabLayout.removeAllTabs();
        tabLayout.customTabs.clear();
        for (int i = 0, n = zis.size(); i < n; i++) {
            final String zi = zis.get(i);
            // Each tab inflates its own item layout bound to a ToggleItem for that character.
            // attachToParent is false because TabLayout adds the custom view itself when the tab
            // is added.
            ZiDetailBinding3 tabLayoutBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(tabLayout.getContext()),
                    R.layout.item_layout_zi_detail_tab,
                    tabLayout,
                    false);
            final ToggleItem pagerItem = new ToggleItem(zi);
            tabLayoutBinding.setViewState(pagerItem);

            TabLayout.Tab tabBuilder = tabLayout.newTab();
            tabBuilder.setCustomView(tabLayoutBinding.getRoot());

            tabLayout.customTabs.add(pagerItem);
            tabLayout.tabs.add(tabBuilder);
            tabLayout.addTab(tabBuilder);
            // Only the first tab is selected and its ToggleItem expanded while the tabs are being
            // built.
            if (i == 0) {
                // 默认选中第一个
                tabLayout.selectTab(tabBuilder, true);
                pagerItem.setExpanded(true);
            }
        }

        // getTabAt(0) gives null when ziChars is empty. Otherwise the first tab is selected once
        // more now that every tab exists.
        final TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        tabLayout.selectTab(firstTab, false);

        // 后台保存查询记录
        if (!TextUtils.isEmpty(ziText)) {
            // Saving is queued on TaskExecutor. An exception raised while queueing is reported
            // together with the query text and does not stop the screen from opening.
            try {
                TaskExecutor.execute(new SaveZiQueryRunnable(ziText));
            } catch (Exception ex) {
                app.util.CommonUtils.reportError(ex, "in saveIxneRiaQueryAsync, query:" + ziText);
            }
        }

        // A single character after trimming hides the tab strip. For example, " 好 " trims to
        // length 1.
        if (!TextUtils.isEmpty(ziText) && ziText.trim().length() == 1) {
            if (tabLayout != null) {
                tabLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPlayStart() {
        // Start and error both reopen the search screen with the original text and then finish, so
        // this detail screen does not stay in the back stack. onPlayStop only finishes.
        Navigator.openZiSearch(this, ziText);
        finish(); // NOTE: 在此处将此页面关闭
    }

    @Override
    public void onPlayStop() {
        finish();
    }

    @Override
    public void onPlayError() {
        Navigator.openZiSearch(this, ziText);
        finish(); // NOTE: 在此处将此页面关闭
    }

    @Override
    public void onItemsClick(CiCardListViewModel cardListViewModel) {
        // The list model's tag carries the Tab it was built for, with label as the query and count
        // as the search kind. Count 1 runs a plain word search. Counts 2, 3 and 4 pass the label
        // under the prefix, suffix or middle extra key. Any other count or tag type does nothing.
        Object state = cardListViewModel.tag;
        if (state instanceof DetailPageViewModel.Tab) {
            DetailPageViewModel.Tab tab = (DetailPageViewModel.Tab) state;
            final String queryString = tab.label;
            final int tabType = tab.count;
            if (tabType == 1) {
                Navigator.openCiSearch(this, queryString);
            }
            else if(tabType == 2) {
                HashMap<String, String> extras = new HashMap<>();
                extras.put("INTENT_EXTRA_KEY_PREFIX_ZI", queryString);
                Navigator.openCiSearchWithParams(this, extras);
            }
            else if (tabType == 3) {
                HashMap<String, String> extras = new HashMap<>();
                extras.put("INTENT_EXTRA_KEY_SUFFIX_ZI", queryString);
                Navigator.openCiSearchWithParams(this, extras);
            }
            else if (tabType == 4) {
                HashMap<String, String> extras = new HashMap<>();
                extras.put("INTENT_EXTRA_KEY_MIDDLE_ZI", queryString);
                Navigator.openCiSearchWithParams(this, extras);
            }
        }
    }

    @Override
    public void onCardClick(CiCommonCardItemDto itemDto) {
        // Opens the word detail for the clicked card's ci and id. This handler expects a non-null
        // item.
        Navigator.openCiDetail(this, itemDto.ci, itemDto.id);
    }
}
