/*
 * Binds a CiCardListViewModel to a card with a title, an action button and a nested item list.
 * Setters, invalidateAll and change callbacks raise bits in dirtyFlags, and executeBindings
 * consumes them. That step attaches the list to the RecyclerView, hides the container when the
 * list is empty and hides the button when there is no click listener. Slot 0 observes the view
 * model and slot 1 its items list. A button click reaches onPositionClick, which hands the whole
 * view model to its listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import app.ci.card.CiCardListViewModel;
import app.ui.click.PositionClickListener;

public class CategoryItemBinding extends ItemBinding implements PositionClickListener.OnPositionClickListener {
    /**
     * Bit 1 means the view model was replaced or fully changed, 2 means the items list changed,
     * and 4 means a full rebind. The constructor's invalidateAll replaces the starting -1 with 4.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener listener;
    public final LinearLayout container;
    public final MaterialTextView titleText;
    public final MaterialButton actionButton;
    public final RecyclerView itemList;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped, in this order: container, title, action button and item list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (MaterialTextView) bindings[1];
        this.titleText.setTag(null);
        this.actionButton = (MaterialButton) bindings[2];
        this.actionButton.setTag(null);
        this.itemList = (RecyclerView) bindings[3];
        this.itemList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Click id 1 is passed back, but onPositionClick reads only the stored view model.
        this.listener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside masks 7, 5 and 4, so every step in executeBindings runs.
            this.dirtyFlags = 4L;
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
        boolean handled = true;
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItemData((CiCardListViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItemData(CiCardListViewModel itemData) {
        // Slot 0 switches observation to the new view model; bit 1 makes both the list step and
        // the text step rerun.
        updateRegistration(0, itemData);
        this.data = itemData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String title;
        String moreText;
        me.tatarka.bindingcollectionadapter2.ItemBinding adapter;
        ObservableList list;
        CiCardListViewModel.CiCardListListener listenerData;
        int itemCount;
        int emptyVisibility;
        int actionVisibility;
        int listVisibility;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CiCardListViewModel itemData = this.data;
        listenerData = null;
        list = null;
        adapter = null;
        title = null;
        moreText = null;
        actionVisibility = 0;
        long mask = dirty & 7L;
        int emptyVisibility2 = 0;
        // Any bit: move slot 1 onto the current items list and count it, with a null view model or
        // list counting as 0. For example 0 items give visibility 8 (GONE) and 5 items give 0
        // (VISIBLE).
        if (mask != 0L) {
            if (itemData != null) {
                adapter = itemData.adapter;
                list = itemData.items;
            }
            updateRegistration(1, list);
            itemCount = list != null ? list.size() : 0;
            boolean hasItems = itemCount > 0;
            if (mask != 0L) {
                dirty |= hasItems ? 16L : 8L;
            }
            emptyVisibility2 = hasItems ? 0 : 8;
        }
        long textMask = dirty & 5L;
        // Runs only for bits 1 or 4, so a list change on its own leaves the title, button text and
        // button visibility as they are. The button is shown only when the view model has a
        // listener.
        if (textMask != 0L) {
            if (itemData != null) {
                title = itemData.title;
                moreText = itemData.moreText;
                listenerData = itemData.listener;
            }
            boolean hasListener = listenerData != null;
            if (textMask != 0L) {
                dirty |= hasListener ? 64L : 32L;
            }
            actionVisibility = hasListener ? 0 : 8;
            emptyVisibility = emptyVisibility2;
        } else {
            emptyVisibility = emptyVisibility2;
        }
        // The whole container is hidden when there are no items, not just the list.
        if ((dirty & 7L) != 0L) {
            listVisibility = emptyVisibility;
            this.container.setVisibility(listVisibility);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, adapter, list, null, null, null, null);
        }
        if ((dirty & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.actionButton, moreText);
            this.actionButton.setVisibility(actionVisibility);
        }
        // The listener is final, so it is attached once, on a full rebind.
        if ((dirty & 4L) != 0L) {
            this.actionButton.setOnClickListener(this.listener);
        }
    }

    @Override
    public final void onPositionClick(int position, View v) {
        CiCardListViewModel.CiCardListListener itemsClickListener;
        // Both a view model and its listener are needed, or the click is dropped; the listener
        // receives the view model rather than a position.
        CiCardListViewModel data = this.data;
        boolean hasListener = false;
        if (data != null) {
            hasListener = true;
        }
        if (hasListener && (itemsClickListener = data.listener) != null) {
            itemsClickListener.onItemsClick(data);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object target, int fieldId) {
        // Slot 0 is the view model and slot 1 the items list; any other slot returns false.
        if (index == 0) {
            return updateItemData((CiCardListViewModel) target, fieldId);
        }
        if (index != 1) {
            return false;
        }
        return updateItemsObservable((ObservableList) target, fieldId);
    }

    private boolean updateItemData(CiCardListViewModel target, int fieldId) {
        // Only whole-object notifications count here; a change to a single view-model field sets
        // no bit and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean updateItemsObservable(ObservableList target, int fieldId) {
        // Whole-list notifications set bit 2, which reruns the list step, including the empty
        // check.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
