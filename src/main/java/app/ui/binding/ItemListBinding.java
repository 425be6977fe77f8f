/*
 * Declares the base type for a list layout bound to a JuCardListViewModel, with no views stored
 * here. ItemListBindingImpl keeps the views and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ju.card.JuCardListViewModel;

public abstract class ItemListBinding extends ViewDataBinding {

	@Bindable
	public JuCardListViewModel mViewModel;

	public ItemListBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setViewModel(@Nullable JuCardListViewModel viewModel);
}
