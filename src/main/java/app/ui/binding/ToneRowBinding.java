/*
 * Declares the base binding for a layout whose root container is a LinearLayout and whose variable
 * is a CiSearchFooter; ToneRowBindingImpl passes that container in and stores three more rows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ci.search.list.CiSearchFooter;

public abstract class ToneRowBinding extends ViewDataBinding {

	@Bindable
	public CiSearchFooter mViewModel;

	@NonNull
	public final LinearLayout container;

	public ToneRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container
	) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
	}
}
