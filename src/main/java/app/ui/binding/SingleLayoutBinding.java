/*
 * Binding for a layout with a single LinearLayout container and no bound expressions, so
 * executeBindings only takes and clears the flags. Whole-object notifications in observed slot 0
 * set 0x1 and invalidateAll sets 0x2, and hasPendingBindings stays true until the next pass clears
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.ci.detail.favorite.LegacyBaseModel;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

public class SingleLayoutBinding extends BaseItemBinding {

    // views
    public final LinearLayout container;

    public SingleLayoutBinding(
            androidx.databinding.DataBindingComponent binding, View root) {
        // mapBindings yields one view, the container at index 0.
        this(binding, root, mapBindings(binding, root, 1, null, null));
    }

    private SingleLayoutBinding(androidx.databinding.DataBindingComponent binding,
                                View root, Object[] rawBindings) {
        super(binding, root, 1
        );
        // Starts all ones like the field initializer; invalidateAll then narrows it to 0x2 and
        // schedules the first pass.
        this.dirtyFlags = -1L;
        this.container = (LinearLayout) rawBindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((LegacyBaseModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(LegacyBaseModel Item, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so hasPendingBindings() reports no pending work once a pass
        // has run.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.ciCardViewModel and returns false for other ids; the cast throws
     * ClassCastException for a value that is not a LegacyBaseModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.ciCardViewModel == variableId) {
            LegacyBaseModel Item = (LegacyBaseModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
