/*
 * Binds a DetailPageViewModel's jycItems list and jycItemBinding to a RecyclerView, and hides the
 * enclosing container when that list is empty. The view model arrives under BR.ziItemVm through
 * setPanelData, which observes it in slot 1, while executeBindings observes the list in slot 0.
 * Bit 1 (list changed), bit 2 (view model replaced or fully changed) and bit 4 (full rebind) each
 * lead to the same rebinding step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import app.zi.detail.items.DetailPageViewModel;

public class RecyclerSectionBinding extends PanelBinding2 {
    /**
     * Starts at -1; the constructor's invalidateAll leaves 4, so the first pass binds everything.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final RecyclerView itemList;

    public RecyclerSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the container and index 1 is the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private RecyclerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.itemList = (RecyclerView) bindings[1];
        this.itemList.setTag(null);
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
        // Only BR.ziItemVm is accepted; any other id returns false.
        if (BR.ziItemVm == variableId) {
            setPanelData((DetailPageViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setPanelData(DetailPageViewModel panelData) {
        // Slot 1 switches to the new view model and bit 2 schedules a rebind.
        updateRegistration(1, panelData);
        this.panelData = panelData;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.ziItemVm);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DetailPageViewModel panel = this.panelData;
        me.tatarka.bindingcollectionadapter2.ItemBinding adapter = null;
        ObservableList list = null;
        long mask = dirty & 7L;
        int count = 0;
        int visibility = 0;
        // Re-read the list and item binding, re-observe the list and count it, with a null list
        // counting as 0. For example 4 items keep the container visible (0), and 0 items set it to
        // 8, View.GONE.
        if (mask != 0L) {
            if (panel != null) {
                list = panel.jycItems;
                adapter = panel.jycItemBinding;
            }
            updateRegistration(0, list);
            count = list != null ? list.size() : 0;
            boolean hasItems = count > 0;
            if (mask != 0L) {
                dirty |= hasItems ? 16L : 8L;
            }
            visibility = hasItems ? 0 : 8;
        }
        // Visibility and adapter are always set together, so an emptied list both hides the
        // container and updates the adapter.
        if ((dirty & 7L) != 0L) {
            this.container.setVisibility(visibility);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, adapter, list, null, null, null, null);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object target, int fieldId) {
        // Slot 0 is the list and slot 1 the view model; any other slot returns false.
        if (index == 0) {
            return updatePanelList((ObservableList) target, fieldId);
        }
        if (index != 1) {
            return false;
        }
        return updatePanelData((DetailPageViewModel) target, fieldId);
    }

    private boolean updatePanelList(ObservableList target, int fieldId) {
        // Only whole-list notifications count here, and they set bit 1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean updatePanelData(DetailPageViewModel target, int fieldId) {
        // Whole-object changes set bit 2, so jycItems and jycItemBinding are read again on the
        // next pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
