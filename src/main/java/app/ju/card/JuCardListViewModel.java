package app.ju.card;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import d.k.h_2;
import d.k.i_2;

import h.a.a.d_2;

import app.ci.card.CiCardListViewModel;
import app.zi.detail.items.TitledNoteItem;

public class JuCardListViewModel extends d.k.a {
    public Callback callback;

    public ZZIxneRiaItemDto searchItem;

    public JuSourceCitation citation;
    /**
     * Only the callback is set here; searchItem, citation and adapter stay null until assigned.
     */
    public JuCardListViewModel(Callback callback) {
        super();
        this.callback = callback;
    }

    public CiCardListViewModel adapter;


    public final d_2<TitledNoteItem> itemBinding = d_2.a(
            31,
            R.layout.item_layout_zi_common_card_item
    );

    /**
     * Starts as an empty list.
     */
    public i_2<TitledNoteItem> items = new h_2<>();

    public interface Callback {

    }
}
