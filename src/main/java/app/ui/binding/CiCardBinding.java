/*
 * Abstract data-binding base for a card view whose CiCardViewModel is held in mItem for subclasses
 * to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ci.card.CiCardViewModel;

public abstract class CiCardBinding extends ViewDataBinding {

    public CiCardViewModel mItem;

    public CiCardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
