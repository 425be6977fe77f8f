/*
 * Binds a LinearLayout that holds a RecyclerView to a CatGroupLevel2ViewModel passed as BR.item.
 * The view model is observed in slot 1 and its children list in slot 0. Setting the model, or a
 * change reported by either observable, sets a dirty bit, and executeBindings then reads children
 * and adapter again and passes them to BindingRecyclerViewAdapters.setAdapter. Bits are 0x1 when
 * children changed, 0x2 when the model was set or changed, and 0x4 for a full rebind.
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

public class RecyclerListItemBinding extends RecyclerListBinding  {
    @NonNull
    public final LinearLayout layout;

    public RecyclerListItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: 0 is the LinearLayout and 1 the RecyclerView handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private RecyclerListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        // The base constructor has already stored recyclerView, so its tag can be cleared here
        // before layout is assigned.
        this.recyclerView.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // The variable is stored inline here rather than through a setter. Any id other than
        // BR.item returns false, and a value of the wrong type fails the cast.
        if (BR.item == variableId) {
            app.cat.filter.CatGroupLevel2ViewModel SuggestItem = (app.cat.filter.CatGroupLevel2ViewModel) variable;
            // Slot 1 matches case 1 in onFieldChange(). Slot 0 is used for the children list in executeBindings().
            updateRegistration(1, SuggestItem);
            this.suggestItem = SuggestItem;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuggestItemChildren((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeSuggestItem((app.cat.filter.CatGroupLevel2ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestItemChildren(androidx.databinding.ObservableList SuggestItemChildren, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuggestItem(app.cat.filter.CatGroupLevel2ViewModel SuggestItem, int fieldId) {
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
        app.cat.filter.CatGroupLevel2ViewModel suggestItem = this.suggestItem;
        androidx.databinding.ObservableList suggestItemChildren = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding suggestItemAdapter = null;

        // Any of the three bits makes both fields be read again; with a null suggestItem, children
        // and adapter stay null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (suggestItem != null) {
                    // read suggestItem.children
                    suggestItemChildren = suggestItem.children;
                    // read suggestItem.adapter
                    suggestItemAdapter = suggestItem.adapter;
                }


                // Registered again on each pass so slot 0 follows the current children list; when
                // suggestItem is null, null is passed.
                updateRegistration(0, suggestItemChildren);


        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setAdapter receives the model's adapter as the item binding and children as the
            // items.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, suggestItemAdapter, suggestItemChildren, null, null, null, null);
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
