/*
 * Abstract binding base that holds a nullable CiCardListViewModel named data and declares
 * setItemData for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    @Nullable
    public app.ci.card.CiCardListViewModel data;

    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItemData(@Nullable app.ci.card.CiCardListViewModel Data);
}
