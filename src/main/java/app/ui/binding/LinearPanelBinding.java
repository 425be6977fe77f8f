/*
 * Abstract binding base that keeps the root LinearLayout as layout and a nullable
 * SearchResultFooter named sortOption, which SortOptionsBinding sets and reads to choose which
 * option layout to show.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LinearPanelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;
    @Nullable
    public app.search.result.SearchResultFooter sortOption;

    public LinearPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }
}
