/*
 * Shows at most one of three LinearLayout rows according to the integer state of a CiSearchFooter.
 * setVariable with BR.item registers the footer in slot 0, so an _all or status notification sets
 * a dirty bit and triggers executeBindings, which re-reads state and sets each row's visibility.
 * Before any footer is set, state is taken as 0 and all three rows are hidden.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import app.ci.search.list.CiSearchFooter;

public class ToneRowBindingImpl extends ToneRowBinding {

	// views
	@NonNull
	public final LinearLayout firstRow;
	@NonNull
	public final LinearLayout secondRow;
	@NonNull
	public final LinearLayout thirdRow;
	/**
	 * Bit 0x1 means the footer object changed, 0x2 its status property, 0x4 a full invalidation;
	 * -1 forces the first pass.
	 */
	public long dirtyFlags = -1L;

	public ToneRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps four tagged views: index 0 the container, 1 to 3 the rows; the private constructor
		// then casts them.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
	}

	private ToneRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observable slot is declared, matching the single footer registered in setVariable.
		super(bindingComponent, root, 1, (LinearLayout) bindings[0]);
		this.container.setTag(null);
		this.firstRow = (LinearLayout) bindings[1];
		this.firstRow.setTag(null);
		this.secondRow = (LinearLayout) bindings[2];
		this.secondRow.setTag(null);
		this.thirdRow = (LinearLayout) bindings[3];
		this.thirdRow.setTag(null);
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
			// Assigns 4 rather than ORing, which still satisfies the 0x7 test so every row is
			// recomputed.
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeViewModel((CiSearchFooter) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModel(CiSearchFooter ViewModel, int fieldId) {
		// A whole-object change and a status change both lead to the same re-read of state; any
		// other property id is ignored and returns false.
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == BR.status) {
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
		// Only BR.item is handled; the footer is registered for change callbacks before the field
		// is replaced so notifications from the old footer stop.
		if (BR.item == variableId) {
			CiSearchFooter viewModel = (CiSearchFooter) variable;
			updateRegistration(0, viewModel);
			this.mViewModel = viewModel;
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(BR.item);
			super.requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshotting and clearing under the lock lets changes made during the pass queue
			// another pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean viewModelIntInt2Boolean = false;
		int viewModelState = 0;
		boolean viewModelIntInt4Boolean = false;
		CiSearchFooter viewModel = mViewModel;
		boolean viewModelIntInt3Boolean = false;
		int viewModelIntInt3_8 = 0;
		int viewModelIntInt4_8 = 0;
		int viewModelIntInt2_8 = 0;

		if ((dirtyFlags & 0x7L) != 0) {

			// read viewModel.state
			viewModelState = viewModel != null ? viewModel.state : 0;


			// read (ViewModel.state) == (3) ? true : false
			viewModelIntInt3Boolean = viewModelState == (3);
			// read (ViewModel.state) == (4) ? true : false
			viewModelIntInt4Boolean = viewModelState == (4);
			// read (ViewModel.state) == (2) ? true : false
			viewModelIntInt2Boolean = viewModelState == (2);


			if ((dirtyFlags & 0x7L) != 0) {
				// These branch bits (0x8 to 0x100) record which outcome was chosen and are not
				// read again.
				if (viewModelIntInt3Boolean) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
			if ((dirtyFlags & 0x7L) != 0) {
				if (viewModelIntInt4Boolean) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}
			}
			if ((dirtyFlags & 0x7L) != 0) {
				if (viewModelIntInt2Boolean) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
			// read (ViewModel.state) == (3) ? (View.VISIBLE) : (View.GONE)
			viewModelIntInt3_8 = (viewModelIntInt3Boolean) ? (View.VISIBLE) : (View.GONE);
			// read (ViewModel.state) == (4) ? (View.VISIBLE) : (View.GONE)
			viewModelIntInt4_8 = (viewModelIntInt4Boolean) ? (View.VISIBLE) : (View.GONE);
			// read (ViewModel.state) == (2) ? (View.VISIBLE) : (View.GONE)
			viewModelIntInt2_8 = (viewModelIntInt2Boolean) ? (View.VISIBLE) : (View.GONE);
		}
		if ((dirtyFlags & 0x7L) != 0) {

			// With state 3, firstRow and thirdRow become GONE and secondRow VISIBLE; with state 2
			// only firstRow shows, with 4 only thirdRow.
			this.firstRow.setVisibility(viewModelIntInt2_8);
			this.secondRow.setVisibility(viewModelIntInt3_8);
			this.thirdRow.setVisibility(viewModelIntInt4_8);
		}
	}
}
