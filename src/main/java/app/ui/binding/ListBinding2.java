/*
 * Base binding that keeps a CatGroupItem field listVm and a final RecyclerView listView, set from
 * the subclass constructor; it has no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ju.catgroup.CatGroupItem;

public abstract class ListBinding2 extends ViewDataBinding {
    public CatGroupItem listVm;
    @NonNull
    public final RecyclerView listView;

    public ListBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
