/*
 * Abstract binding base for a list screen that keeps the RecyclerView and the JuFavSearchList in
 * mItem; subclasses implement setItem to store a new list model and rebind it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ju.fav.search.list.JuFavSearchList;

public abstract class RecyclerBinding extends ViewDataBinding {

    public JuFavSearchList mItem;
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, View searchSortBarRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setItem(JuFavSearchList item);
}
