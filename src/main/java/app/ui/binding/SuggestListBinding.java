/*
 * Abstract binding base that keeps the layout's RecyclerView and a nullable SearchCatViewModel
 * named searchBoxData, which SearchListBinding sets and reads when it binds its list.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SuggestListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public app.ci.search.list.SearchCatViewModel searchBoxData;

    public SuggestListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
