/*
 * Binds a category group row: a title taken from the group DTO, and a nested RecyclerView whose
 * adapter is built from the group's observable sub-item list and its item binding. Two observers
 * feed the dirty bits. Slot 1 watches the CatGroupItem, and slot 0 watches the sub-item list,
 * which is registered again each time the list is read, so the observer follows whichever list the
 * item currently exposes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ju.catgroup.CatGroupItem;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatGroupListItemDto;

public class JuCatGroupItemBinding extends ListBinding2 {
    /**
     * Bit 1 is a sub-item list change, bit 2 a view model change and bit 4 a full rebind.
     * executeBindings clears all three at once.
     */
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;

    public JuCatGroupItemBinding(@NonNull DataBindingComponent component, @NonNull View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, null, null));
    }

    private JuCatGroupItemBinding(DataBindingComponent component, View rootView, @NonNull Object[] bindings) {
        // The view at index 2 is the nested RecyclerView handed to the base class as listView;
        // index 0 is the root layout and index 1 the title.
        super(component, rootView, 2, (RecyclerView) bindings[2]);
        // Replaced by invalidateAll's value of 4 before the constructor returns.
        this.dirtyFlags = -1;
        this.listView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            // Only slots 0 and 1 are observed; any other slot returns false and triggers no
            // rebind.
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 31 is accepted; any other id returns false.
        if (31 != variableId) {
            return false;
        }
        // Slot 1 watches the item itself, so its property changes arrive as bit 2.
        updateRegistration(1, (CatGroupItem) variable);
        this.listVm = (CatGroupItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding;
        androidx.databinding.ObservableList subItems;
        String title = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CatGroupItem catGroupItem = this.listVm;
        // Any of the three bits refreshes the adapter, but the title needs bit 2 or 4. For
        // example, a sub-item list change sets only bit 1: 1 & 7 rebuilds the adapter, while 1 & 6
        // is zero, so the title stays as it is.
        if ((dirty & 7) != 0) {
            subItems = catGroupItem != null ? catGroupItem.subItems : null;
            itemBinding = catGroupItem != null ? catGroupItem.subItemBinding : null;
            // Slot 0 now observes whichever list the item currently holds, so that list's later
            // changes set bit 1.
            updateRegistration(0, subItems);
            if ((dirty & 6) != 0) {
                JuCatGroupListItemDto juCatGroupListItemDto = catGroupItem != null ? catGroupItem.groupDto : null;
                if (juCatGroupListItemDto != null) {
                    title = juCatGroupListItemDto.title;
                }
            }
        } else {
            // With no dirty bits nothing is read and no view is touched.
            itemBinding = null;
            subItems = null;
        }
        if ((dirty & 7) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listView, itemBinding, subItems, null, null, null, null);
        }
        if ((dirty & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
