/*
 * Keeps a public CatTagItem item field for subclasses to bind and hands its constructor arguments
 * unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ju.catgroup.CatTagItem;

public abstract class AbstractJuCatBinding extends ViewDataBinding {

    public CatTagItem item;

    public AbstractJuCatBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
