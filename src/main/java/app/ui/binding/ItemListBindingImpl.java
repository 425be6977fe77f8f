/*
 * Binds a JuCardListViewModel to a LinearLayout that wraps a RecyclerView. setViewModel or a
 * change notification sets bits in dirtyFlags and asks for a rebind. executeBindings later reads
 * those bits, pulls items and itemBinding from the model, shows the container only for a non-empty
 * list and hands both to BindingRecyclerViewAdapters.setAdapter. Slot 0 watches the items list and
 * slot 1 watches the view model, so either changing leads back to executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import app.ju.card.JuCardListViewModel;
import app.zi.detail.items.TitledNoteItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItemListBindingImpl extends ItemListBinding {

	// views
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final RecyclerView recyclerView;
	/**
	 * Bit 0x1 marks the items list changed, 0x2 the view model, 0x4 a full invalidation; starting
	 * at -1 sets every bit so the first pass always runs.
	 */
	public long dirtyFlags = -1L;

	public ItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 2);
		// Index 0 is the outer LinearLayout and index 1 the RecyclerView; the count 2 must match
		// the views tagged in the layout.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.recyclerView = (RecyclerView) bindings[1];
		this.recyclerView.setTag(null);
		// Storing this binding under R.id.dataBinding on the root lets the data-binding library
		// find it again from the view.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so 4 alone is enough to pass the 0x7 test in
			// executeBindings and rebind everything.
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning true tells ViewDataBinding to schedule a rebind; slot 0 is the items list,
		// slot 1 the view model, any other slot is ignored.
		switch (localFieldId) {
		case 0:
			return onChangeViewModelItems((ObservableList<TitledNoteItem>) object, fieldId);
		case 1:
			return onChangeViewModel((JuCardListViewModel) object, fieldId);
		default:
			return false;
		}
	}

	private boolean onChangeViewModelItems(ObservableList<TitledNoteItem> ViewModelItems, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModel(JuCardListViewModel ViewModel, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only the homePageViewModel variable is accepted; any other id returns false so the
		// caller knows it was not set.
		if (BR.homePageViewModel == variableId) {
			setViewModel((JuCardListViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable JuCardListViewModel viewModel) {
		// Moves the slot 1 listener to the new model, dropping the old one, before the field is
		// replaced and a rebind is requested.
		updateRegistration(1, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.homePageViewModel);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Flags are copied and cleared under the lock, so a change that arrives during this
			// pass sets fresh bits for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ObservableList<TitledNoteItem> viewModelItems = null;
		JuCardListViewModel viewModel = mViewModel;
		ItemBinding viewModelItemBinding = null;
		boolean isViewModelItemsNotNull = false;
		int viewModelItemsVisibility = 0;

		if ((dirtyFlags & 0x7L) != 0) {
			if (viewModel != null) {
				// read viewModel.items
				viewModelItems = viewModel.items;
				// read viewModel.itemBinding
				viewModelItemBinding = viewModel.itemBinding;
			}
			// Re-registers slot 0 on whatever list the current model holds, or clears it when the
			// list is null, so later edits to that list reach onFieldChange.
			updateRegistration(0, viewModelItems);


			isViewModelItemsNotNull = (viewModelItems) != (null);
			if (isViewModelItemsNotNull) {
				dirtyFlags |= 0x10L;
			} else {
				dirtyFlags |= 0x8L;
			}
		}

		// read (viewModel.items.size()) > (0)
		boolean viewModelItemsSizeInt0 = false;
		if ((dirtyFlags & 0x10L) != 0) {
			// A null list counts as size 0; bits 0x8, 0x10, 0x20 and 0x40 only record which branch
			// was taken and are not tested again in this method.
			viewModelItemsSizeInt0 = (((viewModelItems) != (null)) ? (viewModelItems.size()) : (0)) > (0);
		}
		boolean viewModelItemsJavaLangObjectNullViewModelItemsViewModelItemsSizeInt0Boolean = false;
		if ((dirtyFlags & 0x7L) != 0) {

			// read (viewModel.items) != (null) ? (viewModel.items.size()) > (0) : false
			viewModelItemsJavaLangObjectNullViewModelItemsViewModelItemsSizeInt0Boolean = isViewModelItemsNotNull ? viewModelItemsSizeInt0 : false;
			if (viewModelItemsJavaLangObjectNullViewModelItemsViewModelItemsSizeInt0Boolean) {
				dirtyFlags |= 0x40L;
			} else {
				dirtyFlags |= 0x20L;
			}
			// Three items give VISIBLE; an empty list, a null list or a null model all give GONE.
			viewModelItemsVisibility = (viewModelItemsJavaLangObjectNullViewModelItemsViewModelItemsSizeInt0Boolean) ? (View.VISIBLE) : (View.GONE);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			this.container.setVisibility(viewModelItemsVisibility);
			// The adapter receives the model's itemBinding and items, both null when the model is
			// null; the remaining nulls leave the adapter, ids, holder factory and diff config to
			// the library.
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
		}
	}
}
