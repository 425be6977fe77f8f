/*
 * Base binding that carries only a CatGroupListViewModel for subclasses to bind; it holds no views
 * and adds no behaviour.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cat.group.CatGroupListViewModel;

public abstract class AbstractStatusBinding extends ViewDataBinding {
    public CatGroupListViewModel viewModel;

    public AbstractStatusBinding(Object bindingComponent, View root, int fieldCount) {
        super(bindingComponent, root, fieldCount);
    }
}
