/*
 * Binds a CatSubGroupViewModel to an expandable category card made of a title, a toggle label, an
 * arrow icon and a nested grid of child items. setVariable, invalidateAll and onFieldChange record
 * changes as bits in dirtyFlags, and executeBindings applies them together after clearing the
 * bits. Observer slot 0 watches the view model and slot 1 watches its children list. A click on
 * the card row goes through PositionClickListener to onPositionClick, which flips the expanded
 * flag and notifies the view model.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiCatSubListItemDto;

import app.cat.group.CatSubGroupViewModel;
import app.ui.click.PositionClickListener;
import app.util.CommonUtils;

public class CategoryExpandableBinding extends AbstractCardBinding implements PositionClickListener.OnPositionClickListener {
    /**
     * Bit 1 means the view model was replaced or fully changed, 2 means the children list changed,
     * 4 means view-model field 29 changed, and 8 means a full rebind. The field starts at -1, but
     * the constructor's invalidateAll replaces that with 8.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener listener;
    public final LinearLayout container;
    public final RelativeLayout itemRoot;
    public final TextView expandLabel;
    public final TextView expandText;

    public CategoryExpandableBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped: indexes 0 to 3 are the container, the clickable row, the title
        // label and the toggle text, index 4 is the icon and index 5 is the nested list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private CategoryExpandableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (RecyclerView) bindings[5],
                (ImageView) bindings[4]);
        this.itemList.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.itemRoot = (RelativeLayout) bindings[1];
        this.itemRoot.setTag(null);
        this.expandLabel = (TextView) bindings[2];
        this.expandLabel.setTag(null);
        this.expandText = (TextView) bindings[3];
        this.expandText.setTag(null);
        this.iconImage.setTag(null);
        // Stores this binding on the root view under the data binding tag so it can be looked up
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // Click id 1 is passed back to onPositionClick, which works from the stored view model
        // alone.
        this.listener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 on its own makes every step in executeBindings run, because each mask tested
            // there (15, 11, 9, 13 and 8) includes 8.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.item == variableId) {
            CatSubGroupViewModel viewModel = (CatSubGroupViewModel) value;
            // Slot 0 switches observation to the new view model and drops the previous one; bit 1
            // then reruns the list, grid and expand steps.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String spanLabel;
        String expandTextValue;
        me.tatarka.bindingcollectionadapter2.ItemBinding adapter;
        ObservableList list;
        boolean isExpanded;
        long dirty;
        // The bits are read and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CatSubGroupViewModel data = this.viewModel;
        list = null;
        adapter = null;
        spanLabel = null;
        expandTextValue = null;
        isExpanded = false;
        Drawable icon = null;
        Drawable drawableRes = null;
        int spanCount = 0;
        long mask = dirty & 15L;
        if (mask != 0L) {
            // Bits 1, 2 or 8: re-read the children list and item binding, and move slot 1 onto the
            // current list so its changes are observed; with no view model both stay null.
            if ((dirty & 11L) != 0L) {
                if (data != null) {
                    list = data.children;
                    adapter = data.adapter;
                }
                updateRegistration(1, list);
            }
            // Bits 1 or 8: the span count is 0 with no view model, the dto's app_column_count when
            // that is above 0, and 2 otherwise; for example a count of 3 gives 3, while a null or
            // 0 count gives 2.
            if ((dirty & 9L) != 0L) {
                ZZCiCatSubListItemDto dto = data != null ? data.subListItemDto : null;
                if (data == null) {
                    spanCount = 0;
                } else if (dto != null && dto.app_column_count != null && dto.app_column_count > 0) {
                    spanCount = data.subListItemDto.app_column_count;
                } else {
                    spanCount = 2;
                }
                if (dto != null) {
                    spanLabel = dto.cat_name;
                }
            }
            // Bits 1, 4 or 8: choose the toggle text, the arrow (up when expanded, down when
            // collapsed) and the list visibility from the expanded flag; a null view model counts
            // as collapsed.
            long bits = dirty & 13L;
            if (bits != 0L) {
                isExpanded = data != null && data.expanded;
                if (bits != 0L) {
                    dirty |= isExpanded ? 32L | 128L : 16L | 64L;
                    if (isExpanded) {
                        dirty |= 512L;
                    } else {
                        dirty |= 256L;
                    }
                }
                expandTextValue = isExpanded ? "收起" : "展开";
                drawableRes = AppCompatResources.getDrawable(this.iconImage.getContext(),
                        isExpanded ? R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24);
                icon = drawableRes;
            }
        }
        long mask2 = dirty & 13L;
        // 0 and 8 are View.VISIBLE and View.GONE, so a collapsed card hides its child list
        // entirely.
        int visibility = mask2 != 0L ? (isExpanded ? 0 : 8) : 0;
        if (mask2 != 0L) {
            this.itemList.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.expandText, expandTextValue);
            this.iconImage.setImageDrawable(icon);
        }
        if ((dirty & 9L) != 0L) {
            CommonUtils.setGridSpanCount(this.itemList, spanCount);
            TextViewBindingAdapter.setText(this.expandLabel, spanLabel);
        }
        if ((dirty & 11L) != 0L) {
            // This also runs on a children-list change alone, so the adapter is re-pointed at the
            // current list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, adapter, list, null, null, null, null);
        }
        // The listener is final, so it is attached only on a full rebind.
        if ((dirty & 8L) != 0L) {
            this.itemRoot.setOnClickListener(this.listener);
        }
    }

    @Override
    public final void onPositionClick(int position, View v) {
        // With no view model the click does nothing. The notification goes through slot 0 to
        // onFieldChange, where only BR._all or field id 29 mark the binding dirty.
        CatSubGroupViewModel data = this.viewModel;
        boolean hasData = false;
        if (data != null) {
            hasData = true;
        }
        if (hasData) {
            data.expanded = !data.expanded;
            data.notifyPropertyChanged(BR.isExpanded);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object target, int fieldId) {
        // Slot 0 is the view model and slot 1 its children list; any other slot returns false.
        // Returning true makes the framework request a rebind.
        if (index == 0) {
            return updateViewModelFields((CatSubGroupViewModel) target, fieldId);
        }
        if (index != 1) {
            return false;
        }
        return updateChildrenData((ObservableList) target, fieldId);
    }

    private boolean updateViewModelFields(CatSubGroupViewModel target, int fieldId) {
        // A whole-object change sets bit 1, the same as replacing the view model; field id 29 sets
        // only bit 4, which reruns just the expand step.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId != 29) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean updateChildrenData(ObservableList target, int fieldId) {
        // Only whole-list notifications set bit 2; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
