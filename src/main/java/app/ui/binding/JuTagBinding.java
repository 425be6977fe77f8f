/*
 * Binds one tag in a category list: the tag name is shown in a text view, and a click on the row
 * is passed to the tag's listener. setVariable and onChangeItem mark the item dirty.
 * executeBindings reads item.tagDto.name and sets the text, attaching the click listener only on a
 * full rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuTagDto;

import app.ju.catgroup.CatGroupListener;
import app.ju.catgroup.CatTagItem;
import app.ui.click.PositionClickListener;

public class JuTagBinding extends AbstractJuCatBinding implements PositionClickListener.OnPositionClickListener  {
    /**
     * Bits: 0x1 means the item was replaced or changed, and 0x2 means a full rebind. The
     * constructor's invalidateAll replaces the -1 start with 2.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;
    public final View.OnClickListener rootClickListener;

    public final TextView mboundView1;
    public JuTagBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2/* numBindings */, null, null));
    }

    private JuTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for the CatTagItem.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Position 1 is the only id, and onPositionClick does not look at it.
        this.rootClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With 2 set, both tests in executeBindings (mask 3 and mask 2) pass on the first
            // bind.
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
            CatTagItem item = (CatTagItem) variable;
            updateRegistration(0, item);
            // item is declared in the base class, and both executeBindings and onPositionClick
            // read it.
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
                return onChangeItem((CatTagItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CatTagItem Item, int fieldId) {
        // Only a change announced for all properties (BR._all) marks the item dirty; a
        // single-property change is ignored.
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
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock before reading item, so changes made during this pass
            // trigger another one.
            mDirtyFlags = 0;
        }
        String itemTagDtoName = null;
        CatTagItem item = this.item;
        JuTagDto itemTagDto = null;

        if ((dirtyFlags & 3L) != 0) {



                // A null item or tagDto leaves the name null, and that null is still set on the
                // text view.
                if (item != null) {
                    // read item.tagDto
                    itemTagDto = item.tagDto;
                }


                if (itemTagDto != null) {
                    // read itemTagDto.name
                    itemTagDtoName = itemTagDto.name;
                }
        }
        if ((dirtyFlags & 2L) != 0) {

            // The listener does not depend on the item, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTagDtoName);
        }
    }
    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        CatTagItem item = this.item;

        if (item != null) {
            // The listener is looked up at click time, so the current item's listener is used;
            // nothing happens if the item or the listener is null.
            CatGroupListener itemListener = item.listener;
            if (itemListener != null) {
                itemListener.onTagClick(item);
            }
        }
    }
}
