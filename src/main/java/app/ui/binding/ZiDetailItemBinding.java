/*
 * Binds one zi detail row from a DescItemViewModel: the item's py text goes to one text view and
 * its HTML description to another. setVariable observes the model and sets a dirty bit.
 * executeBindings later reads the model's item field and updates both views together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiDetailItemDto;

import app.util.CommonUtils;
import app.zi.detail.items.DescItemViewModel;

public class ZiDetailItemBinding extends AbstractZiTabBinding {
    /**
     * Bits: 0x1 means the model was replaced or changed, and 0x2 means a full rebind.
     * invalidateAll in the constructor overwrites the -1 start with 2.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;

    public final TextView mboundView1;
    public final TextView mboundView2;
    public ZiDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3/* numBindings */, null, null));
    }

    private ZiDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for the DescItemViewModel.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            DescItemViewModel item = (DescItemViewModel) variable;
            updateRegistration(0, item);
            // item is declared in the base class and read back in executeBindings.
            this.item = item;
            synchronized(this) {
                mDirtyFlags |= 1L;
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
                return onChangeItem((DescItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(DescItemViewModel Item, int fieldId) {
        // Only BR._all marks the row dirty; any other property id returns false and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during binding sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDtoPy = null;
        DescItemViewModel item = this.item;
        ZZZiDetailItemDto.DescListItem itemDto = null;
        String itemDtoDescHtml = null;

        if ((dirtyFlags & 3L) != 0) {



                // The DescListItem comes from the model's item field; a null model leaves it null.
                if (item != null) {
                    // read item.dto
                    itemDto = item.item;
                }


                if (itemDto != null) {
                    // read itemDto.desc_html
                    itemDtoDescHtml = itemDto.desc_html;
                    // read itemDto.py
                    itemDtoPy = itemDto.py;
                }
        }
        // Both views update together under mask 3. With a null model or DescListItem, setText and
        // setHtmlText both receive null.
        if ((dirtyFlags & 3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDtoPy);
            CommonUtils.setHtmlText(this.mboundView2, itemDtoDescHtml);
        }
    }
}
