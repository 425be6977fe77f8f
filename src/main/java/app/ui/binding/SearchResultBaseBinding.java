/*
 * Abstract base for the search result screen binding: it keeps the result RecyclerView as a final
 * field, holds the result and info view models in public fields, and leaves both setters to
 * subclasses so callers can bind through this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ju.detail.favorite.FavController;
import app.search.result.SearchResultViewModel;

public abstract class SearchResultBaseBinding extends ViewDataBinding {

    public final RecyclerView resultList;

    public FavController resultItem;

    public SearchResultViewModel infoItem;

    public abstract void setResultItem(FavController item);

    public abstract void setInfoItem(SearchResultViewModel item);

    public SearchResultBaseBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView searchResultNestedScrollView, RecyclerView resultList) {
        super(bindingComponent, root, localFieldCount);
        this.resultList = resultList;
    }
}
