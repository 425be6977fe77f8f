/*
 * Abstract ViewDataBinding base that holds one nullable SearchResultHeader variable,
 * sortOptionsState, and passes its constructor arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    @Nullable
    public app.search.result.SearchResultHeader sortOptionsState;

    public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
