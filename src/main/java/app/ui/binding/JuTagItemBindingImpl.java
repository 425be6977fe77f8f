/*
 * Renders a CatTagFilterItem as a tag chip and flips its checked flag when the chip is tapped. The
 * chip's name comes from the item's tagDto, and its background and text colour follow the checked
 * flag. setVariable with BR.item registers the item in observer slot 0. A BR.checked notification
 * from the item sets its own dirty bit, so only the checked styling is recomputed. executeBindings
 * reads the bits set since the last pass and touches only the matching views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import app.ju.catfilter.CatTagFilterItem;
import app.ui.click.PositionClickListener;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuTagDto;

public class JuTagItemBindingImpl extends JuTagItemBinding implements PositionClickListener.OnPositionClickListener {
    // listeners
    public final View.OnClickListener mCallback155;

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameView;
    /**
     * Bits: 0x1 item replaced or fully changed, 0x2 checked changed, 0x4 full invalidation. 0x8 to
     * 0x40 only record which colour and drawable branch a pass took.
     */
    public long mDirtyFlags;

    public JuTagItemBindingImpl(DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 2, null, null));
    }

    private JuTagItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1);
        mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mCallback155 = new PositionClickListener(this, 1);
        // invalidateAll replaces the -1 with 0x4, so the first pass sets the name, the styling and
        // the click listener.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        // item
        final CatTagFilterItem itemVM = this.tagVm;
        // item != null
        final boolean itemVMJavaLangObjectNull = itemVM != null;
        if (itemVMJavaLangObjectNull) {
            // A tap toggles the current value; for example, checked false leads to
            // setChecked(true). Restyling then depends on the item reporting BR.checked, which
            // onChangeItem turns into bit 0x2.
            boolean itemVMChecked = !itemVM.checked;
            itemVM.setChecked(itemVMChecked);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.tag
        JuTagDto itemTag = null;
        // item.name
        java.lang.String itemName = null;
        // item
        CatTagFilterItem item = this.tagVm;
        // item.checked
        boolean itemChecked = false;
        // item.checked ? @color/color_text_bg : @color/color_text
        int itemCheckedColorColor_text_bgColorColor_text = 0;
        // item.checked ? @drawable/bg_layout_round_corner_cat_item_box_checked : @drawable/bg_layout_round_corner_cat_item_box
        android.graphics.drawable.Drawable itemCheckedBgLayoutRoundCornerCatItemBoxCheckedBgLayoutRoundCornerCatItemBox = null;

        // 0x7 is any of the three change bits, and 0x5 is 0x1|0x4. A checked-only change (0x2)
        // skips the name lookup, and the setText below is also skipped because 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.tag
                    itemTag = item.tagDto;
                }

                // A null item and a null tagDto both give a null name.
                itemName = (itemTag) == null ? null : itemTag.name;
            }
            if (item != null) {
                // read item.checked
                itemChecked = item.checked;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (itemChecked) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // When checked, the text uses color_text_bg and the background uses the _checked
            // round-corner drawable; when unchecked, they use color_text and the plain drawable. A
            // null item counts as unchecked.
            itemCheckedColorColor_text_bgColorColor_text = ((itemChecked) ? (getColorFromResource(nameView, R.color.color_text_bg)) : (getColorFromResource(nameView, R.color.color_text)));
            itemCheckedBgLayoutRoundCornerCatItemBoxCheckedBgLayoutRoundCornerCatItemBox = ((itemChecked) ? (AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_layout_round_corner_cat_item_box_checked)) : (AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_layout_round_corner_cat_item_box)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation (0x4), and on the whole root layout rather than
            // the name view.
            this.rootLayout.setOnClickListener(mCallback155);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.rootLayout.setBackground(itemCheckedBgLayoutRoundCornerCatItemBoxCheckedBgLayoutRoundCornerCatItemBox);
            this.nameView.setTextColor(itemCheckedColorColor_text_bgColorColor_text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((CatTagFilterItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(CatTagFilterItem item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.checked) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * This setter is private, so setVariable(BR.item, ...) is the way in. Assigning tagVm directly
     * skips registration and rebind.
     */
    private void setTagVm(@Nullable CatTagFilterItem tagVm) {
        updateRegistration(0, tagVm);
        this.tagVm = tagVm;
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
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setTagVm((CatTagFilterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
