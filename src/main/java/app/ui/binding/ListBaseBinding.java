/*
 * Abstract data binding base that keeps the RecyclerView handed in by the subclass and a public
 * CatFilterGroupItem field, passing the remaining arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ju.catfilter.CatFilterGroupItem;

public abstract class ListBaseBinding
        extends ViewDataBinding {

    public CatFilterGroupItem adapterModel;

    public final RecyclerView recycler;

    public ListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
    }
}
