/*
 * Binds a two-line text row to an EmptyViewModel held in item. setVariable or a whole-object
 * change on the model sets bit 0, and the constructor sets bit 1. executeBindings, run after
 * either of these, sets both the title and subtitle TextViews to null text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import app.ci.detail.favorite.EmptyViewModel;

public class TextItemBinding2 extends TextPairBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with the
     * initial-bind bit 0x2.
     */
    public long dirtyFlags = -1;
    public final LinearLayout container;

    public TextItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot for the observed model; the TextViews at indices 1 and 2 go to the
        // TextPairBinding constructor as title and subtitle.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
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
            // Taking the flags and clearing them under the lock means a change made during binding
            // marks a fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmptyViewModel item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit, an item change or the first pass, writes null to both texts, which the
            // TextViews show as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, null);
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
            EmptyViewModel item = (EmptyViewModel) variable;
            // Moves the slot 0 property listener to the new model before marking bit 0.
            updateRegistration(0, item);
            this.item = item;
            synchronized(this) {
                this.dirtyFlags |= 0x1;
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
                return onChangeItem((EmptyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(EmptyViewModel Item, int fieldId) {
        // Only BR._all counts; any other property id returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
