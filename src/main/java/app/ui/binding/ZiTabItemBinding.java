/*
 * Binds one tab item of the character detail page from a ToggleItem held in viewModel. The right
 * layout's background and margins and the label's text size follow item.expanded, and the label
 * text follows item.label. The item is observable slot 0: a whole-item change sets bit 0x1, an
 * isActive change sets 0x2, and invalidateAll sets 0x4. Styling is redone for any of these, while
 * the label text is reset only for 0x1 or 0x4.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

/**
 * 字详情 tab 项的 binding
 */

public class ZiTabItemBinding extends ZiDetailBinding3 {
    public final TextView labelText;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    // 脏标志位
    public long dirtyFlags = -1L;

    public ZiTabItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views from the layout: 0 left layout, 1 right layout, 2 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ZiTabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, the ToggleItem.
        super(bindingComponent, root, 1);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.leftLayout = (LinearLayout) bindings[0];
        this.leftLayout.setTag(null);
        this.rightLayout = (LinearLayout) bindings[1];
        this.rightLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stateLabel = null;
        int AndroidViewViewRightLayoutBackgroundColor;
        float viewStateToggleRightLayoutDimenDimenCommonSmall = 0;
        app.zi.detail.items.ToggleItem viewState = this.viewModel;
        float viewStateExpandedToggleRightLayoutDimenDimenCommonSmall;
        // 0x7 means any input changed, so background, margin and text size are always recomputed
        // together from the one expanded value.
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.Boolean stateExpanded = null;
            if(viewState != null) {
                stateExpanded = viewState.expanded;
            }
            // Boolean 为 null 时按 false 处理
            boolean viewStateExpanded = Boolean.TRUE.equals(stateExpanded);
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewStateExpanded) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // Expanded gives a white background, the xs margin and the active text size. Collapsed
            // gives color_tab_unseleted, the small margin and the default text size.
            AndroidViewViewRightLayoutBackgroundColor = ViewDataBinding.getColorFromResource(this.rightLayout, viewStateExpanded ? android.R.color.white : R.color.color_tab_unseleted);
            viewStateToggleRightLayoutDimenDimenCommonSmall = rightLayout.getResources().getDimension(viewStateExpanded ? R.dimen.dimen_common_xs : R.dimen.dimen_common_small);
            viewStateExpandedToggleRightLayoutDimenDimenCommonSmall = viewStateExpanded ? labelText.getResources().getDimension(R.dimen.zz_zi_tab_item_active_text_size) : labelText.getResources().getDimension(R.dimen.zz_zi_tab_item_default_text_size);
            // The label is read only for 0x1 or 0x4, so an isActive change (0x2) restyles the tab
            // but keeps the current text.
            if ((dirtyFlags & 0x5L) != 0 && viewState != null) {
                stateLabel = viewState.label;
            }
        }
        else {
            viewStateExpandedToggleRightLayoutDimenDimenCommonSmall = 0;
            AndroidViewViewRightLayoutBackgroundColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.rightLayout.setBackground(new ColorDrawable(AndroidViewViewRightLayoutBackgroundColor));
            // 四边设置相同的 margin
            View marginView = this.rightLayout;
            ViewGroup.LayoutParams layoutParams = marginView.getLayoutParams();
            // The margin is applied only when the right layout's params are
            // LinearLayout.LayoutParams, as a LinearLayout parent gives; otherwise the margin step
            // is skipped. The float is truncated, so 7.5 px becomes 7.
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                int margin = (int) viewStateToggleRightLayoutDimenDimenCommonSmall;
                ((LinearLayout.LayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
                marginView.setLayoutParams(layoutParams);
            }
            // getDimension already returns pixels scaled for the display, so the size is set in px
            // to avoid scaling it twice.
            this.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewStateExpandedToggleRightLayoutDimenDimenCommonSmall);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, stateLabel);
        }
    }
    /**
     * Only BR.item is accepted, and it is passed to setViewState; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setViewState((app.zi.detail.items.ToggleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Registers the item as slot 0 before storing it, so its notifications reach
     * onChangeItemState, then marks 0x1 and schedules a full restyle and label update.
     */
    @Override
    public void setViewState(@Nullable app.zi.detail.items.ToggleItem ItemState) {
        updateRegistration(0, ItemState);
        this.viewModel = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * True while any bit is set, including the startup value -1.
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
     * Resets the flags to 0x4, which both masks include, so the next pass restyles the tab and
     * sets its label again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemState((app.zi.detail.items.ToggleItem) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1. An isActive notification sets 0x2, which restyles from expanded without
     * touching the label. Other ids return false.
     */
    private boolean onChangeItemState(app.zi.detail.items.ToggleItem ItemState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isActive) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
