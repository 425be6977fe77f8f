/*
 * Binds a collapsible length-range filter whose header shows the category name, a min ~ max
 * summary and an expand label with an arrow, with a RangeSlider below showing the same bounds. The
 * CatSubFilterItem is observed in slot 0, and onChangeItem maps its property notifications to
 * separate dirty bits, so a label, expanded or range change redraws only the views that depend on
 * it. The slider's listeners are reattached whenever the item changes. A header click toggles
 * item.expanded and fires BR.isExpanded, which comes back as bit 2.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatSubListItemDto;

import java.util.ArrayList;

import app.ju.catfilter.CatSubFilterItem;
import app.ju.catfilter.DragLogListener;
import app.ju.catfilter.RangeSliderListener;
import app.ui.click.PositionClickListener;

public class RangeFilterItemBinding extends RangeFilterBinding implements PositionClickListener.OnPositionClickListener {

    // bit 0: item, bit 1: range text, bit 2: item.expanded, bit 3: slider values, bit 4: initial bind
    public long dirtyFlags = -1;
    public final AppCompatTextView countText;
    public final LinearLayout container;
    public final TextView expandText;
    public final RelativeLayout headerLayout;

    public RangeFilterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private RangeFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, since only the item is observed; mapped views 2, 6 and 5 go to the
        // base class as title, slider and icon.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (RangeSlider) bindings[6]
                , (ImageView) bindings[5]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.countText = (AppCompatTextView) bindings[3];
        this.countText.setTag(null);
        this.expandText = (TextView) bindings[4];
        this.expandText.setTag(null);
        this.rangeSlider.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.toggleListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-bind bit 0x10, which every mask in executeBindings (0x11,
                // 0x13, 0x15, 0x19) includes, so the first pass fills all views; the field's
                // starting value of all ones is replaced here.
                dirtyFlags = 0x10L;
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
        CatSubFilterItem item = mItem;
        String itemSubDtoCatName;
        String expandLabel;
        CatSubFilterItem.LengthRange itemLengthRange;
        Drawable expandIconDrawable;
        String viewModelRangeText;
        int expandVisibility;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Bits 0, 1 or 4 rebuild the summary text. Bounds that are missing or below zero fall
            // back to 6 and 200, and the larger of the two is shown as the upper value: min 50,
            // max 20 gives "50 ~ 50" plus the suffix, and min null, max 30 gives "6 ~ 30".
            if ((dirtyFlags & 0x13L) != 0 && item != null) {
                CatSubFilterItem.LengthRange range = item.lengthRange;
                Integer min = range.minLength;
                Integer max = range.maxLength;
                // missing or negative bounds fall back to 6 and 200
                if (min == null || min.intValue() < 0) {
                    min = 6;
                }
                if (max == null || max.intValue() < 0) {
                    max = 200;
                }
                Integer upper = min.intValue() > max.intValue() ? min : max;
                viewModelRangeText = min + " ~ " + upper + "字";
            } else {
                viewModelRangeText = null;
            }
            // Bits 0, 3 or 4 capture lengthRange for the slider update at the end; otherwise it
            // stays null and the slider values are left as they are.
            if ((dirtyFlags & 0x19L) != 0 && item != null) {
                itemLengthRange = item.lengthRange;
            } else {
                itemLengthRange = null;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                    JuCatSubListItemDto itemSubDto = (item != null) ? item.subDto : null;
                    itemSubDtoCatName = (itemSubDto != null) ? itemSubDto.cat_name : null;
            } else {
                itemSubDtoCatName = null;
            }
            // Bits 0, 2 or 4 (mask 0x15) decide the expanded-state visuals: expanded shows the
            // slider, the up arrow and the first label, and collapsed hides the slider with GONE
            // and shows the down arrow and the second label.
            long expandFlags = dirtyFlags & 0x15L;
            if (expandFlags != 0) {
                boolean itemExpanded = item != null ? item.expanded : false;
                if (expandFlags != 0) {
                    if(itemExpanded) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                expandVisibility = !itemExpanded ? View.GONE : View.VISIBLE;
                expandIconDrawable = AppCompatResources.getDrawable(iconImage.getContext(),
                        itemExpanded ? R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24);
                expandLabel = itemExpanded ? "收起" : "展开";
            } else {
                expandLabel = null;
                expandIconDrawable = null;
                expandVisibility = 0;
            }
        } else {
            viewModelRangeText = null;
            expandLabel = null;
            expandIconDrawable = null;
            itemSubDtoCatName = null;
            itemLengthRange = null;
            expandVisibility = 0;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemSubDtoCatName);
            RangeSlider rangeSlider = this.rangeSlider;
            // On an item change or the first pass, the slider's change listeners are cleared first
            // so listeners added for a previous item stop firing and repeated rebinds do not stack
            // them. Then a new DragLogListener, the item itself and a RangeSliderListener built on
            // the item are attached.
            rangeSlider.clearOnChangeListeners();
            rangeSlider.setOnDragListener(new DragLogListener());
            rangeSlider.addOnChangeListener(item);
            RangeSliderListener sliderListener = new RangeSliderListener(item);
            rangeSlider.addOnChangeListener(sliderListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The header click listener is set only on the initial pass.
            this.headerLayout.setOnClickListener(toggleListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelRangeText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandText, expandLabel);
            this.rangeSlider.setVisibility(expandVisibility);
            this.iconImage.setImageDrawable(expandIconDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0 && itemLengthRange != null) {
            // Writes the slider thumbs from lengthRange, replacing a missing, zero or negative
            // bound with 6 or 200; min 0, max 150 gives thumbs at 6.0 and 150.0.
            ArrayList<Float> values = new ArrayList<>();
            Integer min = itemLengthRange.minLength;
            values.add(Float.valueOf(min != null && min.intValue() > 0 ? itemLengthRange.minLength.intValue() : 6.0F));
            Integer max = itemLengthRange.maxLength;
            values.add(Float.valueOf(max != null && max.intValue() > 0 ? itemLengthRange.maxLength.intValue() : 200.0F));
            this.rangeSlider.setValues(values);
        }
    }

    /**
     * Flips expanded on the bound item and notifies BR.isExpanded; the notification returns
     * through onChangeItem as bit 2 and rebinds only the slider visibility, label and arrow.
     * Nothing happens when no item is bound.
     */
    @Override
    public final void onPositionClick(int index, View view) {
        CatSubFilterItem item = mItem;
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
            // Moves the slot 0 listener to the new item and marks bit 0, which recomputes every
            // item-derived view and reattaches the slider listeners.
            updateRegistration(0, item);
            this.mItem = item;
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
                return onChangeItem((CatSubFilterItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CatSubFilterItem Item, int fieldId) {
        // Each recognized field id sets its own bit: _all sets bit 0, juFilterRangeLabel bit 1
        // (summary text), isExpanded bit 2 and juFilterRangeDto bit 3 (slider values). Any other
        // id returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.juFilterRangeLabel) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isExpanded) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.juFilterRangeDto) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final View.OnClickListener toggleListener;
}
