package app.ci.detail.favorite;

import android.content.Context;

import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailItemDto;
import com.synotra.zucizaoju.widget.CiWithPinYinView;

import app.ci.card.CiCardListViewModel;
import app.navigation.TagSelectListener;

/**
 * State for one word's detail screen. It holds the loading and favorite flags and the list of
 * search items.
 */
public class CiDetailViewModel extends androidx.databinding.BaseObservable {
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
    public final me.tatarka.bindingcollectionadapter2.ItemBinding<SearchItemViewModel> searchItemBinding;
    public final androidx.databinding.ObservableList<SearchItemViewModel> searchItems;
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
    /**
     * True while the detail is being fetched (BR 30, isLoading); the binding shows the loading
     * container instead of the content then.
     */
    public boolean showDesc = false;

    public interface Listener {
    }

    public CiDetailViewModel(
            TagSelectListener repository,
            Listener listener,
            ChipGroup chipGroup
    ) {
        // The same binding id, 31, is used for the item list in DescCardViewModel.
        me.tatarka.bindingcollectionadapter2.ItemBinding<SearchItemViewModel> jyBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(
                31, R.layout.item_layout_ci_detail_demo_ju_item
        );

        this.searchItemBinding = jyBinding;
        // The search item list always starts empty.
        androidx.databinding.ObservableArrayList<SearchItemViewModel> observableItems = new androidx.databinding.ObservableArrayList<>();
        this.searchItems = observableItems;
        this.repository = repository;
        this.listener = listener;
        this.chipGroup = chipGroup;
    }

    /**
     * Despite its name this is the favourite state: it writes favorite, which the binding reads
     * for the heart icon (BR 16, favChecked). notifyPropertyChanged(BR.favChecked) runs only when the value
     * actually changes.
     */
    public void setLoading(boolean newLoading) {
        if (this.favorite != newLoading) {
            this.favorite = newLoading;
            notifyPropertyChanged(BR.favChecked);
        }
    }

    /**
     * Despite its name this is the detail-loading state: it writes showDesc (BR 30, isLoading).
     * As with setLoading, notifyPropertyChanged(BR.isLoading) runs only on a real change.
     */
    public void setFavorite(boolean newFavorite) {
        if (this.showDesc != newFavorite) {
            this.showDesc = newFavorite;
            notifyPropertyChanged(BR.isLoading);
        }
    }

}
