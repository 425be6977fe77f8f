/*
 * Shows at most one of three LinearLayouts, chosen by the integer state of a SearchResultFooter
 * passed as BR.item. State 2 shows the first layout, 3 the second and 4 the third, and any other
 * value hides all three. The footer is observed in slot 0: BR._all sets bit 0x1, BR.status sets
 * 0x2 and invalidateAll sets 0x4. Any of these makes executeBindings recompute all three
 * visibilities together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

public class SortOptionsBinding extends LinearPanelBinding  {
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;

    public SortOptionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the outer layout handed to the base class, and 1 to 3 are the three
        // option layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private SortOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the footer in slot 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.layout.setTag(null);
        this.firstLayout = (LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[3];
        this.thirdLayout.setTag(null);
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
        // Starts false and is set to true only inside the BR.item branch; other ids leave the
        // binding untouched.
        boolean variableSet = false;
        if (BR.item == variableId) {
            app.search.result.SearchResultFooter SortOption = (app.search.result.SearchResultFooter) variable;
            updateRegistration(0, SortOption);
            this.sortOption = SortOption;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSortOption((app.search.result.SearchResultFooter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortOption(app.search.result.SearchResultFooter SortOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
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
        app.search.result.SearchResultFooter sortOption = this.sortOption;
        int sortOptionStateTypePriceViewVISIBLEViewGONE = 0;
        int sortOptionStateTypeViewVISIBLEViewGONE = 0;
        int sortOptionStateTypePrice2ViewVISIBLEViewGONE = 0;


        if ((dirtyFlags & 0x7L) != 0) {
                // A null footer counts as state 0, which matches none of 2, 3 or 4, so every
                // option layout is hidden.
                int sortOptionState = 0;
                if (sortOption != null) {
                    // read sortOption.state
                    sortOptionState = sortOption.state;
                }
                // The three flags compare the same value, so at most one of them is true and at
                // most one layout becomes VISIBLE.
                boolean sortOptionStateTypePrice = sortOptionState == 4;
                boolean sortOptionStateType = sortOptionState == 3;
                boolean sortOptionStateTypePrice2 = sortOptionState == 2;
                if((dirtyFlags & 0x7L) != 0) {
                    if(sortOptionStateTypePrice) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(sortOptionStateType) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(sortOptionStateTypePrice2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                sortOptionStateTypePriceViewVISIBLEViewGONE = ((sortOptionStateTypePrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                sortOptionStateTypeViewVISIBLEViewGONE = ((sortOptionStateType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                sortOptionStateTypePrice2ViewVISIBLEViewGONE = ((sortOptionStateTypePrice2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: state 3 makes the first layout GONE, the second VISIBLE and the third GONE;
            // state 4 shows only the third.
            this.firstLayout.setVisibility(sortOptionStateTypePrice2ViewVISIBLEViewGONE);
            this.secondLayout.setVisibility(sortOptionStateTypeViewVISIBLEViewGONE);
            this.thirdLayout.setVisibility(sortOptionStateTypePriceViewVISIBLEViewGONE);
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
