/*
 * Binds one expandable category row: a title, a toggle area with a label and an arrow icon, and a
 * grid RecyclerView of tag items that is shown only while the row is expanded. The row's
 * CatSubGroupItem is held in viewModel and registered as observable slot 0, and its tag list as
 * slot 1. Tapping the toggle area flips item.expanded and raises an isExpanded notification, which
 * comes back through onFieldChange as bit 0x4, and executeBindings then redraws only the views
 * that depend on the expanded state. Bit 0x1 marks a new or wholly changed item, 0x2 a changed tag
 * list and 0x8 a full invalidation.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatSubListItemDto;

import app.ju.catgroup.CatSubGroupItem;
import app.ui.click.PositionClickListener;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 分类子列表项的 binding，点击可展开/收起标签列表
 */
public class JuCatSubListItemBinding extends JuCatGroupBinding implements PositionClickListener.OnPositionClickListener {
    public final RelativeLayout toggleLayout;
    public final LinearLayout contentLayout;

    public final TextView countText;
    public final TextView titleText;
    public final View.OnClickListener clickListener;
    // 脏标志位
    public long dirtyFlags = -1L;

    public JuCatSubListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers six views: 0 content layout, 1 toggle layout, 2 title, 3 expand
        // label, 4 arrow icon, 5 tag grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private JuCatSubListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The grid and icon are handed to the superclass constructor. Slot count 2 covers the item
        // (0) and its tag list (1).
        super(bindingComponent, root, 2, (RecyclerView) bindings[5], (ImageView) bindings[4]);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);

        this.toggleLayout = (RelativeLayout) bindings[1];
        this.toggleLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);

        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.icon.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Created once here and attached to toggleLayout only when bit 0x8 is set.
        clickListener = new PositionClickListener(this, 1);
        // Starts with bit 0x8 so the first pass binds every view and attaches the listener.
        invalidateAll();
    }
    /**
     * Flips expanded directly on the item and notifies isExpanded. Because setVariable registered
     * the item as slot 0, the notification reaches onChangeItemState, which sets bit 0x4.
     * executeBindings then updates grid visibility, label and arrow, and since 0x4 fails the 0xb
     * and 0x9 masks, the adapter, span count and title are left alone. With no item the tap does
     * nothing, and the position is not used.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        final CatSubGroupItem viewModel = this.viewModel;
        final boolean _viewModel = this.viewModel != null;
        if (_viewModel) {
            // 切换展开状态并通知
            viewModel.expanded = !viewModel.expanded;
            viewModel.notifyPropertyChanged(BR.isExpanded);
        }
    }
    @Override
    public void executeBindings() {
        // The flags are taken and cleared under the lock so that bits set during this pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.ju.catgroup.CatSubGroupItem item = this.viewModel;
        ObservableList subDtoTagItemsJuDtoTagItems;
        int subDtoAppColumnCount3;
        int AndroidXViewVisibleOrGoneRecyclerView;
        ItemBinding ItemBindingStringStringItemBindingItemBindingOfViewModelTagItemBinding;
        String subDtoCatName;
        String txtExpand;
        Drawable callImageExpandDrawable;
        // Mask 0xf covers every input bit, and the inner masks pick the work: 0xb for the tag
        // adapter, 0x9 for span count and title, 0xd for the expanded state.
        if((dirtyFlags & 0xfL) != 0) {
            if((dirtyFlags & 0xbL) != 0) {
                if(item != null) {
                    ItemBindingStringStringItemBindingItemBindingOfViewModelTagItemBinding = item.tagItemBinding;
                    subDtoTagItemsJuDtoTagItems = item.tagItems;
                }
                else {
                    ItemBindingStringStringItemBindingItemBindingOfViewModelTagItemBinding = null;
                    subDtoTagItemsJuDtoTagItems = null;
                }
                // Re-points slot 1 at the current tag list, so list mutations set bit 0x2 and
                // rebind the adapter; a null list removes the registration.
                updateRegistration(1, subDtoTagItemsJuDtoTagItems);
            }
            else {
                ItemBindingStringStringItemBindingItemBindingOfViewModelTagItemBinding = null;
                subDtoTagItemsJuDtoTagItems = null;
            }
            // Column count: with an item, a null subDto or an app_column_count that is null, 0 or
            // negative gives 2, and a positive value such as 3 is used as is; with no item the
            // count is 0.
            if((dirtyFlags & 0x9L) != 0) {
                JuCatSubListItemDto subDto;
                if(item != null) {
                    subDto = item.subDto;
                    if(subDto != null) {
                        Integer appColumnCount2 = subDto.app_column_count;
                        // 未配置列数时默认 2 列
                        if(appColumnCount2 != null && appColumnCount2 > 0) {
                            subDtoAppColumnCount3 = item.subDto.app_column_count;
                        }
                        else {
                            subDtoAppColumnCount3 = 2;
                        }
                    }
                    else {
                        subDtoAppColumnCount3 = 2;
                    }
                }
                else {
                    subDto = null;
                    subDtoAppColumnCount3 = 0;
                }
                // subDto is null here both when the item is null and when item.subDto is null, and
                // in either case the title is cleared.
                if(subDto != null) {
                    subDtoCatName = subDto.cat_name;
                }
                else {
                    subDtoCatName = null;
                }
            }
            else {
                subDtoCatName = null;
                subDtoAppColumnCount3 = 0;
            }
            if((dirtyFlags & 0xdL) != 0) {
                boolean expanded;
                if(item != null) {
                    expanded = item.expanded;
                }
                else {
                    expanded = false;
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(expanded) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // One flag drives three views: the grid is VISIBLE or GONE, the arrow uses the
                // arrow_up drawable when expanded and arrow_down otherwise, and countText gets one
                // of two fixed label strings.
                AndroidXViewVisibleOrGoneRecyclerView = expanded ? View.VISIBLE : View.GONE;
                // AppCompatResources loads the drawable through the icon's own context, so it
                // resolves with that context's theme.
                callImageExpandDrawable = AppCompatResources.getDrawable(this.icon.getContext(),
                        expanded ? R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24);
                txtExpand = expanded ? "\u6536\u8d77" : "\u5c55\u5f00";
            }
            else {
                txtExpand = null;
                callImageExpandDrawable = null;
                AndroidXViewVisibleOrGoneRecyclerView = 0;
            }
        }
        else {
            txtExpand = null;
            subDtoCatName = null;
            callImageExpandDrawable = null;
            AndroidXViewVisibleOrGoneRecyclerView = 0;
            subDtoAppColumnCount3 = 0;
            ItemBindingStringStringItemBindingItemBindingOfViewModelTagItemBinding = null;
            subDtoTagItemsJuDtoTagItems = null;
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // These three are written together, so the grid, label and arrow always reflect the
            // same expanded value.
            this.recyclerView.setVisibility(AndroidXViewVisibleOrGoneRecyclerView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, txtExpand);
            this.icon.setImageDrawable(callImageExpandDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Span count and title are reapplied only when the item is replaced (0x1) or on full
            // invalidation (0x8).
            app.util.CommonUtils.setGridSpanCount(this.recyclerView, subDtoAppColumnCount3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subDtoCatName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Passes the item's tagItemBinding and tagItems, both null when there is no item.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBindingStringStringItemBindingItemBindingOfViewModelTagItemBinding, subDtoTagItemsJuDtoTagItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on full invalidation and stays on the view across
            // later passes.
            this.toggleLayout.setOnClickListener(clickListener);
        }
    }
    /**
     * Accepts only BR.item. It registers the item as slot 0 before storing it, so its
     * notifications reach onChangeItemState, then sets bit 0x1 and requests a rebind; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            app.ju.catgroup.CatSubGroupItem ItemState = (app.ju.catgroup.CatSubGroupItem) variable;
            updateRegistration(0, ItemState);
            this.viewModel = ItemState;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * True while any bit is set, including the initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Replaces the pending bits with 0x8, which every mask in executeBindings includes, so no
     * pending work is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * Slot 0 is the item and slot 1 its tag list. A true result tells the framework that the
     * binding must be redrawn.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemState((app.ju.catgroup.CatSubGroupItem) object, fieldId);
            case 1 :
                return onChangeItemTagItemsJuDtoTagItems((ObservableList) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-item notification (BR._all) sets 0x1 and redraws everything that depends on the
     * item. An isExpanded notification sets only 0x4, the narrow path used by toggles. Other field
     * ids return false.
     */
    private boolean onChangeItemState(app.ju.catgroup.CatSubGroupItem ItemState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isExpanded) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list change reported as BR._all sets 0x2, which only the 0xb adapter mask reads.
     */
    private boolean onChangeItemTagItemsJuDtoTagItems(ObservableList ItemTagItemsJuDtoTagItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
