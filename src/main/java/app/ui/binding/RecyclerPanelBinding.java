/*
 * Binds a CatGroupListViewModel's children list and item binding to a RecyclerView inside a
 * container. Here slot 0 observes the list and slot 1 the view model, and the dirty bits follow
 * the slots: 1 for the list, 2 for the view model and 4 for a full rebind. Any set bit makes
 * executeBindings reattach the adapter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cat.group.CatGroupListViewModel;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

public class RecyclerPanelBinding extends BaseListBinding {
    /**
     * Starts at -1; the constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout container;

    public RecyclerPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the container and index 1 is the RecyclerView handed to
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (BR.item == variableId) {
            CatGroupListViewModel panel = (CatGroupListViewModel) value;
            // The view model goes in slot 1 and sets bit 2, because slot 0 is kept for its
            // children list.
            updateRegistration(1, panel);
            this.suggestItem = panel;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CatGroupListViewModel panel = this.suggestItem;
        me.tatarka.bindingcollectionadapter2.ItemBinding adapter = null;
        ObservableList list = null;
        // Mask 7 covers all three bits, so a list change, a new view model and a full rebind all
        // take the same path.
        long mask = dirty & 7L;
        if (mask != 0L) {
            if (panel != null) {
                list = panel.children;
                adapter = panel.adapter;
            }
            // Slot 0 moves to the current list here, so after a view-model swap the old list is no
            // longer observed.
            updateRegistration(0, list);
        }
        if (mask != 0L) {
            // With no view model, both the adapter and the list are passed on as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, adapter, list, null, null, null, null);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object target, int fieldId) {
        // Slot 0 is the list and slot 1 the view model; any other slot returns false.
        if (index == 0) {
            return updateObservableRegistration((ObservableList) target, fieldId);
        }
        if (index != 1) {
            return false;
        }
        return updatePanelAdapterListenerFields((CatGroupListViewModel) target, fieldId);
    }

    private boolean updateObservableRegistration(ObservableList source, int fieldId) {
        // Only whole-list notifications count, and they set bit 1.
        boolean updated = fieldId == BR._all;
        if (updated) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        }
        return updated;
    }

    private boolean updatePanelAdapterListenerFields(CatGroupListViewModel panel, int fieldId) {
        // Whole-object changes set bit 2, which makes executeBindings re-read the children and
        // adapter from the view model.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
