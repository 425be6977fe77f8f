/*
 * Binds one expandable category-filter section: a header with the category name, an arrow icon and
 * a label, plus a RecyclerView grid of tag items fed from the CatSubFilterItem's observable
 * tagItems list. The item is observed in slot 0 and its tagItems list in slot 1, and their change
 * callbacks set dirty bits that executeBindings turns into targeted view updates. Clicking the
 * header flips item.expanded and fires BR.isExpanded, which comes back through onFieldChange as
 * bit 2 and shows or hides the grid and swaps the arrow and label.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatSubListItemDto;

import app.ju.catfilter.CatSubFilterItem;
import app.ui.click.PositionClickListener;

public class ExpandItemBinding extends ImageItemBinding implements PositionClickListener.OnPositionClickListener {

    // bit 0: item, bit 1: item.tagItems, bit 2: item.expanded, bit 3: initial bind
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final TextView expandText;
    public final RelativeLayout headerLayout;
    public final TextView titleText;

    public ExpandItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ExpandItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, 0 for the item and 1 for its tagItems list; the RecyclerView at
        // index 5 and the ImageView at index 4 go to the superclass constructor.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[5]
                , (ImageView) bindings[4]);
        this.itemList.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.expandText = (TextView) bindings[3];
        this.expandText.setTag(null);
        this.icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The header receives this listener during the first binding pass, which runs under bit
        // 0x8.
        this.toggleListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the initial-bind bit instead of ORing it in; 0x8 is part
                // of every mask used below (0xd, 0x9, 0xb), so the first pass touches every view
                // group.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CatSubFilterItem item = this.item;
        int columnCount;
        Drawable expandIconDrawable;
        String expandLabel;
        me.tatarka.bindingcollectionadapter2.ItemBinding tagItemBinding;
        ObservableList tagItems;
        String catName;
        int expandVisibility;

        // 0xf covers all four tracked bits; with none of them set nothing is computed and every
        // write block below is skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (item != null) {
                    tagItemBinding = item.tagItemBinding;
                    tagItems = item.tagItems;
                } else {
                    tagItemBinding = null;
                    tagItems = null;
                }
                // Re-registers slot 1 on the current list, or on none when item is null, so later
                // list changes reach onChangeItemTagItems; this runs for bits 0, 1 or 3.
                updateRegistration(1, tagItems);
            } else {
                tagItemBinding = null;
                tagItems = null;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                JuCatSubListItemDto subDto;
                if (item != null) {
                    subDto = item.subDto;
                    if (subDto != null) {
                        Integer appColumnCount = subDto.app_column_count;
                        // fall back to two columns when the count is missing or not positive
                        if (appColumnCount != null && appColumnCount.intValue() > 0) {
                            columnCount = item.subDto.app_column_count;
                        } else {
                            columnCount = 2;
                        }
                    } else {
                        columnCount = 2;
                    }
                } else {
                    // With no item at all the span count is 0, while an item without subDto gets
                    // 2; for example app_column_count 3 gives 3, and -1 or null gives 2.
                    subDto = null;
                    columnCount = 0;
                }
                if (subDto != null) {
                    catName = subDto.cat_name;
                } else {
                    catName = null;
                }
            } else {
                catName = null;
                columnCount = 0;
            }
            // Bits 0, 2 or 3 (mask 0xd) recompute the expanded-dependent values: expanded gives a
            // visible list, the up arrow and the first label, and collapsed gives GONE, the down
            // arrow and the second label.
            long expandFlags = dirtyFlags & 0xdL;
            if (expandFlags != 0) {
                boolean itemExpanded;
                if (item != null) {
                    itemExpanded = item.expanded;
                } else {
                    itemExpanded = false;
                }
                if (expandFlags != 0) {
                    if (itemExpanded) {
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
                expandVisibility = itemExpanded ? View.VISIBLE : View.GONE;
                // Resolves the drawable with the icon's own context, so the resource is loaded
                // under that view's theme.
                expandIconDrawable = AppCompatResources.getDrawable(icon.getContext(),
                        itemExpanded ? R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24);
                expandLabel = itemExpanded ? "收起" : "展开";
            } else {
                expandLabel = null;
                expandIconDrawable = null;
                expandVisibility = 0;
            }
        } else {
            expandLabel = null;
            catName = null;
            expandIconDrawable = null;
            expandVisibility = 0;
            columnCount = 0;
            tagItemBinding = null;
            tagItems = null;
        }
        // Each write block runs only for the bits its inputs depend on, so a BR.isExpanded change
        // (bit 2) touches visibility, label and arrow but not the title, span count or adapter.
        if ((dirtyFlags & 0xdL) != 0) {
            this.itemList.setVisibility(expandVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandText, expandLabel);
            this.icon.setImageDrawable(expandIconDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Span count and title come from subDto and are rewritten only when the item itself
            // changes or on the first pass.
            app.util.CommonUtils.setGridSpanCount(this.itemList, columnCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, catName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs when the item or its list changes, so the grid follows the current tagItems
            // through the item's tagItemBinding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, tagItemBinding, tagItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on the initial pass; later item changes do not
            // reattach it.
            this.headerLayout.setOnClickListener(toggleListener);
        }
    }

    /**
     * Toggles the state directly on the item and notifies BR.isExpanded; because the item is
     * observed in slot 0, that notification returns through onChangeNandItemExpanded as bit 2 and
     * triggers the rebind. With no item bound a click does nothing.
     */
    @Override
    public final void onPositionClick(int index, View view) {
        CatSubFilterItem item = this.item;
        if (item != null) {
            item.expanded = ! item.expanded;
            item.notifyPropertyChanged(BR.isExpanded);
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
            CatSubFilterItem item = (CatSubFilterItem) variable;
            // Switches the slot 0 listener to the new item, so notifications from the old item
            // stop reaching this binding; the slot 1 list listener is moved later, in
            // executeBindings.
            updateRegistration(0, item);
            this.item = item;
            synchronized(this) {
                dirtyFlags |= 0x1L;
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
                return onChangeNandItemExpanded((CatSubFilterItem) object, fieldId);
            case 1 :
                return onChangeItemTagItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNandItemExpanded(CatSubFilterItem NandItemExpanded, int fieldId) {
        // A whole-object change marks bit 0, which recomputes everything except the initial-only
        // listener; a BR.isExpanded change marks only bit 2.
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
    private boolean onChangeItemTagItems(ObservableList ItemTagItems, int fieldId) {
        // Only a BR._all notification on the list sets bit 1, which rebuilds the adapter; other
        // field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final View.OnClickListener toggleListener;
}
