/*
 * Abstract base for layout bindings that adds nothing to ViewDataBinding and only passes the
 * component, root view and observed-field count up.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
