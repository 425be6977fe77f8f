/*
 * Abstract base for the search screen binding: it keeps the result RecyclerView and the included
 * search box binding as final fields, holds the history and search view models in public fields,
 * and leaves the three setters to subclasses so callers can bind through this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cat.group.CatGroupLevel1ViewModel;
import app.ci.search.list.CiSearchEmptyRow;
import app.ui.pinyin.player.PinYinPlayerBase;
import com.synotra.zucizaoju.widget.SearchHistoryView;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public final RecyclerView listView;
    public final AbstractSearchBoxBinding searchBox;

    public PinYinPlayerBase historyItem;

    public CatGroupLevel1ViewModel searchItem;

    public abstract void setSearchItem(CatGroupLevel1ViewModel item);

    public abstract void setSuggestItem(CiSearchEmptyRow item);

    public abstract void setHistoryItem(PinYinPlayerBase item);

    public SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchHistoryView historyView, RecyclerView listView, RecyclerView listViewForSearchSuggest, AbstractSearchBoxBinding searchBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.searchBox = searchBox;
    }
}
