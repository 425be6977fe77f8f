/*
 * Abstract data binding base that holds a CatTagItemViewModel in a public field and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cat.group.CatTagItemViewModel;

public abstract class FilterBaseBinding
        extends ViewDataBinding {

    public CatTagItemViewModel filterViewModel;

    public FilterBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
