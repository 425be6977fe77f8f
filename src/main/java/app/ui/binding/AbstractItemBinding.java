/*
 * Base binding that carries only a CiCardViewModel for subclasses to bind, with no views of its
 * own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ci.card.CiCardViewModel;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public CiCardViewModel viewModel;

    public AbstractItemBinding(Object bindingComponent, View root, int fieldCount) {
        super(bindingComponent, root, fieldCount);
    }
}
