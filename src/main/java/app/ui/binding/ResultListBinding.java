/*
 * Binds a container with one RecyclerView to a CatGroupListViewModel, showing its children list
 * through its adapter. setVariable() registers the view model as local field 1, and
 * executeBindings() registers the current children list as local field 0. Replacing the view model
 * or changing the list therefore both lead to setAdapter() being called again with fresh values.
 * Changes only set bits in flags under a lock, and executeBindings() takes and clears them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cat.group.CatGroupListViewModel;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

/**
 * Flag bits: 1 means the children list changed, 2 means the view model was replaced or changed,
 * and 4 means the initial setup from invalidateAll().
 */
public class ResultListBinding extends AbstractStatusBinding {

    public final LinearLayout container;

    public final RecyclerView resultList;

    // dirty bits of the pending bindings
    public long flags = -1L;

    public ResultListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two local fields: 0 for the children list and 1 for the view model.
        super(bindingComponent, root, 2);
        // mapBindings reads two slots: 0 is the root LinearLayout and 1 is the RecyclerView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,
                root,
                2,
                null,
                null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.resultList = (RecyclerView) bindings[1];
        this.resultList.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with setup bit 4, which falls in mask 7, so the next pass
            // binds the list.
            flags = +4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 31 is the only accepted variable id, and other ids return false. A value that is not a
        // CatGroupListViewModel throws ClassCastException at the cast.
        if (31 == i) {
            CatGroupListViewModel viewModel = (CatGroupListViewModel) obj;
            // Registered as local field 1, which matches case 1 in onFieldChange().
            updateRegistration(1, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                this.flags |= 2L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                     Object object,
                     int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Field 0 is the children list, registered by updateRegistration(0, ...) in executeBindings().
                return onChangeViewModelChildren((androidx.databinding.ObservableList) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((CatGroupListViewModel) object, fieldId);
            }
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelChildren(androidx.databinding.ObservableList children, int fieldId) {
        // Only field id 0 sets bit 1; any other field id is reported as not handled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.flags |= 1L;
                }
                return true;
            }
            default:
                break;
        }

        return false;
    }

    private boolean onChangeViewModel(CatGroupListViewModel viewModel, int fieldId) {
        // Only whole-object changes set bit 2; changes to a single field return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.flags |= 2L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.flags;
            this.flags = 0L;
        }

        CatGroupListViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableList viewModelChildren = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelAdapter = null;

        // All three bits lead to the same work. A null view model registers null as field 0, which
        // stops watching any list registered before, and passes a null adapter and a null list to
        // the RecyclerView.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                viewModelChildren = viewModel.children;
                viewModelAdapter = viewModel.adapter;
            }
            // Registering again on each pass keeps the watched list in step with
            // viewModel.children whenever the view model or its list is replaced.
            updateRegistration(0, viewModelChildren);

        }

        if ((dirtyFlags & 7L) != 0L) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.resultList,
                    viewModelAdapter,
                    viewModelChildren,
                    null,
                    null,
                    null,
                    null);
        }
    }
}
