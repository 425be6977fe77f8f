/*
 * Base binding holding the CatTagFilterItem that JuTagItemBindingImpl renders as a checkable tag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ju.catfilter.CatTagFilterItem;

public abstract class JuTagItemBinding extends ViewDataBinding {
    public CatTagFilterItem tagVm;

    public JuTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
