/*
 * Binds one home search row: it fills a row layout from a JuSourceCitation (itemA) and routes the
 * row's click through a JuCardListViewModel (itemB). Setters and field-change callbacks only OR
 * bits into mDirtyFlags under the instance lock and request a rebind. executeBindings later takes
 * and clears those bits and touches only the views whose mask is hit. itemA drives every view
 * update, while itemB is read only when the row is clicked, so the two variables may be set in
 * either order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;

import app.ju.card.JuCardListViewModel;
import app.ju.card.JuSourceCitation;
import app.navigation.Navigator;
import app.ui.click.PositionClickListener;
import app.util.CommonUtils;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.main.ui.home.HomeFragment;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

public class HomeSearchItemBinding extends AbstractViewModelBinding implements PositionClickListener.OnPositionClickListener {
    /**
     * Root row; it is set to View.GONE whenever itemA has no item.
     */
    public final LinearLayout mboundView0;
    public final TextView mboundView2;
    public final TextView mboundView3;
    /**
     * Inner layout that receives the single click listener on the initial bind.
     */
    public final LinearLayout mboundView0_1;
    /**
     * Sole click listener, created with source id 1; onPositionClick ignores the id because there
     * is only one clickable view.
     */
    public final View.OnClickListener mCallback1;
    // bit 0: itemBViewModel, bit 1: itemAViewModel, bit 2: initial bind
    public long mDirtyFlags = -1L;

    /**
     * Maps the four tagged views, clears their layout tags, and registers this binding on the root
     * under R.id.dataBinding. It ends with invalidateAll so the first frame is bound. The super
     * argument 2 matches the two observable slots: 0 for itemB and 1 for itemA.
     */
    public HomeSearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        LinearLayout rootLayout = (LinearLayout)bindings[0];
        this.mboundView0 = rootLayout;
        this.mboundView0.setTag((Object)null);
        LinearLayout itemLayout = (LinearLayout)bindings[1];
        this.mboundView0_1 = itemLayout;
        this.mboundView0_1.setTag((Object)null);
        TextView juTextView = (TextView)bindings[2];
        this.mboundView2 = juTextView;
        this.mboundView2.setTag((Object)null);
        TextView citationTextView = (TextView)bindings[3];
        this.mboundView3 = citationTextView;
        this.mboundView3.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces all flags with only the initial-bind bit 4. In executeBindings, mask 6 then
     * refreshes every text and visibility, and mask 4 attaches the click listener.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the two handled, so the caller can report an unknown
        // variable.
        boolean variableSet = true;
        if (BR.homePageViewModel == variableId) {
            this.setItemBViewModel((JuCardListViewModel) variable);
        } else {
            if (15 != variableId) {
                variableSet = false;
            } else {
                this.setItemAViewModel((JuSourceCitation) variable);
            }
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        JuSourceCitation class_itemA = this.itemAViewModel;
        String item_itemju = null;
        int item_isExistsVisibility = 0;
        // Mask 6 is itemA (2) plus initial bind (4); bit 0 for itemB is never tested here.
        // Example: setItemAViewModel on a clean binding leaves flags 2, and 2 & 6 = 2, so all four
        // view updates run.
        long itemADirtyFlags = dirtyFlags & 6L;
        String itemA_citation;
        int itemA_citationVisibility;
        if (itemADirtyFlags != 0L) {
            ZZIxneRiaItemDto item_item;
            boolean itemA_isExists;
            if (class_itemA != null) {
                // read itemA.item
                item_item = class_itemA.item;
                itemA_citation = class_itemA.buildCitation();
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the citation line shows only
                // when buildCitation returns non-blank text.
                itemA_isExists = app.util2.CommonUtils.isNotBlank(class_itemA.buildCitation());
            } else {
                item_item = null;
                itemA_citation = null;
                itemA_isExists = false;
            }
            if (itemADirtyFlags != 0L) {
                if (itemA_isExists) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if (item_item != null) {
                // read item.ju
                item_itemju = item_item.ju;
            }
            // A citation with no item hides the whole row rather than showing empty text.
            boolean item_isExists = item_item != null;
            itemA_citationVisibility = itemA_isExists ? 0 : 8;
            if ((dirtyFlags & 6L) != 0L) {
                if (item_isExists) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if (!item_isExists) {
                item_isExistsVisibility = 8;
            }
        } else {
            itemA_citation = null;
            itemA_citationVisibility = 0;
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.mboundView0.setVisibility(item_isExistsVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, item_itemju);
            TextViewBindingAdapter.setText(this.mboundView3, itemA_citation);
            this.mboundView3.setVisibility(itemA_citationVisibility);
        }

        // The listener is attached once, on the initial bind only; later rebinds leave it in
        // place.
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView0_1.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Each link of the chain must be non-null or the click does nothing: itemB, its callback,
        // its searchItem and the fragment's activity. The callback must be a HomeFragment, since
        // any other implementation fails the cast with ClassCastException.
        JuCardListViewModel itemBViewModel = this.itemBViewModel;
        boolean itemBViewModelJavaLangObjectNull = itemBViewModel != null;
        if (itemBViewModelJavaLangObjectNull) {
            // read itemBViewModel.callback
            JuCardListViewModel.Callback itemBViewModelCallback = itemBViewModel.callback;
            if (itemBViewModelCallback != null) {
                // read itemBViewModel.item
                ZZIxneRiaItemDto itemBViewModelItem = itemBViewModel.searchItem;
                if (itemBViewModelItem != null) {
                    // read itemBViewModel.callback.getActivity()
                    FragmentActivity itemBViewModelCallbackActivity = ((HomeFragment) itemBViewModelCallback).getActivity();
                    if (itemBViewModelCallbackActivity != null) {
                        // Hands the search item's id and ju, together with the fragment's
                        // activity, to Navigator.openLanteBex.
                        Navigator.openLanteBex(itemBViewModelCallbackActivity, itemBViewModelItem.id, itemBViewModelItem.ju);
                    }
                }
            }
        }
    }

    @Override
    public void setItemAViewModel(@Nullable JuSourceCitation itemAViewModel) {
        // Slot 1 is re-pointed to the new object, so onFieldChange with localFieldId 1 now reports
        // this citation's changes.
        this.updateRegistration(1, itemAViewModel);
        this.itemAViewModel = itemAViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.famousJuViewModel);
        this.requestRebind();
    }

    @Override
    public void setItemBViewModel(@Nullable JuCardListViewModel itemBViewModel) {
        // Slot 0 watches itemB. The dirty bit 1 set below triggers no view update, because itemB
        // is used only on click.
        this.updateRegistration(0, itemBViewModel);
        this.itemBViewModel = itemBViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.homePageViewModel);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration: 0 for itemB and 1 for
        // itemA. Any other slot returns false.
        switch (localFieldId) {
            case 0: {
                return localFieldId((JuCardListViewModel) object, fieldId);
            }
            case 1: {
                return localFieldId1((JuSourceCitation) object, fieldId);
            }
        }
        return false;
    }

    private boolean localFieldId(JuCardListViewModel object, int fieldId) {
        // Only a whole-object change (BR._all) marks itemB dirty; individual property changes are
        // reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    private boolean localFieldId1(JuSourceCitation object, int fieldId) {
        // The same rule holds for itemA: BR._all sets bit 2, which mask 6 turns into a full
        // refresh of the row's texts and visibilities.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
        return false;
    }

}
