/*
 * Declares the two variables a layout binding subclass must accept, a JuSourceCitation and a
 * JuCardListViewModel, through abstract setters; the constructor only forwards its arguments to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ju.card.JuCardListViewModel;
import app.ju.card.JuSourceCitation;

public abstract class AbstractViewModelBinding extends ViewDataBinding {

    public JuCardListViewModel itemBViewModel;

    public JuSourceCitation itemAViewModel;

    public AbstractViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItemAViewModel(JuSourceCitation sourceCitation);

    public abstract void setItemBViewModel(JuCardListViewModel cardListViewModel);
}
