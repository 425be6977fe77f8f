/*
 * Attaches a click handler to a suggestion row whose views are held by ConstraintItemBinding.
 * setVariable with BR.item stores the SuggestItemViewModel in mItem and registers it in observer
 * slot 0. executeBindings writes no item data into the views; it only sets the root layout's click
 * listener, and only on full invalidation. A tap reads mItem at click time, opens the detail page
 * for item.zi and finishes the hosting ZiSearchActivity.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.navigation.Navigator;
import app.ui.click.PositionClickListener;
import app.zi.detail.items.SuggestItemViewModel;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.zi.ZiSearchActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiSuggestItemDto;

public class ZiSuggestItemBinding extends ConstraintItemBinding implements PositionClickListener.OnPositionClickListener {
    // values
    public static final SparseIntArray sViewsWithIds;

    // listeners
    public final View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 item replaced or fully changed, 0x2 full invalidation; only 0x2 changes any view.
     */
    public long mDirtyFlags;

    static {
        // Five layout ids map to bindings indices 1 to 5; index 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_icon, 1);
        sViewsWithIds.put(R.id.zi_view, 2);
        sViewsWithIds.put(R.id.pinyin_view, 3);
        sViewsWithIds.put(R.id.ci_str_list_view, 4);
        sViewsWithIds.put(R.id.end_icon, 5);
    }

    public ZiSuggestItemBinding(DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private ZiSuggestItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass gets the views at indices 4, 0, 5, 3, 1, 2 in that order, so the root
        // layout is its second argument.
        super(component, view, 1, (TextView) bindings[4], (ConstraintLayout) bindings[0], (ImageView) bindings[5], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mCallback1 = new PositionClickListener(this, 1);
        // invalidateAll replaces the -1 with 0x2, so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        // item
        final SuggestItemViewModel itemVM = this.mItem;
        // itemVM != null
        final boolean itemVMJavaLangObjectNull = itemVM != null;
        if (itemVMJavaLangObjectNull) {
            SuggestItemViewModel.Listener viewModelListener = itemVM.listener;
            if (viewModelListener != null) {
                ZZZiSuggestItemDto item = itemVM.item;
                // The listener must be a ZiSearchActivity, or this cast throws ClassCastException;
                // the position and view arguments are not read.
                ZiSearchActivity activity = (ZiSearchActivity) viewModelListener;
                Navigator.openZiDetail(activity, item.zi);
                // finish() closes the search activity after the detail page has been started from
                // it.
                activity.finish();
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((SuggestItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(SuggestItemViewModel item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable SuggestItemViewModel item) {
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // An item change (0x1) causes no view update here, because the click handler reads mItem
        // only when the row is tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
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
        // Only BR.item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((SuggestItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
