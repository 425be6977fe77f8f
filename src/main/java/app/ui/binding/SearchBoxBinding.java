/*
 * Abstract binding base whose layout includes an AbstractSearchBoxBinding, stored as searchBox.
 * The constructor also accepts a LinearLayout container but does not store it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBoxBinding extends ViewDataBinding {
    @NonNull
    public final AbstractSearchBoxBinding searchBox;

    public SearchBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AbstractSearchBoxBinding searchBox
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBox = searchBox;
    }
}
