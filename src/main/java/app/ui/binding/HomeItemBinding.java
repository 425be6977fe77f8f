/*
 * Base binding holding the TitledNoteItem that HomeItemBindingImpl reads for its texts and click
 * handling.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.zi.detail.items.TitledNoteItem;

public abstract class HomeItemBinding extends ViewDataBinding {
    public TitledNoteItem itemVm;

    public HomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
