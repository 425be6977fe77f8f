/*
 * Observable holder for a card list of TitledNoteItem rows. The items list is rendered through
 * itemBinding with the common card item layout. The search item, citation and adapter fields are
 * set from outside after construction, and only the callback comes in through the constructor.
 */
package app.ju.card;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;



import app.ci.card.CiCardListViewModel;
import app.zi.detail.items.TitledNoteItem;

public class JuCardListViewModel extends BaseObservable {
    public Callback callback;

    public ZZIxneRiaItemDto searchItem;

    public JuSourceCitation citation;
    public JuCardListViewModel(Callback callback) {
        super();
        this.callback = callback;
    }

    public CiCardListViewModel adapter;


    public final ItemBinding<TitledNoteItem> itemBinding = ItemBinding.of(
            31,
            R.layout.item_layout_zi_common_card_item
    );

    /**
     * An ObservableArrayList, so bound list views see additions and removals without separate
     * notify calls.
     */
    public ObservableList<TitledNoteItem> items = new ObservableArrayList<>();

    public interface Callback {

    }
}
