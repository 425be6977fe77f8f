/*
 * Base for a list layout binding that keeps the layout's RecyclerView as a final field, set once
 * by the constructor. It declares CiSearchViewModel and CiFavSearchState variables whose setters
 * the subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ci.fav.search.state.CiFavSearchState;
import app.ci.search.list.CiSearchViewModel;

/**
 * 主要是给 viewdatabinding 生成的类继承使用的类
 */
public abstract class ListBinding extends ViewDataBinding {
    public CiSearchViewModel listModel;
    public CiFavSearchState listItemModel;
    public final RecyclerView recyclerView;

    public ListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, View unused) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setListItemModel(CiFavSearchState model);

    public abstract void setListModel(CiSearchViewModel model);
}
