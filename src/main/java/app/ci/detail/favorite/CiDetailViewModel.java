package app.ci.detail.favorite;

import android.content.Context;

import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailItemDto;
import com.synotra.zucizaoju.widget.CiWithPinYinView;

import app.ci.card.CiCardListViewModel;
import app.navigation.TagSelectListener;

/**
 * State for one word's detail screen. It holds the loading and favorite flags and the list of
 * search items.
 */
public class CiDetailViewModel extends d.k.a {
    public static class DetailEntry {
        public Long ciId;
        public String subtitle;
        public String title;

        /**
         * Only ciId and subtitle are set here. The subtitle takes the third argument.
         */
        public DetailEntry(Long id, String ci_name_from_sug_qry, String pinyin_display_from_sug_qry) {
            this.ciId = id;
            this.subtitle = pinyin_display_from_sug_qry;
        }
    }

    public CiCardListViewModel originItem;
    public CiCardListViewModel explainItem;
    public CiCardListViewModel extraItem;
    public CiCardListViewModel pinyinItem;
    public CiWithPinYinView.CiWithDataWrapper pinYinListener;
    public boolean favorite;
    public ZZCiDetailItemDto detailItem;
    public String ciName;
    public ChipGroup chipGroup;
    public final h.a.a.d_2<SearchItemViewModel> searchItemBinding;
    public final d.k.i_2<SearchItemViewModel> searchItems;
    public Context context;
    public String keyword;
    public Listener listener;
    public DescCardViewModel descCardViewModel;
    public TagSelectListener repository;
    /**
     * Volatile, so a write from one thread is seen by reads on another.
     */
    public volatile boolean loaded = false;
    public boolean loading = false;

    public interface Listener {
    }

    public CiDetailViewModel(
            TagSelectListener repository,
            Listener listener,
            ChipGroup chipGroup
    ) {
        // The same binding id, 31, is used for the item list in DescCardViewModel.
        h.a.a.d_2<SearchItemViewModel> jyBinding = h.a.a.d_2.a(
                31, R.layout.item_layout_ci_detail_demo_ju_item
        );

        this.searchItemBinding = jyBinding;
        // The search item list always starts empty.
        d.k.h_2<SearchItemViewModel> observableItems = new d.k.h_2<>();
        this.searchItems = observableItems;
        this.repository = repository;
        this.listener = listener;
        this.chipGroup = chipGroup;
    }

    /**
     * e(16) runs only when the value actually changes. Setting the same value twice does nothing.
     */
    public void setLoading(boolean newLoading) {
        if (this.loading != newLoading) {
            this.loading = newLoading;
            e(16);
        }
    }

    /**
     * As with setLoading, e(30) runs only on a real change.
     */
    public void setFavorite(boolean newFavorite) {
        if (this.favorite != newFavorite) {
            this.favorite = newFavorite;
            e(30);
        }
    }

}
