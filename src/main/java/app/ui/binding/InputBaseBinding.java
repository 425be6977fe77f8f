/*
 * Abstract data binding base that holds a CatPlaceholderViewModel in a public field and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cat.group.CatPlaceholderViewModel;

public abstract class InputBaseBinding
        extends ViewDataBinding {

    public CatPlaceholderViewModel inputViewModel;

    public InputBaseBinding(Object bindingComponent, View root, int localFieldCount) {

        super(bindingComponent, root, localFieldCount);
    }
}
