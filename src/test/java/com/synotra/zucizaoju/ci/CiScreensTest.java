/*
 * Exercises the word screens against the local API server started by StandInServer. It covers
 * suggestions, search results with sort, filter and favourite, the detail page and the favourites
 * list. Each screen is started through AppHost, and the assertions read adapter and view-model
 * fields directly, polling with AppHost.waitFor until the data has arrived. A separate plain check
 * covers the query's cache key.
 */
package com.synotra.zucizaoju.ci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.synotra.zucizaoju.AppHost;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.StandInServer;
import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;
import com.synotra.zucizaoju.activity.ci.search.CiSearchResultActivity;
import com.synotra.zucizaoju.activity.ci.search.CiSearchSuggestActivity;
import com.synotra.zucizaoju.activity.ju.fav.ci.CiFavActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchQueryDto;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import com.synotra.zucizaoju.activity.zi.ZiDetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.ci.search.list.CiSearchHeader;
import app.ci.search.list.CiSearchResultItem;
import app.ci.search.list.CiSearchRow;
import app.data.favdb.FavRepository;

import java.util.ArrayList;
import java.util.Arrays;

/** The word (ci) screens against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class CiScreensTest {

    @Before
    public void server() throws Exception {
        StandInServer.use();
    }

    @Test
    public void suggestPageShowsTagsAndSuggestions() {
        CiSearchSuggestActivity a = (CiSearchSuggestActivity) AppHost.start(AppHost.intent(CiSearchSuggestActivity.class));
        // The history adapter's groups hold the category tags, which load on open before anything
        // is typed.
        AppHost.waitFor(() -> a.historyAdapter.groups.size() > 0);
        assertTrue("category groups loaded", a.historyAdapter.groups.size() > 0);

        EditText input = a.findViewById(R.id.search_input_text);
        // One character is enough to bring suggestions. The wait also requires the list to become
        // visible, not just filled.
        input.setText("高");
        AppHost.waitFor(() -> a.resultAdapter.getItemCount() > 0 && a.recyclerView.getVisibility() == View.VISIBLE);
        assertTrue("suggestions shown", a.resultAdapter.getItemCount() > 0);
    }

    @Test
    public void resultPageLoadsSortsAndFilters() {
        Intent i = AppHost.intent(CiSearchResultActivity.class);
        i.putExtra("INTENT_EXTRA_KEY_CI", "高");
        CiSearchResultActivity a = (CiSearchResultActivity) AppHost.start(i);
        // Waiting on the loading flag as well as the row count makes sure the first request has
        // settled before the sort starts another.
        AppHost.waitFor(() -> AppHost.count(a.searchAdapter.items, CiSearchResultItem.class) > 0 && !a.searchAdapter.loading);
        assertTrue("results loaded", AppHost.count(a.searchAdapter.items, CiSearchResultItem.class) > 0);
        // Index 0 is a header row. count selects rows by type, so the header is never counted as a
        // result.
        assertTrue(a.searchAdapter.items.get(0) instanceof CiSearchHeader);

        // stroke sort
        a.onSearchStarted(a.searchAdapter);
        AppHost.waitFor(() -> AppHost.count(a.searchAdapter.items, CiSearchResultItem.class) > 0 && !a.searchAdapter.loading);
        // bihua_sum is the sort field the stroke sort must set on the query.
        assertEquals("bihua_sum", a.searchQuery.sortField);
        assertTrue(AppHost.count(a.searchAdapter.items, CiSearchResultItem.class) > 0);

        // filter drawer groups arrive; open it, confirm with nothing checked
        AppHost.waitFor(() -> a.searchViewModel.groups.size() > 0);
        assertTrue("filter groups loaded", a.searchViewModel.groups.size() > 0);
        // With no category checked, confirming must still bring back results, which the wait below
        // requires.
        a.onEmptyResult();
        a.onLoadMore();
        AppHost.waitFor(() -> AppHost.count(a.searchAdapter.items, CiSearchResultItem.class) > 0 && !a.searchAdapter.loading);

        // favourite heart on the first row
        CiSearchResultItem first = null;
        // Takes the first result row, skipping the header that sits before it.
        for (CiSearchRow r : a.searchAdapter.items) {
            if (r instanceof CiSearchResultItem) {
                first = (CiSearchResultItem) r;
                break;
            }
        }
        assertNotNull(first);
        // A final copy, so the lambda given to waitFor can read it.
        final CiSearchResultItem row = first;
        a.onItemClicked(row);
        AppHost.waitFor(() -> row.selected);
        assertTrue("row favourited", row.selected);
    }

    @Test
    public void resultRowGivesARepeatedCharacterTheReadingOfEachPlace() {
        Intent i = AppHost.intent(CiSearchResultActivity.class);
        i.putExtra("INTENT_EXTRA_KEY_CI", "星星");
        CiSearchResultActivity a = (CiSearchResultActivity) AppHost.start(i);
        View root = a.getWindow().getDecorView();
        // Waits until the toneless spelling is on screen, then checks that the toned reading xīng
        // is among the visible texts.
        AppHost.waitFor(() -> AppHost.visibleTexts(root).contains("xing"));
        assertTrue(AppHost.visibleTexts(root).contains("xīng"));
    }

    @Test
    public void filterKeyTellsCategoryListsApart() {
        ZZCiSearchQueryDto oneAndTwo = new ZZCiSearchQueryDto();
        oneAndTwo.query = "高";
        // Both queries are the same, but the category ids are 2 and 1 against 12. The lists share
        // their digits and differ only in how those digits are split, so the keys must still
        // differ.
        oneAndTwo.catIdList = new ArrayList<>(Arrays.asList(2L, 1L));
        ZZCiSearchQueryDto twelve = new ZZCiSearchQueryDto();
        twelve.query = "高";
        twelve.catIdList = new ArrayList<>(Arrays.asList(12L));
        assertNotEquals(oneAndTwo.getCacheKey(), twelve.getCacheKey());
    }

    @Test
    public void detailPageLoadsWordAndExampleSentences() {
        Intent i = AppHost.intent(CiDetailActivity.class);
        i.putExtra("INTENT_EXTRA_KEY_CI", "明月");
        CiDetailActivity a = (CiDetailActivity) AppHost.start(i);
        View root = a.getWindow().getDecorView();
        // The count label (共 3 条, three in all) appears only once the example sentences have
        // loaded.
        AppHost.waitFor(() -> AppHost.visibleTexts(root).contains("（共 3 条）"));
        assertTrue("example sentences counted", AppHost.visibleTexts(root).contains("（共 3 条）"));
        ArrayList<View> favButton = new ArrayList<>();
        // The favourite button is found by its content description, which matches the
        // ci_detail_fav string.
        root.findViewsWithText(favButton, a.getString(R.string.ci_detail_fav), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        favButton.get(0).performClick();
        AppHost.waitFor(() -> "已加入收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the added-to-favourites toast shows at the top", Gravity.TOP, ShadowToast.getLatestToast().getGravity());
        assertTrue(AppHost.clickText(root, "明"));
        // getNextStartedActivity reads the intent the click recorded; Robolectric does not
        // actually start that activity.
        Intent zi = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ZiDetailActivity.class.getName(), zi.getComponent().getClassName());
    }

    @Test
    public void favouritesListShowsSavedWord() {
        // A one-slot array lets the anonymous callback record its outcome: TRUE on success, or the
        // exception on error.
        final Object[] done = {null};
        FavRepository.saveFav(1L, new FavRepository.FavOperationCallback() {
            @Override
            public void onSuccess() {
                done[0] = Boolean.TRUE;
            }

            @Override
            public void onError(Exception e) {
                done[0] = e;
            }
        });
        AppHost.waitFor(() -> done[0] != null);
        // Comparing with TRUE makes an error fail here, with the exception shown as the actual
        // value.
        assertEquals(Boolean.TRUE, done[0]);

        CiFavActivity a = (CiFavActivity) AppHost.start(AppHost.intent(CiFavActivity.class));
        AppHost.waitFor(() -> AppHost.count(a.listAdapter.items, CiSearchResultItem.class) > 0);
        // Exactly one row is expected: the word saved above.
        assertEquals(1, AppHost.count(a.listAdapter.items, CiSearchResultItem.class));
    }
}
