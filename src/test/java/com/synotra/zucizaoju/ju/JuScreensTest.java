/*
 * Exercises the sentence screens against the local API server started by StandInServer. It covers
 * tag search with paging, the result page's sort and length filter, the detail page with similar
 * sentences, the per-row like, dislike, favourite and delete buttons, and paging through saved
 * favourites. Lists are read from view-model and adapter fields. The waits also check loadingMore
 * or loading, so one page request has finished before the next action. A favourite made from a
 * result row is read back by a fresh LanteBexActivity, so the two screens share that stored state.
 */
package com.synotra.zucizaoju.ju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.synotra.zucizaoju.AppHost;
import com.synotra.zucizaoju.StandInServer;
import com.synotra.zucizaoju.activity.ju.IxneRiaActivity;
import com.synotra.zucizaoju.activity.ju.detail.LanteBexActivity;
import com.synotra.zucizaoju.activity.ju.fav.JuFavActivity;
import com.synotra.zucizaoju.activity.ju.search.IxneRiaResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import app.search.result.SearchItem;
import app.search.result.SearchResultHeader;
import app.search.result.SearchResultItem;

/** The sentence (ju) screens against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class JuScreensTest {

    @Before
    public void server() throws Exception {
        StandInServer.use();
    }

    @Test
    public void searchPageShowsCategoryTags() {
        IxneRiaActivity a = (IxneRiaActivity) AppHost.start(AppHost.intent(IxneRiaActivity.class));
        AppHost.waitFor(() -> a.tagListModel.groupItems.size() > 0);
        assertTrue("category groups loaded", a.tagListModel.groupItems.size() > 0);

        // a tag opens its results; scrolling to the end loads the next page, and the last page ends the paging
        assertTrue(AppHost.clickText(a.getWindow().getDecorView(), "展开"));
        assertTrue(AppHost.clickText(a.getWindow().getDecorView(), "现代"));
        // follow returns the activity the tag click started, here the result page.
        IxneRiaResultActivity r = (IxneRiaResultActivity) AppHost.follow(a, 0);
        // The first page holds 20 rows. Scrolling to the bottom asks for the next page, which
        // brings 5 more for 25 in total.
        AppHost.waitFor(() -> AppHost.count(r.searchViewModel.items, SearchItem.class) == 20 && !r.searchViewModel.loadingMore);
        assertEquals(20, AppHost.count(r.searchViewModel.items, SearchItem.class));
        r.resultRecyclerView.scrollTo(0, Integer.MAX_VALUE);
        AppHost.waitFor(() -> AppHost.count(r.searchViewModel.items, SearchItem.class) == 25 && !r.searchViewModel.loadingMore);
        assertEquals(25, AppHost.count(r.searchViewModel.items, SearchItem.class));
        // The 5-row page ends the paging, which shows as the ju_list_no_more footer text.
        assertTrue(AppHost.visibleTexts(r.resultRecyclerView).contains(r.getString(com.synotra.zucizaoju.R.string.ju_list_no_more)));
    }

    @Test
    public void resultPageLoadsSortsAndFilters() {
        Intent i = AppHost.intent(IxneRiaResultActivity.class);
        i.putExtra("JU_QUERY", "春");
        IxneRiaResultActivity a = (IxneRiaResultActivity) AppHost.start(i);
        AppHost.waitFor(() -> AppHost.count(a.searchViewModel.items, SearchItem.class) > 0 && !a.searchViewModel.loadingMore);
        int first = AppHost.count(a.searchViewModel.items, SearchItem.class);
        assertTrue("results loaded", first > 0);
        // The header takes index 0, so SearchItem rows follow it.
        assertTrue(a.searchViewModel.items.get(0) instanceof SearchResultHeader);
        android.widget.TextView box = a.findViewById(com.synotra.zucizaoju.R.id.search_input_text);
        // The query from the JU_QUERY extra is copied into the search box.
        assertEquals("春", box.getText().toString());

        // sort by length
        a.onDataChanged(a.searchViewModel);
        AppHost.waitFor(() -> AppHost.count(a.searchViewModel.items, SearchItem.class) > 0 && !a.searchViewModel.loadingMore);
        // clean_content_len is the sort field the length sort must set.
        assertEquals("clean_content_len", a.searchQuery.sortField);
        assertTrue(AppHost.count(a.searchViewModel.items, SearchItem.class) > 0);

        // filter drawer groups, then confirm with the length range
        AppHost.waitFor(() -> a.filterAdapter.groupItems.size() > 0);
        assertTrue("filter groups loaded", a.filterAdapter.groupItems.size() > 0);
        // The main looper is idled between onEmptyClick and onHeaderClick, so work posted by the
        // first call runs before the second.
        a.onEmptyClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        a.onHeaderClick();
        AppHost.waitFor(() -> !a.searchViewModel.loadingMore && a.searchViewModel.hasHeader());
        // 6 results and status 200 are the server's answer to the filtered query.
        assertEquals(Integer.valueOf(6), a.searchQuery.totalCount);
        assertEquals(Integer.valueOf(200), a.searchQuery.status);
    }

    @Test
    public void detailPageLoadsSentenceAndSimilar() {
        Intent i = AppHost.intent(LanteBexActivity.class);
        i.putExtra("JU_ID", 1L);
        i.putExtra("JU_CONTENT", "x");
        LanteBexActivity a = (LanteBexActivity) AppHost.start(i);
        // Both the detail record and the similar-sentences header must arrive before the list can
        // be searched.
        AppHost.waitFor(() -> a.tagAdapter.detailData != null && a.loadingState.hasHeader());
        assertNotNull("detail loaded", a.tagAdapter.detailData);
        assertTrue("similar header", a.loadingState.hasHeader());

        // like a similar sentence, then favourite it from the list
        SearchItem similar = null;
        for (SearchResultItem row : a.loadingState.items) {
            if (row instanceof SearchItem) {
                similar = (SearchItem) row;
                break;
            }
        }
        assertNotNull(similar);
        // liked_count may be null for a sentence never liked, which is read here as 0.
        int liked = similar.item.liked_count == null ? 0 : similar.item.liked_count;
        // The count is checked straight after, with no wait, so the like must update the item at
        // once.
        similar.onLikeClick(null);
        assertEquals(liked + 1, (int) similar.item.liked_count);
        final SearchItem item = similar;
        // Captures the favourite state first, so the test holds whether onDetail adds the
        // favourite or removes it.
        boolean wasChecked = item.checked;
        a.onDetail(item);
        AppHost.waitFor(() -> item.checked != wasChecked);
        assertTrue(item.checked != wasChecked);
    }

    @Test
    public void resultRowLikeDislikeFavouriteAndReport() {
        Intent i = AppHost.intent(IxneRiaResultActivity.class);
        i.putExtra("JU_QUERY", "春");
        IxneRiaResultActivity a = (IxneRiaResultActivity) AppHost.start(i);
        AppHost.waitFor(() -> AppHost.count(a.searchViewModel.items, SearchItem.class) > 0 && !a.searchViewModel.loadingMore);
        // Index 1 is the first sentence, since index 0 is the header.
        SearchItem row = (SearchItem) a.searchViewModel.items.get(1);
        long id = row.item.id;
        int liked = row.item.liked_count, disliked = row.item.disliked_count;
        app.ui.binding.SearchItemCardBinding2 card = null;
        // Finds the on-screen card bound to this row. Each child keeps its binding under the
        // dataBinding tag, and the row is matched by identity.
        for (int c = 0; c < a.resultRecyclerView.getChildCount(); c++) {
            Object b = a.resultRecyclerView.getChildAt(c).getTag(com.synotra.zucizaoju.R.id.dataBinding);
            if (b instanceof app.ui.binding.SearchItemCardBinding2 && ((app.ui.binding.SearchItemCardBinding2) b).tagViewModel == row) {
                card = (app.ui.binding.SearchItemCardBinding2) b;
            }
        }
        assertNotNull("row shown", card);

        // like, dislike and favourite by the row's own buttons
        card.subtitleText.performClick();
        card.titleText.performClick();
        // Runs the posted UI work so the new counts are shown before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(liked + 1), card.subtitleText.getText().toString());
        assertEquals(String.valueOf(disliked + 1), card.titleText.getText().toString());
        card.iconImage.performClick();
        AppHost.waitFor(() -> row.checked);
        assertTrue("favoured", row.checked);

        // the server counted the like and dislike; the detail page reads the favourite from Realm
        Intent d = AppHost.intent(LanteBexActivity.class);
        d.putExtra("JU_ID", id);
        d.putExtra("JU_CONTENT", row.item.ju);
        LanteBexActivity detail = (LanteBexActivity) AppHost.start(d);
        // Waiting for favored as well makes sure the favourite stored from the row has been read
        // back, not just the record.
        AppHost.waitFor(() -> detail.tagAdapter.detailData != null && detail.tagAdapter.favored);
        assertEquals(liked + 1, (int) detail.tagAdapter.detailData.liked_count);
        assertEquals(disliked + 1, (int) detail.tagAdapter.detailData.disliked_count);
        assertTrue("favourite stored", detail.tagAdapter.favored);

        // un-favourite by the same icon, so the stored favourites are as they were
        card.iconImage.performClick();
        AppHost.waitFor(() -> !row.checked);
        assertTrue("unfavoured", !row.checked);

        // need_to_del takes the row off the list
        card.actionIcon.performClick();
        // Idling the looper before the check lets the removal reach the list.
        ShadowLooper.idleMainLooper();
        assertTrue("row removed", !a.searchViewModel.items.contains(row));
    }

    @Test
    public void favouritesListPagesThroughSavedSentences() throws Exception {
        // Saves 13 favourites one at a time, waiting for each callback before the next save, so no
        // two overlap.
        for (long id = 1; id <= 13; id++) {
            final Object[] done = {null};
            fav.realm.async.FavManager.addFav(id, new fav.realm.async.FavManager.FavCallback() {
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
            assertEquals(Boolean.TRUE, done[0]);
            // Pauses two milliseconds so no two saves fall within the same millisecond.
            Thread.sleep(2);
        }

        // a page holds 10; scrolling to the end shows the other 3 and the no-more footer
        JuFavActivity a = (JuFavActivity) AppHost.start(AppHost.intent(JuFavActivity.class));
        // Waiting for the loading flag to clear as well keeps the scroll below from racing the
        // first page.
        AppHost.waitFor(() -> AppHost.count(a.favAdapter.items, SearchItem.class) == 10 && !a.favAdapter.loading);
        assertEquals(10, AppHost.count(a.favAdapter.items, SearchItem.class));
        a.resultsView.scrollTo(0, Integer.MAX_VALUE);
        AppHost.waitFor(() -> AppHost.count(a.favAdapter.items, SearchItem.class) == 13 && !a.favAdapter.loading);
        assertEquals(13, AppHost.count(a.favAdapter.items, SearchItem.class));
        // hasMore being false confirms that the adapter treats the 3-row page as the last.
        assertTrue("last page", !a.favAdapter.hasMore);
        assertTrue(AppHost.visibleTexts(a.resultsView).contains(a.getString(com.synotra.zucizaoju.R.string.ju_list_no_more)));
    }
}
