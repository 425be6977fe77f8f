/*
 * Gives subclasses a public item field of app.zi.detail.items.DescItemViewModel and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.zi.detail.items.DescItemViewModel;

public abstract class AbstractZiTabBinding extends ViewDataBinding {
    public DescItemViewModel item;

    public AbstractZiTabBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
