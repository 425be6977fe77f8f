/*
 * Base binding holding a public SearchItemViewModel field contentVm; it declares no setter or
 * rebind logic for it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ci.detail.favorite.SearchItemViewModel;

public abstract class ContentBinding extends ViewDataBinding {
    public SearchItemViewModel contentVm;

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
