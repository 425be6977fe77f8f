/*
 * Binding for a label and a chip group. setVariable stores a view model in the inherited
 * inputViewModel field and registers it in slot 0, whole-object notifications set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock and rewrites
 * both views whenever either bit was set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cat.group.CatPlaceholderViewModel;
import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

public class ChipGroupBinding extends InputBaseBinding {
    // views
    public final android.widget.LinearLayout mboundView0;
    public final com.google.android.material.chip.ChipGroup mboundView2;

    public final android.widget.TextView nameText;

    public ChipGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings yields three views: index 0 the LinearLayout, 1 nameText, 2 the ChipGroup.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ChipGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.mboundView2 = (com.google.android.material.chip.ChipGroup) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Accepts only BR.item and returns false for other ids; the cast throws ClassCastException for
     * a value that is not a CatPlaceholderViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            CatPlaceholderViewModel InputViewModel = (CatPlaceholderViewModel) variable;
            updateRegistration(0, InputViewModel);
            this.inputViewModel = InputViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
            case 0:
                return onChangeInputViewModel((CatPlaceholderViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all sets 0x1; notifications for single properties return false and schedule
     * nothing.
     */
    private boolean onChangeInputViewModel(CatPlaceholderViewModel InputViewModel, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        CatPlaceholderViewModel inputViewModel = this.inputViewModel;
        // Mask 0x3 covers both bits. Each such pass sets null text on nameText and calls
        // CommonUtils.bindTagChips with the chip group and null for both remaining arguments.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, null);
            app.util.CommonUtils.bindTagChips(this.mboundView2, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
