/*
 * Binds a panel made of a LinearLayout container and a RecyclerView to a DetailPageViewModel. The
 * view model is observed in slot 1 and its fycItems list in slot 0. executeBindings reads fycItems
 * and fycItemBinding, registers the list again, shows the container only when the list has
 * entries, and hands both values to the binding-collection adapter for the RecyclerView. Dirty
 * bits are 0x1 for list content, 0x2 for the view model and 0x4 for a full rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

public class HelpListBinding extends HelpPanelBinding  {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    public HelpListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the container and index 1 the RecyclerView. No id map is
        // passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private HelpListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the fycItems list and 1 for the view model.
        super(bindingComponent, root, 2
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit 0x4 last, after every view is assigned, so the first
        // executeBindings applies both the visibility and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.ziItemVm is accepted; its value must be a DetailPageViewModel or the cast
        // throws.
        if (BR.ziItemVm == variableId) {
            setPanelData((app.zi.detail.items.DetailPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPanelData(@Nullable app.zi.detail.items.DetailPageViewModel PanelData) {
        // Slot 1 matches case 1 in onFieldChange(). Slot 0 holds the fycItems list set in executeBindings().
        updateRegistration(1, PanelData);
        this.panelData = PanelData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ziItemVm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePanelDataFycItems((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangePanelData((app.zi.detail.items.DetailPageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelDataFycItems(androidx.databinding.ObservableList PanelDataFycItems, int fieldId) {
        // A list change handled here sets 0x1, which makes executeBindings count the items again,
        // so the container hides once the list is empty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelData(app.zi.detail.items.DetailPageViewModel PanelData, int fieldId) {
        // Only BR._all counts; notifications for other property ids on the view model return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.zi.detail.items.DetailPageViewModel panelData = this.panelData;
        androidx.databinding.ObservableList panelDataFycItems = null;
        int fycItemsSize = 0;
        int panelDataFycItemsSizeViewVISIBLEViewGONE = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding panelDataFycItemBinding = null;

        // 0x7 covers all three input bits, so any one of them makes both fields be read again and
        // the visibility be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null panelData leaves the list and the item binding null and the size at 0, so
                // the container ends up GONE.
                if (panelData != null) {
                    // read panelData.fycItems
                    panelDataFycItems = panelData.fycItems;
                    // read panelData.fycItemBinding
                    panelDataFycItemBinding = panelData.fycItemBinding;
                }


                // Slot 0 matches case 0 in onFieldChange(). Null is passed when panelData or its list is null.
                updateRegistration(0, panelDataFycItems);


                if (panelDataFycItems != null) {
                    // read panelData.fycItems.size()
                    fycItemsSize = panelDataFycItems.size();
                }

                // read panelData.fycItems.size() > 0
                boolean panelDataFycItemsSizeGt0 = fycItemsSize > 0;
                if((dirtyFlags & 0x7L) != 0) {
                    if(panelDataFycItemsSizeGt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read panelData.fycItems.size() > 0 ? View.VISIBLE : View.GONE
                panelDataFycItemsSizeViewVISIBLEViewGONE = ((panelDataFycItemsSizeGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: three items give VISIBLE; an empty list, a null list or a null panelData
            // give GONE.
            this.container.setVisibility(panelDataFycItemsSizeViewVISIBLEViewGONE);
            // The adapter gets the current item binding and list on every pass, and gets nulls
            // when panelData is missing.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, panelDataFycItemBinding, panelDataFycItems, null, null, null, null);
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
