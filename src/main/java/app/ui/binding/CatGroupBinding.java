/*
 * Binds a group row: a title TextView and a nested RecyclerView filled from the group item's
 * observable sub-item list. setVariable stores the item in the inherited adapterModel field and
 * registers it, and onFieldChange turns notifications into bits of mDirtyFlags. executeBindings
 * takes and clears those bits under the lock, then re-reads the model and writes only the views
 * those bits cover. Bit 0x1 marks a sub-item list change, 0x2 a new or changed item, and 0x4 a
 * full invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ju.catfilter.CatFilterGroupItem;
import app.ju.catfilter.CatSubFilterItem;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatGroupListItemDto;

public class CatGroupBinding extends ListBaseBinding {

    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView1;

    public CatGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns three views in layout order: index 0 the LinearLayout, 1 the title
        // TextView, 2 the RecyclerView handed to the superclass as recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, matching onFieldChange: slot 0 holds the sub-item list and slot 1
        // the item itself.
        super(bindingComponent, root, 2,
                (RecyclerView) bindings[2]);
        this.recycler.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting flags with 0x4 and schedules the first pass, so every
        // view is written even while the item is still null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CatFilterGroupItem model = adapterModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind<CatSubFilterItem> modelSubItemBinding = null;

        androidx.databinding.ObservableList modelSubItems = null;
        JuCatGroupListItemDto modelGroupDto = null;
        java.lang.String modelGroupDtoTitle = null;

        // Mask 0x7 covers all three bits, so any change re-reads subItemBinding and subItems; with
        // a null model both stay null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.subItemBinding
                modelSubItemBinding = model.subItemBinding;
                // read model.subItems
                modelSubItems = model.subItems;
            }
            // Re-registers slot 0 on each pass so that changes to the current sub-item list, not
            // one from an earlier model, reach onChangeAdapterModelSubItems.
            updateRegistration(0, modelSubItems);


            // The title depends only on the item, so a change limited to the list skips it: flags
            // 0x1 & 0x6 is 0, and mboundView1 keeps its text.
            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.groupDto
                    modelGroupDto = model.groupDto;
                }
                if (modelGroupDto != null) {
                    // read model.groupDto.title
                    modelGroupDtoTitle = modelGroupDto.title;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // ItemBinding.of wraps the model's OnItemBind so each sub-item picks its layout; the
            // adapter is set again on every pass with any bit set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycler, me.tatarka.bindingcollectionadapter2.ItemBinding.of(modelSubItemBinding), modelSubItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelGroupDtoTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set, including the 0x4 left by invalidateAll until
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.item and returns false for other ids; the cast throws ClassCastException for
     * a value that is not a CatFilterGroupItem. Registering slot 1 lets whole-object notifications
     * from the item set 0x2 later.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            CatFilterGroupItem AdapterModel = (CatFilterGroupItem) variable;
            updateRegistration(1, AdapterModel);
            this.adapterModel = AdapterModel;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all notifications set a bit; any other field id, or an unknown slot, returns
        // false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeAdapterModelSubItems((androidx.databinding.ObservableList) object, fieldId);
            case 1:
                return onChangeAdapterModel((CatFilterGroupItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdapterModelSubItems(androidx.databinding.ObservableList AdapterModelSubItems, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdapterModel(CatFilterGroupItem AdapterModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
