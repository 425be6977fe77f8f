/*
 * Binds the character page shell: a coordinator root, an app bar holding an included search box, a
 * tab layout and a ViewPager2. Of the three variables accepted, only searchBarViewModel is stored,
 * in historyVm1, and forwarded to the search box; the other two are only cast. In dirtyFlags, 0x1
 * is the search box, 0x2 historyVm1, 0x4 and 0x8 the slots of the two unstored models, and 0x10
 * full invalidation. executeBindings reads only 0x2 and 0x10 before running the search box's own
 * bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import app.ci.card.CiCardListViewModel;
import app.ui.pinyin.player.PinYinPlayerBase;
import app.zi.detail.items.ItemModel;

/**
 * 字页面的 binding，包含搜索框、tab 与 ViewPager2
 */
public class ZiActivityBinding2 extends ZiActivityBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Five slots in all. The include puts widget_layout_search_box inside slot 1, the app bar,
        // with its binding at slot 2, and the tab layout and pager are found by id at 3 and 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(1,
                new String[]{"widget_layout_search_box"},
                new int[]{
                        2
                },
                new int[]{
                        R.layout.widget_layout_search_box
                });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tab_layout, 3);
        VIEWS_WITH_IDS.put(R.id.viewpager_for_zi, 4);
    }
    // views
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    // 脏标志位
    public long dirtyFlags = -1L;

    public ZiActivityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ZiActivityBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four observable slots: 0 search box, 1 search bar model, 2 page model, 3 card list
        // model, as dispatched in onFieldChange.
        super(bindingComponent, root, 4
                , (app.ui.binding.AbstractSearchBoxBinding) bindings[2]
                , (com.synotra.zucizaoju.activity.zi.widget.ZiActivityTabLayout) bindings[3]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // Makes this binding the container of the search box, so the include's rebinds run from
        // executeBindings here.
        setContainedBinding(this.searchBox);
        this.appBar.setTag(null);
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
        PinYinPlayerBase item = this.historyVm1;
        // Mask 0x12 forwards historyVm1 when it was set (0x2) or on full invalidation (0x10).
        // Changes in slots 0, 2 and 3 do not resend it.
        if ((dirtyFlags & 0x12L) != 0) {
            this.searchBox.setViewModel(item);
        }
        // Runs on every pass, so pending changes inside the search box are applied even when none
        // of this binding's own bits is set.
        executeBindingsOn(searchBox);
    }
    /**
     * The two cast-only branches throw ClassCastException for a value of the wrong type and
     * otherwise return true, yet they store nothing, set no bit and request no rebind. Unknown ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.searchBarViewModel == variableId) {
            setTitleState((app.ui.pinyin.player.PinYinPlayerBase) variable);
        }
        else if (BR.pageViewModel == variableId) {
            // 只做类型检查，不保存
            ItemModel detailState = (app.zi.detail.items.ItemModel) variable;
        }
        else if (BR.zuCiDemoViewModel == variableId) {
            // 只做类型检查，不保存
            CiCardListViewModel ciCardListState = (CiCardListViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Registers the model as slot 1 before storing it in historyVm1, marks 0x2, notifies
     * searchBarViewModel and schedules the rebind that forwards it to the search box.
     */
    @Override
    public void setTitleState(@Nullable app.ui.pinyin.player.PinYinPlayerBase TitleState) {
        updateRegistration(1, TitleState);
        this.historyVm1 = TitleState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchBarViewModel);
        super.requestRebind();
    }
    /**
     * Pending work in the search box counts too.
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
     * Resets the flags to 0x10 and invalidates the search box, so the next pass redraws both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        searchBox.invalidateAll();
        requestRebind();
    }
    /**
     * Shares the lifecycle owner with the included search box.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        searchBox.setLifecycleOwner(owner);
    }
    /**
     * Each handler reacts only to BR._all and returns false for other field ids. Bits 0x1, 0x4 and
     * 0x8 are outside the 0x12 mask. For example, a whole-object change on the card list model
     * sets 0x8, and the next executeBindings skips setViewModel and only calls executeBindingsOn.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((app.ui.binding.AbstractSearchBoxBinding) object, fieldId);
            case 1 :
                return onChangeTitleState((app.ui.pinyin.player.PinYinPlayerBase) object, fieldId);
            case 2 :
                return onChangeDetailState((app.zi.detail.items.ItemModel) object, fieldId);
            case 3 :
                return onChangeCiCardListState((CiCardListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.ui.binding.AbstractSearchBoxBinding ToolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleState(app.ui.pinyin.player.PinYinPlayerBase TitleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailState(app.zi.detail.items.ItemModel DetailState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCiCardListState(CiCardListViewModel CiCardListState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
