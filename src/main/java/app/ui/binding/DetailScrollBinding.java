/*
 * Declares the binding holder for a layout whose only exposed view is a NestedScrollView and whose
 * variable is a DetailPageViewModel. A concrete subclass implements setViewModel and the binding
 * logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.zi.detail.items.DetailPageViewModel;

public abstract class DetailScrollBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	@Bindable
	public DetailPageViewModel mViewModel;

	@NonNull
	public final NestedScrollView scrollView;

	public DetailScrollBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView
	) {
		super(bindingComponent, root, localFieldCount);
		this.scrollView = scrollView;
	}

	/**
	 * Implementations store the model in mViewModel and schedule a rebind; null is accepted per
	 * the annotation.
	 */
	public abstract void setViewModel(@Nullable DetailPageViewModel viewModel);
}
