/*
 * Shows a TitledNoteItem's title and content in two TextViews, and makes the title clickable to
 * open a detail page for that title. setVariable with BR.item routes to setItemVm, which registers
 * observer slot 0, sets dirty bit 0x1 and requests a rebind; executeBindings then copies the title
 * and content into the views. A title tap goes through onPositionClick, which needs the item's
 * listener to be a HomeFragment that is still attached to an activity.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentActivity;

import app.navigation.Navigator;
import app.ui.click.PositionClickListener;
import app.util2.CommonUtils;
import app.zi.detail.items.TitledNoteItem;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.main.ui.home.HomeFragment;

public class HomeItemBindingImpl extends HomeItemBinding implements PositionClickListener.OnPositionClickListener {
    // listeners
    public final View.OnClickListener mCallback264;

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView titleView;
    /**
     * Bits: 0x1 item replaced or fully changed, 0x2 full invalidation. Mask 0x3 means either bit
     * refreshes both texts.
     */
    public long mDirtyFlags;

    public HomeItemBindingImpl(DataBindingComponent component, @NonNull View view) {
        // The three views are found with no id table, so all of them come from binding
        // expressions: index 0 is the root, 1 the content and 2 the title.
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    private HomeItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1);
        mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (TextView) bindings[1];
        this.contentView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mCallback264 = new PositionClickListener(this, 1);
        // invalidateAll replaces the -1 with 0x2, so the first pass sets both texts and the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        // itemVM
        final TitledNoteItem itemVM = this.itemVm;
        // itemVM != null
        final boolean itemVMJavaLangObjectNull = itemVM != null;
        if (itemVMJavaLangObjectNull) {
            TitledNoteItem.Listener viewModelListener = itemVM.listener;
            java.lang.String itemVMTitle = itemVM.title;
            if (viewModelListener != null) {
                // The listener must be a HomeFragment, or this cast throws ClassCastException.
                HomeFragment fragment = (HomeFragment) viewModelListener;
                // A title that CommonUtils.isBlank reports as blank stops the click before any
                // navigation.
                boolean itemVMTitleIsBlank = CommonUtils.isBlank(itemVMTitle);
                if (!itemVMTitleIsBlank) {
                    // getActivity returns null when the fragment is not attached, and in that case
                    // the click does nothing.
                    FragmentActivity activity = (fragment).getActivity();
                    if (activity != null) {
                        Navigator.openZiDetail(activity, itemVMTitle);
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so bits set during the view updates survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemVM
        TitledNoteItem itemVm = this.itemVm;
        // itemVM != null
        boolean itemVMJavaLangObjectNull = false;
        // itemVM.title
        java.lang.String itemVmTitle = null;
        // itemVM.content
        java.lang.String itemVmContent = null;

        // With itemVm null, both strings stay null and both TextViews are given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            itemVMJavaLangObjectNull = (itemVm) != (null);
            if (itemVMJavaLangObjectNull) {
                itemVmContent = itemVm.content;
                itemVmTitle = itemVm.title;
            }
        }
        // The click listener goes on titleView only, and only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(mCallback264);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, itemVmContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemVmTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemVm((TitledNoteItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemVm(TitledNoteItem itemVm, int fieldId) {
        // Only BR._all is handled; any other property id returns false, so a single-field
        // notification from the item does not refresh the texts.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * This setter is private, so setVariable(BR.item, ...) is the way in. Assigning itemVm directly
     * skips registration and rebind.
     */
    private void setItemVm(@Nullable TitledNoteItem itemVm) {
        updateRegistration(0, itemVm);
        this.itemVm = itemVm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id leaves the binding unchanged and returns false.
        if (BR.item == variableId) {
            setItemVm((TitledNoteItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
