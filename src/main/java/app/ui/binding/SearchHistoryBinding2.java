/*
 * Binds the search history and suggestion page, whose only data is a PinYinPlayerBase item passed
 * down into an included search box layout. The static tables tell mapBindings where each view
 * lands: slot 1 holds the included search box binding under the root at slot 0, and the history
 * view and suggestion list are found by id at slots 2 and 3. Setting the item sets bit 0x2.
 * executeBindings forwards the item to the search box and then always runs the search box's own
 * pending bindings, so parent and child are refreshed together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import app.ui.pinyin.player.PinYinPlayerBase;

/**
 * 搜索历史与搜索建议页面的 binding
 */

public class SearchHistoryBinding2 extends AbstractSearchBoxBinding2 {
    @NonNull
    public final ConstraintLayout rootLayout;
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Four slots in total. The include entry attaches widget_layout_search_box under slot 0
        // and stores its binding at slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[]{"widget_layout_search_box"},
                new int[]{
                        1
                },
                new int[]{
                        R.layout.widget_layout_search_box
                });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.history_view, 2);
        VIEWS_WITH_IDS.put(R.id.list_view_for_search_suggest, 3);
    }
    // 脏标志位
    public long dirtyFlags = -1L;

    public SearchHistoryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private SearchHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 the included search box and 1 the item, matching onFieldChange.
        super(bindingComponent, root, 2, (com.synotra.zucizaoju.widget.SearchHistoryView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (app.ui.binding.AbstractSearchBoxBinding) bindings[1]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the search box as contained in this binding, so its rebinds are driven from here
        // through executeBindingsOn.
        setContainedBinding(this.searchBox);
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
        PinYinPlayerBase item = this.item;
        // Mask 0x6 passes the item on when it was set or changed (0x2) or on full invalidation
        // (0x4). A search box change alone (0x1) does not resend it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.searchBox.setViewModel(item);
        }
        // This call sits outside the mask, so the include's own pending changes are applied on
        // every pass.
        executeBindingsOn(searchBox);
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBox((AbstractSearchBoxBinding) object, fieldId);
            case 1 :
                return onChangeItem((PinYinPlayerBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchBox(AbstractSearchBoxBinding SearchBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(PinYinPlayerBase Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the item as slot 1 before storing it, so its whole-object notifications set 0x2,
     * then notifies the searchBarViewModel property and schedules a rebind.
     */
    @Override
    public void setItem(@Nullable PinYinPlayerBase Item) {
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchBarViewModel);
        super.requestRebind();
    }
    /**
     * Also reports pending work in the included search box, so one check on the parent covers
     * both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (searchBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Resets the flags to 0x4 and invalidates the search box as well, so the next pass redraws
     * both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        searchBox.invalidateAll();
        requestRebind();
    }
    /**
     * Passes the same lifecycle owner to the include, so both observe with one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBox.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only searchBarViewModel is accepted, and it goes through setItem; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.searchBarViewModel == variableId) {
            setItem((app.ui.pinyin.player.PinYinPlayerBase) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
