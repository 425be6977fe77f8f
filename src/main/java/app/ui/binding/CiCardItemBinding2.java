/*
 * Binds a card's title TextView to the py string of the item inside a CiCardViewModel.
 * setVariable, or a whole-object change on the observed model, sets bit 0 and requests a rebind,
 * and the constructor sets bit 1 for the first pass. executeBindings takes the dirty bits and
 * clears them under the lock, then writes the title when either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;

import app.ci.card.CiCardViewModel;

public class CiCardItemBinding2 extends CiCardBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with just
     * the initial-bind bit 0x2.
     */
    public long dirtyFlags = -1;
    public final LinearLayout container;
    public final TextView titleText;

    public CiCardItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CiCardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, matching the single updateRegistration index 0 used for the model.
        super(bindingComponent, root, 1
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives while binding runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemItemPy = null;
        CiCommonCardItemDto itemItem = null;
        CiCardViewModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                    // A null model or a null item leaves the text null, so the title is cleared
                    // rather than kept.
                    itemItem = (item != null) ? item.item : null;
                    itemItemPy = itemItem != null ? itemItem.py : null;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemItemPy);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            CiCardViewModel item = (CiCardViewModel) variable;
            // Moves the property listener from any previous model to this one; slot 0 events come
            // back through onFieldChange.
            updateRegistration(0, item);
            this.mItem = item;
            synchronized(this) {
                dirtyFlags |= 0x1;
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
                return onChangeItem((CiCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CiCardViewModel Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the model dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
