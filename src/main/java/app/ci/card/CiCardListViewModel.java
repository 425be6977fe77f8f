/*
 * Groups word cards under a title for display. The constructor wraps each item DTO in a
 * CiCardViewModel, and all the cards share one card listener. The bindable items list renders each
 * card with the common card layout. tag and the list-level listener start null, and callers set
 * them.
 */
package app.ci.card;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.util.CommonUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.List;

public class CiCardListViewModel extends androidx.databinding.BaseObservable {
    /**
     * Field initializers run before this body even though they are declared below, so items
     * already exists and title already holds its default here.
     */
    public CiCardListViewModel(List<CiCommonCardItemDto> items, CiCardViewModel.CiCardListener listener, String title) {
        if (CommonUtils.isNotEmpty(items)) {
            final List<CiCardViewModel> cards = new ArrayList<>();

            for (CiCommonCardItemDto cardItemDto : items) {
                cards.add(new CiCardViewModel(cardItemDto, listener));
            }

            this.items.addAll(cards);
        }

        // A null or blank title keeps the default.
        if (app.util2.CommonUtils.isNotBlank(title)) {
            this.title = title;
        }
    }

    public String title = "组词举例";
    public String moreText = "查看更多";
    public Object tag;
    /**
     * Stays null unless a caller assigns it.
     */
    public CiCardListListener listener;

    public final ObservableList<CiCardViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<CiCardViewModel> adapter = ItemBinding.of(BR.item, R.layout.item_layout_common_zuci_card_item);

    public interface CiCardListListener {
        void onItemsClick(CiCardListViewModel cardListViewModel);
    }
}
