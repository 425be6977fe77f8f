/*
 * Holds a public detail field of app.ci.detail.favorite.DescItemViewModel for subclasses to bind,
 * and passes every constructor argument straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ci.detail.favorite.DescItemViewModel;

public abstract class AbstractCiDetailBinding extends ViewDataBinding {
    public DescItemViewModel detail;

    public AbstractCiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
