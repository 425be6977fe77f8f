/*
 * Holds everything a character detail page binds to: the character string, its detail DTO, a
 * callback, several card models, a description group and two observable lists of
 * PronunciationItem. Only zi and callback are set by the constructor; the other model fields start
 * null and the lists start empty until filled. mode selects a layout variant, with isModeThree as
 * the test layouts can call.
 */
package app.zi.detail.items;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiDetailItemDto;

import app.ci.card.CiCardListViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DetailPageViewModel extends BaseObservable {
    public String zi;
    public ZZZiDetailItemDto detailDto;
    public DetailPageViewModel.Callback callback;

    public CiCardListViewModel pinyinCard;
    public CiCardListViewModel hanziCard;
    public DescCardGroup descGroup;

    /**
     * jyc and fyc lists use the same row layout and item variable, so both render with identical
     * views.
     */
    public final ItemBinding<PronunciationItem> jycItemBinding = ItemBinding.of(BR.item, R.layout.item_layout_zi_detail_jyc_or_fyc);
    public ObservableList<PronunciationItem> jycItems = new ObservableArrayList<PronunciationItem>();

    public final ItemBinding<PronunciationItem> fycItemBinding = ItemBinding.of(BR.item, R.layout.item_layout_zi_detail_jyc_or_fyc);
    public ObservableList<PronunciationItem> fycItems = new ObservableArrayList<PronunciationItem>();

    public CiCardListViewModel meaningCard;
    public CiCardListViewModel exampleCard;

    /**
     * Starts at 1, so isModeThree is false until mode is assigned 3.
     */
    public int mode = 1;

    public boolean isModeThree() {
        return this.mode == 3;
    }

    public interface Callback {
    }

    public DetailPageViewModel(
            String zi,
            DetailPageViewModel.Callback callback
    ) {
        super();
        this.zi = zi;
        this.callback = callback;
    }

    /**
     * Pairs a label with a count, defaulting the count to 0 before the constructor assigns it.
     */
    public static class Tab {
        public String label;
        public int count = 0;

        public Tab(String label, int count) {
            this.label = label;
            this.count = count;
        }
    }
}
