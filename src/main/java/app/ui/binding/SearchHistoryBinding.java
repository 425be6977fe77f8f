/*
 * Base binding for a search-history screen. It keeps the history RecyclerView and the nested
 * search box binding as final fields, and holds a CatGroupModel and a PinYinPlayerBase as mutable
 * view models. Subclasses must implement setters for the search, history-item and history-group
 * view models. SearchHistoryFragmentBinding, for example, turns those setters into observer
 * registration and dirty bits before rebinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ju.catgroup.CatGroupModel;
import app.search.result.SearchResultBase;
import app.ui.pinyin.player.PinYinPlayerBase;

import com.synotra.zucizaoju.widget.SearchHistoryView;

public abstract class SearchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView historyView;
    public CatGroupModel searchHistoryVm;
    @NonNull
    public final AbstractSearchBoxBinding searchBoxBinding;
    public PinYinPlayerBase searchVm;

    public SearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                SearchHistoryView searchHistoryView, RecyclerView historyView, AbstractSearchBoxBinding searchBoxBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyView = historyView;
        this.searchBoxBinding = searchBoxBinding;
    }

    public abstract void setSearchVm(@Nullable PinYinPlayerBase searchVm);

    public abstract void setHistoryItemVm(@Nullable SearchResultBase historyItemVm);

    public abstract void setSearchHistoryVm(@Nullable CatGroupModel searchHistoryVm);
}
